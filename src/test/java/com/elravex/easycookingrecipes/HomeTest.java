/*
 * Robolectric test of the home tap flow. It builds MainActivity and taps the second row with a
 * synthetic down/up pair. It then checks that the loading view shows at once, and that after one
 * second of main-looper time the view is hidden again and SearchResultActivity has started with
 * that row's word.
 */
package com.elravex.easycookingrecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void tapOnRowShowsLoadingThenSearchesForItsWord() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        // Child 1 is the second row, so the last assertion expects the second home_items entry to
        // be Chicken.
        View row = activity.recyclerView.getChildAt(1);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events land on the row's centre, 50 ms apart, so together they make one short tap
        // on that row.
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());

        // The open runs only after a delay, so nothing starts until the looper clock moves on by
        // one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Chicken", search.getStringExtra(activity.getString(R.string.query)));
    }
}
