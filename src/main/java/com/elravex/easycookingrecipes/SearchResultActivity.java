/*
 * Searches the recipes bundled as a JSON asset and lists the matches. onCreate puts the incoming
 * query into the search bar, binds a RecipeAdapter to the shared recipes list and runs loadRecipes
 * after 300 ms. Pressing Done with non-blank text shows the progress bar, hides the keyboard and
 * runs loadRecipes again with the trimmed text. Each loadRecipes call re-reads and re-parses the
 * whole asset, refills the list in place, shuffles it, toggles the empty view and notifies the
 * adapter.
 */
package com.elravex.easycookingrecipes;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recipes.Recipe;
import app.recipes.RecipeAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultActivity extends AppCompatActivity {

    public Context context = this;
    public RecyclerView recyclerView;

    /**
     * The adapter holds this same list; loadRecipes clears and refills it rather than replacing
     * it, so notifyDataSetChanged is enough to show new results.
     */
    public ArrayList<Recipe> recipes = new ArrayList<Recipe>();
    public LinearLayoutManager layoutManager;


    public RecipeAdapter adapter;


    public String query;
    public ProgressBar progressBar;
    public TextView noDataView;


    public AutoCompleteTextView searchBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // The query extra must be present, since its length is read right away.
        query = getIntent().getStringExtra(getString(R.string.query));

        recyclerView = findViewById(R.id.recyclerView);



        noDataView = findViewById(R.id.noDataFound);
        searchBar = findViewById(R.id.search_bar);
        progressBar=findViewById(R.id.progress);
        int pos = query.length();
        searchBar.setText(query);
        // Places the cursor after the last character so typing continues the query.
        searchBar.setSelection(pos);




        recyclerView.hasFixedSize();
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new RecipeAdapter(context, recipes);
        final Handler handler = new Handler();
        // The Handler is created on the main thread, so loadRecipes runs there 300 ms later and
        // can touch the views directly.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRecipes(SearchResultActivity.this, query);
            }
        }, 300);

        recyclerView.setAdapter(adapter);


        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only Done triggers a search, but returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Whitespace-only input is ignored; otherwise the trimmed text is searched,
                    // for example "  soup " searches "soup".
                    if (!TextUtils.isEmpty(searchBar.getText().toString().trim())) {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.VISIBLE);
                                hideKeyboard(textView);
                                loadRecipes(SearchResultActivity.this, searchBar.getText().toString().trim());
                            }
                        }, 300);
                    }
                }
                return true;
            }
        });

    }

    /**
     * Static and given the activity explicitly; it reads the asset named by a string resource into
     * a buffer sized by available(), decodes it with the charset named by another resource, and
     * takes the array stored under a resource-named key.
     */
    public static void loadRecipes(SearchResultActivity activity, String query) {


        try {
            String json =null;
            try {
                InputStream is = activity.getAssets().open(activity.getString(R.string.data));
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, activity.getString(R.string.utf));


            } catch (IOException ex) {
                ex.printStackTrace();

            }
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.getJSONArray(activity.getString(R.string.Southern));
            // Cleared before the loop so repeated searches replace rather than append results.
            activity.recipes.clear();

            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);

                // Case-insensitive substring match on name or method; "PIE" matches a recipe named
                // "Apple pie" and one whose method mentions "pie dish". An empty query matches
                // every recipe.
                if (object.getString("Recipe Name").toLowerCase().contains(query.toLowerCase())||object.getString("Method").toLowerCase().contains(query.toLowerCase())) {
                    // Each field is read with getString, which throws JSONException on a missing
                    // key, skipping the rest of this load, including the visibility and adapter
                    // updates.
                    Recipe recipe = new Recipe();
                    recipe.recipeName = object.getString("Recipe Name");
                    recipe.ingredients = object.getString("Ingredients");
                    recipe.method = object.getString("Method");
                    recipe.ingredientType = object.getString("Ingredient Type");
                    recipe.mealType = object.getString("Meal Type");
                    recipe.foodType = object.getString("Food Type");
                    recipe.servings = object.getString("No. of Servings");
                    recipe.calorieBudget = object.getString("Calorie Budget");
                    recipe.nutritionalInfo = object.getString("Nutritional Information");
                    activity.recipes.add(recipe);
                }

            }
            if (activity.recipes.size() > 0) {
                activity.noDataView.setVisibility(View.GONE);
            } else {
                activity.noDataView.setVisibility(View.VISIBLE);
            }
            // Shuffled after filtering, so the same query can list results in a different order
            // each time.
            Collections.shuffle(activity.recipes);
            activity.progressBar.setVisibility(View.GONE);
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Hides the soft keyboard attached to the given view's window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
