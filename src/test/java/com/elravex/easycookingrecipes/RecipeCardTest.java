/*
 * Robolectric tests of one search-result card, reached through SearchTest.search. They check how a
 * card shows a recipe and how its heart adds or removes the wp_postt row through RecipeAdapter's
 * shared dbHelper. They also check that tapping the card hands every recipe field to
 * ReadingActivity as an extra.
 */
package com.elravex.easycookingrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import app.recipes.RecipeAdapter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipeCardTest {

    static RecipeAdapter.RecipeViewHolder card(SearchResultActivity activity) {
        // Position 0 is the first result. This returns null if that row has not been laid out yet,
        // which is why search idles the looper first.
        return (RecipeAdapter.RecipeViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
    }

    static int favorites(String name) {
        // This is the same query FavoriteClickListener runs, so the count matches what the heart
        // treats as favorited; a count above 1 means duplicate rows.
        Cursor cursor = RecipeAdapter.dbHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM wp_postt where Recipe_Name=?", new String[]{name});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void cardShowsTitleGrayThumbnailFromUrlAndEmptyHeart() throws Exception {
        SearchResultActivity activity = SearchTest.search("Chocolate");
        RecipeAdapter.RecipeViewHolder holder = card(activity);
        assertEquals("Chocolate Cake", holder.title.getText().toString());
        assertEquals("\uf08a", holder.fav.getText().toString());
        // No image has been loaded into the thumbnail here, so it still holds the gray
        // ColorDrawable.
        assertEquals(activity.getColor(R.color.gray), ((ColorDrawable) holder.thumbnail.getDrawable()).getColor());

        // Glide keeps its request in a tag on the target view. The test reads the request's
        // private model field by reflection to see which URL was asked for, so it depends on that
        // field's name.
        Object request = holder.thumbnail.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        // The URL puts the name's first letter as a folder before the full name, with the space
        // left unescaped: Chocolate Cake gives thumbnails/C/Chocolate Cake.jpg.
        assertEquals("http://localhost:8080/thumbnails/C/Chocolate Cake.jpg", model.get(request));
    }

    @Test
    public void heartTapFavoritesThenUnfavorites() {
        SearchResultActivity activity = SearchTest.search("Chocolate");
        RecipeAdapter.RecipeViewHolder holder = card(activity);

        holder.fav.performClick();
        assertEquals("\uf004", holder.fav.getText().toString());
        assertEquals(1, favorites("Chocolate Cake"));
        // Rebinding after a data-set change must read wp_postt again and still show the filled
        // heart, not just keep the glyph that the click set.
        activity.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\uf004", card(activity).fav.getText().toString());

        card(activity).fav.performClick();
        assertEquals("\uf08a", card(activity).fav.getText().toString());
        assertEquals(0, favorites("Chocolate Cake"));
    }

    @Test
    public void cardTapOpensReadingWithEveryField() {
        SearchResultActivity activity = SearchTest.search("Chocolate");
        card(activity).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Chocolate Cake", intent.getStringExtra("getRecipename"));
        // Each key must carry a non-empty value; together with getRecipename they cover all nine
        // Recipe fields.
        for (String key : new String[]{"getIngredients", "getMethod", "getIngredientType", "getMealType",
                "getFoodType", "getServings", "getCaloriesBudget", "getNutriInfo"}) {
            assertTrue(key, intent.getStringExtra(key) != null && !intent.getStringExtra(key).isEmpty());
        }
    }
}
