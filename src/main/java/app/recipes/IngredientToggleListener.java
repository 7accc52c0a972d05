/*
 * Toggles one ingredient of the recipe shown in ReadingActivity onto or off the shopping list,
 * using the ImageView's tag as the state. A "positive" tag inserts a contacts row, switches the
 * icon and tag to "negative", and shows a snackbar linking to the list. A "negative" tag looks up
 * the matching rows, deletes each by id, and flips the icon and tag back. The added flag stops the
 * second check from undoing the first within one click, since the tag has just become "negative".
 * Any other tag does nothing.
 */
package app.recipes;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.snackbar.Snackbar;
import com.elravex.easycookingrecipes.R;
import com.elravex.easycookingrecipes.ReadingActivity;

import java.util.ArrayList;

public class IngredientToggleListener implements View.OnClickListener {
    public final ImageView button;
    public final int position;
    public final String[] ingredients;
    public final ReadingActivity activity;

    public IngredientToggleListener(ReadingActivity readingActivity, ImageView imageButton, String[] strings, int i) {
        this.activity = readingActivity;
        this.button = imageButton;
        this.ingredients = strings;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // The button's tag tells whether the ingredient is on the shopping list;
        // only one branch runs per click.
        boolean added = false;
        if (this.button.getTag() == "positive") {
            this.button.setImageResource(R.drawable.minus);
            String recipeName = this.activity.recipeName;
            String ingredient = this.ingredients[this.position];
            // A fresh helper is built on each click, and its database is closed right after the
            // insert.
            DatabaseHelper dbHelper = new DatabaseHelper(this.activity);
            Log.d("Insert: ", "Inserting ..");
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The ingredient is stored in recipename and the recipe name in shopingingredient. The
            // removal branch below relies on this layout, because it looks rows up by the
            // ingredient in recipename.
            values.put("recipename", ingredient);
            values.put("shopingingredient", recipeName);
            database.insert("contacts", null, values);
            database.close();
            Log.d("Reading: ", "Reading all contacts..");
            Snackbar snackbar = Snackbar.make(v, Html.fromHtml("<font color=\"#ffffff\">Ingredient Added</font>"), Snackbar.LENGTH_SHORT)
                    .setAction(Html.fromHtml("<font color=\"#b4ac01\">View Shopping List</font>"), new ViewShoppingListClickListener(this.activity));
            snackbar.show();
            this.button.setTag("negative");
            added = true;
        }
        if (this.button.getTag() == "negative" && !added) {
            this.button.setImageResource(R.drawable.ic_add_white_24dp);
            String ingredient = this.ingredients[this.position];
            DatabaseHelper lookupHelper = new DatabaseHelper(this.activity);
            // Returns every row whose recipename equals the ingredient, so repeated adds are all
            // removed, not just one.
            ArrayList<ShoppingItem> allItems = lookupHelper.getIngredientsForRecipe(ingredient);
            lookupHelper.close();
            // Each deletion reopens and closes the writable database. With no matches the loop is
            // skipped, but the snackbar still reports a deletion.
            DatabaseHelper deleteHelper = new DatabaseHelper(this.activity);
            if (allItems.size() > 0) {
                for (int i = 0; i < allItems.size(); i++) {
                    ShoppingItem item = allItems.get(i);
                    SQLiteDatabase database = deleteHelper.getWritableDatabase();
                    database.delete("contacts", "id = ?", new String[]{item.itemId});
                    database.close();
                }
            }
            Snackbar snackbar = Snackbar.make(v, Html.fromHtml("<font color=\"#ffffff\">Ingredient Item Deleted</font>"), Snackbar.LENGTH_SHORT)
                    .setAction("View List", new ViewListClickListener(this.activity));
            snackbar.show();
            this.button.setTag("positive");
        }
    }
}
