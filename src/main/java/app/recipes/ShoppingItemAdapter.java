/*
 * Shows shopping-list rows from a list of ShoppingItem in RecyclerView cards, each with the
 * ingredient, its recipe name and a delete button. The constructor creates the contacts table if
 * needed and sets the static dbHelper that DeleteItemClickListener uses. That listener also
 * removes entries from this adapter's items list directly.
 */
package app.recipes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elravex.easycookingrecipes.R;

import java.util.ArrayList;

public class ShoppingItemAdapter extends RecyclerView.Adapter
{

    public Context context;
    public ArrayList<ShoppingItem> items;
    /**
     * Static, so the helper of the most recently built adapter serves every delete.
     */
    public static DatabaseHelper dbHelper;

    public ShoppingItemAdapter(Context context1, ArrayList<ShoppingItem> arraylist)
    {
        context = context1;
        items = arraylist;
        dbHelper = new DatabaseHelper(context1);
        // contacts must exist before any delete runs, and IF NOT EXISTS lets repeated construction
        // reuse it.
        dbHelper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS contacts(id INTEGER PRIMARY KEY AUTOINCREMENT,recipename TEXT,shopingingredient TEXT)");
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return new ShoppingViewHolder(LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.shoping_main_cardview, viewgroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShoppingViewHolder holder = (ShoppingViewHolder) viewHolder;
        Typeface typeFace1 = Typeface.createFromAsset(context.getAssets(),"Raleway-Bold.ttf");
        ShoppingItem item = items.get(position);

        holder.itemName.setTypeface(typeFace1);
        holder.recipeName.setText(item.recipeName);
        holder.recipeName.setTypeface(typeFace1);

        holder.itemName.setText(item.ingredientName);

        // A new listener per bind captures the current position. After a removal,
        // notifyDataSetChanged rebinds every row, so the remaining rows get fresh positions.
        holder.deleteButton.setOnClickListener(new DeleteItemClickListener(this, item, position));
    }

    public int getItemCount()
    {
        return items.size();
    }

    public class ShoppingViewHolder extends RecyclerView.ViewHolder
    {

        public TextView itemName;
        public TextView recipeName;
        public ImageView deleteButton;

        public ShoppingViewHolder(View view1)
        {
            super(view1);
            itemName = view1.findViewById(R.id.item);
            recipeName = view1.findViewById(R.id.recipe);
            // The delete control is the view with id add in shoping_main_cardview.
            deleteButton = view1.findViewById(R.id.add);
        }
    }
}
