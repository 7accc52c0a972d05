/*
 * Copies every field of the clicked recipe into an Intent as string-keyed extras and starts
 * ReadingActivity from the adapter's context.
 */
package app.recipes;

import android.content.Intent;
import android.view.View;

import com.elravex.easycookingrecipes.ReadingActivity;

/**
 * Opens ReadingActivity for one recipe.
 */
public class RecipeClickListener implements View.OnClickListener {
    public final int position;
    public final Recipe recipe;
    public final RecipeAdapter adapter;

    public RecipeClickListener(RecipeAdapter adapter, int position, Recipe recipe) {
        this.adapter = adapter;
        this.position = position;
        this.recipe = recipe;
    }

    @Override
    public void onClick(View v) {
        if (!this.adapter.prefManager.isLoggedIn()) {
            if (this.position % 2 == 0 && this.position != 0) {
            }
            if (this.position % 3 == 0 && this.position != 0) {
            }
        }
        // Each extra key here must match the key ReadingActivity reads, or that value arrives
        // missing.
        Intent intent1 = new Intent(this.adapter.context, ReadingActivity.class);
        intent1.putExtra("getRecipename", this.recipe.recipeName);
        intent1.putExtra("getIngredients", this.recipe.ingredients);
        intent1.putExtra("getMethod", this.recipe.method);
        intent1.putExtra("getIngredientType", this.recipe.ingredientType);
        intent1.putExtra("getMealType", this.recipe.mealType);
        intent1.putExtra("getFoodType", this.recipe.foodType);
        intent1.putExtra("getServings", this.recipe.servings);
        intent1.putExtra("getCaloriesBudget", this.recipe.calorieBudget);
        intent1.putExtra("getNutriInfo", this.recipe.nutritionalInfo);
        // No new-task flag is set, so the adapter's context needs to be an Activity for this start
        // to succeed.
        this.adapter.context.startActivity(intent1);
    }
}
