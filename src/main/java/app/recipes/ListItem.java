/*
 * A plain mutable holder; MainActivity fills text from the home_items string array.
 */
package app.recipes;

/**
 * One row of the home list. Its text is the query the row searches for.
 */
public class ListItem
{

    public String text;
}
