/*
 * Validates the dialog's two fields and, when both hold text, stores them as a new row in the
 * contacts table, then refreshes the shopping list and closes the dialog. The ingredient field is
 * checked before the recipe field, and the first empty one gets an error and focus so the dialog
 * stays open. Writes go through the static helper on ShoppingListActivity, which must already be
 * set when the click arrives.
 */
package app.recipes;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.elravex.easycookingrecipes.ShoppingListActivity;

public class AddItemClickListener
    implements View.OnClickListener
{

    public final EditText ingredientText;
    public final EditText recipeText;
    public final AlertDialog dialog;
    public final ShoppingListActivity activity;

    public AddItemClickListener(ShoppingListActivity shoppinglistactivity, EditText edittext, EditText edittext1, AlertDialog alertdialog)
    {
        activity = shoppinglistactivity;
        ingredientText = edittext;
        recipeText = edittext1;
        dialog = alertdialog;
    }

    public void onClick(View view)
    {
        // Only one field is flagged per click, and the ingredient field wins when both are empty.
        if(TextUtils.isEmpty(ingredientText.getText()))
        {
            ingredientText.setError("Required");
            ingredientText.requestFocus();
        } else
        if(TextUtils.isEmpty(recipeText.getText()))
        {
            recipeText.setError("Required");
            recipeText.requestFocus();
        } else
        {
            SQLiteOpenHelper dbHelper = ShoppingListActivity.dbHelper;
            String recipe = recipeText.getText().toString();
            String ingredient = ingredientText.getText().toString();
            SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("recipename", recipe);
            contentvalues.put("shopingingredient", ingredient);
            // insert returns -1 on failure instead of throwing, and that result is ignored, so a
            // failed insert still refreshes and dismisses.
            sqlitedatabase.insert("contacts", null, contentvalues);
            sqlitedatabase.close();
            ShoppingListActivity.loadItems(activity);
            dialog.dismiss();
        }
    }
}
