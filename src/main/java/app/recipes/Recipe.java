/*
 * Holds only public String fields. FavoriteClickListener copies each one into the wp_postt column
 * of the matching name, so servings and calories stay text.
 */
package app.recipes;

/**
 * One recipe of the bundled JSON data, also stored as a row of wp_postt when favorited.
 */
public class Recipe
{

    public String recipeName;
    public String ingredients;
    public String method;
    public String ingredientType;
    public String mealType;
    public String foodType;
    public String servings;
    public String calorieBudget;
    public String nutritionalInfo;
}
