/*
 * The home screen. onCreate turns the home_items string array into ListItem rows and shows them in
 * a vertical RecyclerView. It then adds a RecyclerItemTouchListener, whose ItemClickHandler gives
 * the listener this activity. The item list and loading view are public so that the listener,
 * DelayedOpenRunnable and the tests can reach them.
 */
package com.elravex.easycookingrecipes;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recipes.ListItem;
import app.recipes.ListItemAdapter;
import app.recipes.RecyclerItemTouchListener;

import java.util.ArrayList;

/**
 * Lists a few words to search for. A tap shows the loading view, and the search opens a second
 * later.
 */
public class MainActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList<ListItem> items = new ArrayList<>();
    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each array entry becomes one row, in order; the row's text is both what is shown and the
        // search query.
        for (String text : getResources().getStringArray(R.array.home_items)) {
            ListItem item = new ListItem();
            item.text = text;
            items.add(item);
        }
        // The view is found before any touch can arrive, since the deferred open hides it through
        // the handler.
        loadingView = findViewById(R.id.loading);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new ListItemAdapter(items));
        // ItemClickHandler only carries this activity; the listener reaches items and loadingView
        // through it.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, new ItemClickHandler(this)));
    }

    /**
     * Carries this activity to RecyclerItemTouchListener, which reads its items and loading view.
     */
    public static class ItemClickHandler implements RecyclerItemTouchListener.ItemClickListener {
        public final MainActivity activity;

        public ItemClickHandler(MainActivity activity) {
            this.activity = activity;
        }
    }
}
