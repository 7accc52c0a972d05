/*
 * Robolectric tests of ReadingActivity, reached as a user would reach it: a search, a tap on the
 * first card, then the intent that tap starts. They check the recipe text shown, the ingredient
 * rows in optionlist, and the row icon that writes to the shopping list through DatabaseHelper and
 * offers a snackbar leading to ShoppingListActivity. The database keeps its rows across reopens
 * within one test, and the heading test relies on this.
 */
package com.elravex.easycookingrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.recipes.DatabaseHelper;
import app.recipes.ShoppingItem;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /** Searches for a recipe, taps its card and opens the reading screen with the card's intent. */
    static ReadingActivity read(String query) {
        // Only the first card is used, so the query must put the wanted recipe first.
        SearchResultActivity search = SearchTest.search(query);
        RecipeCardTest.card(search).itemView.performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        // The screen is built from the exact intent the card tap started, so any extra the card
        // leaves out shows here as missing data.
        return Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
    }

    static View row(ReadingActivity activity, String line) {
        LinearLayout list = activity.findViewById(R.id.optionlist);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // This compares the row's whole text exactly, so a heading line such as Dressing: is
            // found the same way as an ingredient.
            if (((TextView) row.findViewById(R.id.item)).getText().toString().equals(line)) {
                return row;
            }
        }
        // Throwing here instead of returning null makes a missing line show up in the failure
        // message.
        throw new AssertionError("no row " + line);
    }

    /** Clicks the action of the snackbar on screen and returns the activity it starts. */
    static String snackbarAction(ReadingActivity activity, String action) {
        // Half a second of looper time lets the snackbar appear before its action view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The action is found by the Material library's own view id, so one snackbar on screen is
        // assumed.
        TextView button = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(action, button.getText().toString());
        button.performClick();
        // This compares by class name because Robolectric records the started intent, not a
        // running activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void readingShowsRecipeAndUpGoesBack() {
        ReadingActivity activity = read("Garden");
        assertEquals("Garden Salad", activity.toolbar.getTitle().toString());
        assertTrue(activity.methodText.getText().toString().startsWith("Wash and chop"));
        assertEquals("Servings 2", activity.servingText.getText().toString());
        assertEquals("Energy 150 kcal", activity.energyText.getText().toString());
        assertTrue(activity.infoText.getText().toString().contains("Fat 12 g"));
        assertEquals(8, ((ViewGroup) activity.findViewById(R.id.optionlist)).getChildCount());
        // Only the banner's type is checked, not any ad it shows.
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof com.facebook.ads.AdView);

        // android.R.id.home is the toolbar's up item; it finishes this screen rather than starting
        // another.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headingLinesHaveNoIconAndListedLinesShowMinus() {
        // This lists the cucumber from one screen and then opens a fresh one, so the minus state
        // must come from the database and not from the first view.
        row(read("Garden"), "1 cucumber").findViewById(R.id.add).performClick();
        ReadingActivity activity = read("Garden");

        View heading = row(activity, "Dressing:");
        // A heading line gets no icon drawable at all, and bold type instead.
        assertNull(((ImageView) heading.findViewById(R.id.add)).getDrawable());
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) heading.findViewById(R.id.item)).getTypeface());
        // The tag, not the drawable, tells the two icon states apart: negative for a line already
        // listed, positive for one that is not.
        assertEquals("negative", row(activity, "1 cucumber").findViewById(R.id.add).getTag());
        assertEquals("positive", row(activity, "2 tomatoes").findViewById(R.id.add).getTag());
    }

    @Test
    public void ingredientIconAddsThenRemovesWithSnackbarToList() {
        ReadingActivity activity = read("Garden");
        DatabaseHelper db = new DatabaseHelper(activity);
        ImageView add = row(activity, "2 tomatoes").findViewById(R.id.add);

        add.performClick();
        // The lookup is by the ingredient line, while the returned item's ingredientName holds the
        // recipe title, which matches how contacts stores the pair.
        ArrayList<ShoppingItem> saved = db.getIngredientsForRecipe("2 tomatoes");
        assertEquals(1, saved.size());
        assertEquals("Garden Salad", saved.get(0).ingredientName);
        assertEquals("negative", add.getTag());
        // Adding offers View Shopping List and removing offers View List; both open
        // ShoppingListActivity.
        assertEquals(ShoppingListActivity.class.getName(), snackbarAction(activity, "View Shopping List"));

        // A second tap on the same icon removes the one saved row and flips the tag back.
        add.performClick();
        assertEquals(0, db.getIngredientsForRecipe("2 tomatoes").size());
        assertEquals("positive", add.getTag());
        assertEquals(ShoppingListActivity.class.getName(), snackbarAction(activity, "View List"));
    }
}
