/*
 * A Runnable that holds a home-list click handler and one row: run reaches MainActivity through
 * the handler, hides its loadingView and starts SearchResultActivity with the row's text as the
 * query extra.
 */
package app.recipes;

import android.content.Intent;
import android.view.View;

import com.elravex.easycookingrecipes.MainActivity;
import com.elravex.easycookingrecipes.R;
import com.elravex.easycookingrecipes.SearchResultActivity;

/**
 * Runs after a tap on a home row: hides the loading view and searches for the row's text.
 */
public class DelayedOpenRunnable implements Runnable
{

    public final MainActivity.ItemClickHandler handler;
    public final ListItem item;

    public DelayedOpenRunnable(MainActivity.ItemClickHandler clickhandler, ListItem listitem)
    {
        handler = clickhandler;
        item = listitem;
    }

    public void run()
    {
        MainActivity activity = handler.activity;
        activity.loadingView.setVisibility(View.GONE);
        Intent intent = new Intent(activity, SearchResultActivity.class);
        // The extra's key is the text of R.string.query, so the search screen must look it up
        // through the same resource, as SearchTest does.
        intent.putExtra(activity.getString(R.string.query), item.text);
        activity.startActivity(intent);
    }
}
