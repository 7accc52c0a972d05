/*
 * Lists the user's shopping items stored in the SQLite contacts table, newest first, and lets the
 * user add one through a dialog. onCreate builds the DatabaseHelper into a static field, makes
 * sure both tables exist, sets up the RecyclerView and runs loadItems 300 ms later. loadItems
 * depends on that static helper, so it works only after onCreate has assigned it. The menu's add
 * action opens a dialog whose button gets an AddItemClickListener holding both text fields and the
 * dialog.
 */
package com.elravex.easycookingrecipes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recipes.DatabaseHelper;
import app.recipes.ShoppingItem;
import app.recipes.AddItemClickListener;
import app.recipes.ShoppingItemAdapter;

import java.util.ArrayList;

public class ShoppingListActivity extends AppCompatActivity {
    public ShoppingItemAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Shared with the adapter and refilled in place by loadItems, never replaced.
     */
    public ArrayList<ShoppingItem> items=new ArrayList<>();
    /**
     * Static so the static loadItems can reach it; assigned in onCreate.
     */
    public static DatabaseHelper dbHelper;
    public LinearLayoutManager layoutManager;
    public TextView emptyView;
    public static void loadItems(ShoppingListActivity ctx) {
        try{

            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // The ids autoincrement, so descending id order puts the latest added row first.
            Cursor cursor = database.rawQuery("SELECT * FROM contacts order by id desc", null);
            ctx.items.clear();
            Log.d("data", String.valueOf(cursor.getCount()));
            while (cursor.moveToNext()) {

                // Columns are read by position, so the table's column order decides which value
                // fills each field.
                int id = cursor.getInt(0);
                String ing = cursor.getString(1);
                String reci = cursor.getString(2);
                ShoppingItem recipe = new ShoppingItem();
                // The integer id is kept as a string, for example 12 becomes "12".
                recipe.itemId=""+id;
                recipe.ingredientName=ing;
                recipe.recipeName=reci;
                ctx.items.add(recipe);
            }
            cursor.close();
            // The empty view shows only when the query returned no rows.
            if (ctx.items.size() > 0) {
                ctx.emptyView.setVisibility(View.GONE);
            } else {
                ctx.emptyView.setVisibility(View.VISIBLE);
            }
            ctx.adapter.notifyDataSetChanged();
            ctx.progressBar.setVisibility(View.GONE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    public ContentLoadingProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Up arrow enabled here; its clicks are handled in onOptionsItemSelected.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_shopping_list);
        dbHelper = new DatabaseHelper(this);
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        // Both tables are created if missing so later queries from this screen find them.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS wp_postt(fav_id INTEGER PRIMARY KEY AUTOINCREMENT ,Recipe_Name VARCHAR, Ingredients VARCHAR, Method VARCHAR, Ingredient_Type VARCHAR, Meal_Type VARCHAR, Food_Type VARCHAR, NoofServings VARCHAR, CalorieBudget VARCHAR, NutritionalInformation VARCHAR)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS contacts(id INTEGER PRIMARY KEY AUTOINCREMENT,recipename TEXT,shopingingredient TEXT)");
        recyclerView = findViewById(R.id.recyclerView);
        progressBar=findViewById(R.id.progress);
        emptyView = findViewById(R.id.noDataFound);
        recyclerView.hasFixedSize();
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ShoppingItemAdapter(this, items);
        final Handler handler = new Handler();
        // Items load 300 ms later on the main thread, after the adapter is attached below.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadItems(ShoppingListActivity.this);
            }
        }, 300);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shopping_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                // After going back, control falls to the superclass call for the return value.
                break;
            case R.id.add:

                // Add dialog uses the device default light theme and the inflated input layout.
                AlertDialog.Builder builder = new AlertDialog.Builder(ShoppingListActivity.this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                final View view = getLayoutInflater().inflate(R.layout.corporate_contact_us, null);
                final EditText item1 = view.findViewById(R.id.item);
                final EditText recipe = view.findViewById(R.id.recipe);

                AppCompatButton add = view.findViewById(R.id.btn_add);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The listener is attached after show and receives both inputs plus the dialog.
                add.setOnClickListener(new AddItemClickListener(ShoppingListActivity.this,recipe,item1,dialog));
                return true;

        }


        return super.onOptionsItemSelected(item);
    }
}
