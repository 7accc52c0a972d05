/*
 * Shows one recipe whose name, ingredients, servings, nutrition text and method arrive as intent
 * extras, alongside two banner ads. onCreate reads the extras, fills the styled text views and
 * loads a thumbnail through Glide from a URL built from the recipe name. When no network is
 * connected, it removes the scroll view's bottom margin. It then inflates one row per ingredient
 * line and checks the shopping-list database to decide each row's icon and tag, attaching an
 * IngredientToggleListener that gets the row's icon, the whole ingredient array and the row index.
 * onDestroy releases the code-created banner.
 */
package com.elravex.easycookingrecipes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

import app.recipes.DatabaseHelper;
import app.recipes.IngredientToggleListener;
import app.recipes.ShoppingItem;

import java.util.ArrayList;

public class ReadingActivity extends AppCompatActivity {

    /**
     * Bold font loaded from assets once in onCreate and applied to every text view and ingredient
     * row.
     */
    public Typeface typeface;

    public TextView methodText;
    public TextView infoText;
    public TextView servingText;
    public TextView energyText;

    public Toolbar toolbar;
    public NestedScrollView nestedScrollView;

    public ImageView thumbnailView;

    /**
     * The intent extras are used without null checks, and the name is cut with substring(0, 1), so
     * callers must pass all five extras and a non-empty name.
     */
    public String recipeName;
    public String ingredients;
    public String servings;
    public String nutriInfo;
    public String method;
    public LayoutInflater inflater;
    /**
     * Created in onCreate and released in onDestroy.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);

        // Ad view declared in the layout, loaded with a default request.
        BaseAdView mPublisherAdView = findViewById(R.id.publisherAdView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mPublisherAdView.loadAd(adRequestBuilder.build());

        // Second banner built in code at 90dp height and placed into banner_container.
        adView = new AdView(this, getString(R.string.fb_banner_placement), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        typeface = Typeface.createFromAsset(getAssets(), "Raleway-Bold.ttf");
        recipeName = getIntent().getStringExtra("getRecipename");
        ingredients = getIntent().getStringExtra("getIngredients");
        servings = getIntent().getStringExtra("getServings");
        nutriInfo = getIntent().getStringExtra("getNutriInfo");
        method = getIntent().getStringExtra("getMethod");

        // Splits on LF or CRLF; only the first line is used, as the energy label, while infoText
        // shows the whole block (for example "Energy 250 kcal\nFat 9 g" gives energy "Energy 250
        // kcal").
        String[] nutrition = nutriInfo.split("\\r?\\n");

        toolbar = findViewById(R.id.toolbar);
        nestedScrollView = findViewById(R.id.nested);

        thumbnailView = findViewById(R.id.thumbnail);

        energyText = findViewById(R.id.energy);
        servingText = findViewById(R.id.serving);
        infoText = findViewById(R.id.info);
        methodText = findViewById(R.id.method);
        methodText.setTypeface(typeface);
        infoText.setTypeface(typeface);
        servingText.setTypeface(typeface);
        energyText.setTypeface(typeface);

        methodText.setText(method);
        infoText.setText(nutriInfo);
        servingText.setText("Servings " + servings);
        energyText.setText(nutrition[0]);

        toolbar.setTitle(recipeName);
        setSupportActionBar(toolbar);
        // Enables the Up arrow whose clicks reach onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Path is base URL, first character of the name, a slash, the full name, then the
        // extension; for example "Apple Pie" gives base + "A/Apple Pie" + extension.
        String url = getString(R.string.url) + recipeName.substring(0, 1) + "/" + recipeName + getResources().getString(R.string.extension);
        // DATA keeps the downloaded source bytes on disk; gray shows while loading and on failure.
        Glide.with(this).load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .into(thumbnailView);
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        // Offline, the scroll view's bottom margin is set to 0 so content reaches the bottom of
        // the screen.
        if(!isConnected)
            ((ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams()).bottomMargin=0;
        inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout topLayout = findViewById(R.id.optionlist);
        // Each line of the ingredients extra becomes one row, added in order.
        String[] item = ingredients.split("\\r?\\n");
        for (int i = 0; i < item.length; i++) {
            View addView = inflater.inflate(R.layout.ingredientitem, topLayout, false);
            TextView optionText = addView.findViewById(R.id.item);
            ImageView add = addView.findViewById(R.id.add);
            optionText.setTypeface(typeface);
            // A helper is opened per row and closed after the lookup; the table is created first
            // so the query finds it on first run.
            DatabaseHelper dbHelper = new DatabaseHelper(this);
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS contacts(id INTEGER PRIMARY KEY AUTOINCREMENT,recipename TEXT,shopingingredient TEXT)");
            ArrayList<ShoppingItem> shoppingItems = dbHelper.getIngredientsForRecipe(item[i]);
            dbHelper.close();
            // No stored entry and no colon gives a plus icon tagged "positive"; stored entries
            // give a minus icon tagged "negative"; colon lines without entries keep the layout's
            // default icon and no tag.
            if (shoppingItems.size() == 0) {
                if (!item[i].contains(":")) {
                    add.setImageResource(R.drawable.ic_add_white_24dp);
                    add.setTag("positive");
                }
            }
            if (shoppingItems.size() > 0) {
                add.setImageResource(R.drawable.minus);
                add.setTag("negative");
            }
            add.setOnClickListener(new IngredientToggleListener(this, add, item, i));
            optionText.setText(item[i]);
            // Lines with a colon, such as "For the sauce:", swap the asset font for the default
            // bold face.
            if (item[i].contains(":")) {
                if (item[i].contains("")) {
                    optionText.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            topLayout.addView(addView);

        }



    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // Up behaves exactly like the back button.
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
