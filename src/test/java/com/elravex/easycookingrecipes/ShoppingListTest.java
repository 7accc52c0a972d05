/*
 * Robolectric tests of ShoppingListActivity over the contacts table. The helpers insert rows
 * directly, count rows through a new DatabaseHelper, and open the add dialog from the menu. The
 * tests then check row order, the empty view, the dialog's save and Required paths, and the delete
 * button on each row. Robolectric gives each test a fresh database, so the row counts start from
 * zero.
 */
package com.elravex.easycookingrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.recipes.DatabaseHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {

    static ShoppingListActivity open() {
        ShoppingListActivity activity = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        // Gives the activity's load 300 ms of looper time before rows and views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int rows() {
        // This counts rows straight from contacts, whatever the activity shows.
        Cursor cursor = new DatabaseHelper(RuntimeEnvironment.getApplication()).rawQuery("SELECT * FROM contacts");
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** Puts a row in contacts the way IngredientToggleListener stores it. */
    static void putOnList(String line, String recipeName) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // IF NOT EXISTS lets rows go in before any activity has opened the database, and does
        // nothing if the table is already there.
        db.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS contacts(id INTEGER PRIMARY KEY AUTOINCREMENT,recipename TEXT,shopingingredient TEXT)");
        ContentValues values = new ContentValues();
        // The columns hold the values crosswise to their names: recipename holds the ingredient
        // line and shopingingredient the recipe title. The list shows them as item and recipe.
        values.put("recipename", line);
        values.put("shopingingredient", recipeName);
        db.getWritableDatabase().insert("contacts", null, values);
    }

    static Dialog addDialog(ShoppingListActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.add);
        // R.id.add is the toolbar action; the dialog it opens is taken as the latest one
        // Robolectric recorded.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listShowsRowsNewestFirstAndUpGoesBack() {
        putOnList("2 eggs", "Chocolate Cake");
        putOnList("1 lettuce", "Garden Salad");
        ShoppingListActivity activity = open();
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // Child 0 is the row inserted last, so newest-first order puts 1 lettuce before 2 eggs.
        View first = activity.recyclerView.getChildAt(0);
        assertEquals("1 lettuce", text(first, R.id.item));
        assertEquals("Garden Salad", text(first, R.id.recipe));
        assertEquals("2 eggs", text(activity.recyclerView.getChildAt(1), R.id.item));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyListShowsNoDataFound() {
        assertEquals(View.VISIBLE, open().emptyView.getVisibility());
    }

    @Test
    public void addDialogSavesItemAndCloses() {
        ShoppingListActivity activity = open();
        Dialog dialog = addDialog(activity);
        ((EditText) dialog.findViewById(R.id.item)).setText("Flour");
        ((EditText) dialog.findViewById(R.id.recipe)).setText("Pancakes");
        // Idling lets the dialog dismiss and the list refresh before the checks.
        dialog.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(1, rows());
        assertEquals("Flour", text(activity.recyclerView.getChildAt(0), R.id.item));
        assertEquals("Pancakes", text(activity.recyclerView.getChildAt(0), R.id.recipe));
    }

    @Test
    public void emptyFieldShowsRequiredAndKeepsDialogOpen() {
        ShoppingListActivity activity = open();
        Dialog dialog = addDialog(activity);
        ((EditText) dialog.findViewById(R.id.recipe)).setText("Pancakes");
        dialog.findViewById(R.id.btn_add).performClick();

        // An empty item field gets the Required error; the dialog stays open and nothing is
        // written.
        assertEquals("Required", ((EditText) dialog.findViewById(R.id.item)).getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(0, rows());
    }

    @Test
    public void deleteButtonRemovesRow() {
        putOnList("2 eggs", "Chocolate Cake");
        ShoppingListActivity activity = open();
        // In a list row, the view with id R.id.add is the delete button.
        activity.recyclerView.getChildAt(0).findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Deleting must clear the database row, the activity's items and the laid-out view
        // together.
        assertEquals(0, rows());
        assertEquals(0, activity.items.size());
        assertEquals(0, activity.recyclerView.getChildCount());
    }
}
