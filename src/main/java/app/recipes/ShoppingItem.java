/*
 * Holds one contacts row as strings: its id, ingredient name and recipe name.
 */
package app.recipes;

public class ShoppingItem
{

    public String itemId;
    public String ingredientName;
    public String recipeName;
}
