/*
 * Starts ShoppingListActivity from the ReadingActivity given at construction. The snackbar shown
 * after an ingredient is removed uses it as its "View List" action.
 */
package app.recipes;

import android.content.Intent;
import android.view.View;

import com.elravex.easycookingrecipes.ReadingActivity;
import com.elravex.easycookingrecipes.ShoppingListActivity;

public class ViewListClickListener implements View.OnClickListener {
    public final ReadingActivity activity;

    public ViewListClickListener(ReadingActivity readingActivity) {
        this.activity = readingActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, ShoppingListActivity.class));
    }
}
