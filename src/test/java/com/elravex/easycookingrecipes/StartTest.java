/*
 * Robolectric test of app start. The splash shows a banner, finishes after two seconds of looper
 * time and starts MainActivity. MainActivity is then built from that intent, and its window is
 * walked for visible text.
 */
package com.elravex.easycookingrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app from its launcher activity, lets the splash pass and prints the screen that follows. */
    @Test
    public void splashShowsBannerThenOpensMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LinearLayout banner = splash.findViewById(R.id.banner_container);
        // Only the banner's type is checked, not any ad it shows.
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        // Two seconds of looper time let the splash's delayed hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(main.getWindow().getDecorView(), texts);
        // Printing the collected texts shows what the screen held when a check below fails.
        System.out.println("Screen after the splash: " + main.getClass().getSimpleName() + " " + texts);
        assertTrue(texts.contains(main.getString(R.string.app_name)));
        // Soup must be among the visible home_items rows.
        assertTrue(texts.contains("Soup"));
    }

    static void collectTexts(View view, List<String> texts) {
        // A view counts only when it and all its ancestors are visible, and the walk goes depth
        // first through every ViewGroup.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
