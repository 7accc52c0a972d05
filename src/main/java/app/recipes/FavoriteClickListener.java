/*
 * Toggles a recipe's favorite state on each tap by asking wp_postt, through RecipeAdapter's shared
 * dbHelper, whether a row with the same Recipe_Name exists. If one does, it deletes by name; if
 * not, it inserts all nine Recipe fields. It then sets the heart text on the card's holder. No
 * field here remembers the state, so every tap reads the database again.
 */
package app.recipes;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

/**
 * Heart of a recipe card. Removes the recipe from wp_postt when it is there, else adds it, and
 * shows the matching glyph.
 */
public class FavoriteClickListener implements View.OnClickListener {
    public final int position;
    public final Recipe recipe;
    public final RecipeAdapter adapter;
    public final RecipeAdapter.RecipeViewHolder holder;

    public FavoriteClickListener(RecipeAdapter adapter, int position, Recipe recipe, RecipeAdapter.RecipeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.recipe = recipe;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The lookup matches by name alone, so two recipes with the same name share one favorite
        // state.
        Cursor cur = RecipeAdapter.dbHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM wp_postt where Recipe_Name=?", new String[]{this.recipe.recipeName});
        // Any count above zero counts as favorited, so duplicate rows still read as a single
        // favorite.
        boolean favorited = cur.getCount() > 0;
        cur.close();
        if (favorited) {
            RecipeAdapter.dbHelper.deleteFavorite(this.recipe.recipeName);
            // This is the glyph a fresh, unfavorited card shows; the filled glyph below is the one
            // RecipeCardTest expects after a tap.
            this.holder.fav.setText("\uf08a");
        } else {
            SQLiteDatabase database = RecipeAdapter.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The keys are wp_postt column names; servings, calories and nutrition go in as the
            // strings that Recipe holds.
            values.put("Recipe_Name", this.recipe.recipeName);
            values.put("Ingredients", this.recipe.ingredients);
            values.put("Method", this.recipe.method);
            values.put("Ingredient_Type", this.recipe.ingredientType);
            values.put("Meal_Type", this.recipe.mealType);
            values.put("Food_Type", this.recipe.foodType);
            values.put("NoofServings", this.recipe.servings);
            values.put("CalorieBudget", this.recipe.calorieBudget);
            values.put("NutritionalInformation", this.recipe.nutritionalInfo);
            database.insert("wp_postt", null, values);
            this.holder.fav.setText("\uf004");
        }
    }
}
