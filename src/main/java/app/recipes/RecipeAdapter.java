/*
 * Binds a list of Recipe objects to RecyclerView cards, each with a title, a thumbnail that Glide
 * loads from a URL built from the name, and a favorite glyph. The constructor creates the wp_postt
 * favorites table if it is absent and stores its DatabaseHelper in a static field. Every bind
 * queries wp_postt to choose the glyph. It then attaches click listeners that capture the current
 * position and recipe.
 */
package app.recipes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.InterstitialAd;
import com.elravex.easycookingrecipes.R;

import java.util.ArrayList;

public class RecipeAdapter extends RecyclerView.Adapter {
    /**
     * Static, so each new adapter replaces it and every reader of RecipeAdapter.dbHelper sees the
     * most recent one.
     */
    public static DatabaseHelper dbHelper;
    public PrefManager prefManager;
    public Context context;
    public ArrayList<Recipe> recipes;

    public RecipeAdapter(Context context, ArrayList<Recipe> recipes) {
        this.context = context;
        this.recipes = recipes;
        dbHelper = new DatabaseHelper(context);
        // The table must exist before the favorite lookups in onBindViewHolder run, and IF NOT
        // EXISTS lets later adapters reuse it without error.
        SQLiteDatabase database = RecipeAdapter.dbHelper.getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS wp_postt(fav_id INTEGER PRIMARY KEY AUTOINCREMENT ,Recipe_Name VARCHAR, Ingredients VARCHAR, Method VARCHAR, Ingredient_Type VARCHAR, Meal_Type VARCHAR, Food_Type VARCHAR, NoofServings VARCHAR, CalorieBudget VARCHAR, NutritionalInformation VARCHAR)");
        this.prefManager = new PrefManager(context);

        new InterstitialAd(this.context, context.getString(R.string.fb_interstitial_placement));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_cardview, parent, false);
        return new RecipeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecipeViewHolder holder = (RecipeViewHolder) viewHolder;
        // Both typefaces are read from assets again on every bind.
        Typeface typeFace = Typeface.createFromAsset(this.context.getAssets(), "fontawesome.ttf");
        Typeface typeFace1 = Typeface.createFromAsset(this.context.getAssets(), "Raleway-Bold.ttf");
        Recipe recipe = this.recipes.get(position);
        holder.title.setTypeface(typeFace1);
        holder.fav.setTypeface(typeFace);
        holder.title.setText(recipe.recipeName);
        // For a name "Soup", the URL is the url string, then "S/Soup", then the extension string.
        // substring(0, 1) needs a non-empty name, or it throws.
        String urls = this.context.getString(R.string.url) + recipe.recipeName.substring(0, 1) + "/" + recipe.recipeName + this.context.getResources().getString(R.string.extension);

        Glide.with(this.context).load(urls).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.color.gray).error(R.color.gray).into(holder.thumbnail);

        // Any row with this exact name counts as a favorite and selects the first glyph, and the
        // cursor is closed once the choice is made.
        Cursor cur = RecipeAdapter.dbHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM wp_postt where Recipe_Name=?", new String[]{recipe.recipeName});
        if (cur.getCount() > 0) {
            try {
                holder.fav.setText("\uf004");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.fav.setText("\uf08a");
        }
        cur.close();

        // Listeners are rebuilt on every bind, so a recycled holder never keeps the position or
        // recipe of the card it showed before.
        holder.fav.setOnClickListener(new FavoriteClickListener(this, position, recipe, holder));
        holder.itemView.setOnClickListener(new RecipeClickListener(this, position, recipe));
    }

    @Override
    public int getItemCount() {
        return this.recipes.size();
    }

    /**
     * Finds the title, favorite and thumbnail views once per inflated card so binds only set their
     * contents.
     */
    public class RecipeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView fav;
        public ImageView thumbnail;

        public RecipeViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.fav = view.findViewById(R.id.fav);
            this.thumbnail = view.findViewById(R.id.thumbnail);
        }
    }
}
