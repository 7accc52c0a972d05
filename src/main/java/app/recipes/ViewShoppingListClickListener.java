/*
 * Starts ShoppingListActivity from the ReadingActivity stored at construction. It serves as the
 * action of the snackbar shown after an ingredient is added, and it behaves the same as
 * ViewListClickListener.
 */
package app.recipes;

import android.content.Intent;
import android.view.View;

import com.elravex.easycookingrecipes.ReadingActivity;
import com.elravex.easycookingrecipes.ShoppingListActivity;

public class ViewShoppingListClickListener implements View.OnClickListener {
    public final ReadingActivity activity;

    public ViewShoppingListClickListener(ReadingActivity readingActivity) {
        this.activity = readingActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, ShoppingListActivity.class));
    }
}
