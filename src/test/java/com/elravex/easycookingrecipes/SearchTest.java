/*
 * Robolectric tests of SearchResultActivity's matching over the bundled recipes. search starts the
 * screen with the same query extra the home list uses and gives its load 300 ms of looper time.
 * done types into the search bar, fires the Done action and waits the same time. The tests fix
 * which recipes match, that case is ignored, that no match shows noDataView, and that a blank Done
 * keeps the last results.
 */
package com.elravex.easycookingrecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Opens the search screen for a query the way the home list does, and lets its load run. */
    static SearchResultActivity search(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.query), query);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The load must finish within 300 ms of looper time; every assertion on results relies on
        // this wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    static void done(SearchResultActivity activity, String text) {
        activity.searchBar.setText(text);
        activity.searchBar.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void queryFindsMatchingRecipesAndDoneRunsNewSearch() {
        SearchResultActivity activity = search("Soup");
        // Soup matches two recipes; both rows are laid out, and the progress and no-data views end
        // hidden.
        assertEquals(2, activity.recipes.size());
        assertEquals(2, activity.recyclerView.getChildCount());
        assertEquals(View.GONE, activity.noDataView.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // A Done search replaces the list rather than adding to it: lower-case cake leaves only
        // Chocolate Cake.
        done(activity, "cake");
        assertEquals(1, activity.recipes.size());
        assertEquals("Chocolate Cake", activity.recipes.get(0).recipeName);
    }

    @Test
    public void methodMatchIgnoresCase() {
        // SIMMER is matched through Tomato Soup's method text, so the match looks beyond the name
        // and ignores case.
        SearchResultActivity activity = search("SIMMER");
        assertEquals(1, activity.recipes.size());
        assertEquals("Tomato Soup", activity.recipes.get(0).recipeName);
    }

    @Test
    public void noMatchShowsNoDataFound() {
        SearchResultActivity activity = search("Lasagne");
        assertEquals(0, activity.recipes.size());
        assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
    }

    @Test
    public void blankDoneRunsNoSearch() {
        SearchResultActivity activity = search("Cake");
        // Three spaces count as blank, so the earlier single Cake result stays and no progress
        // shows.
        done(activity, "   ");
        assertEquals(1, activity.recipes.size());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }
}
