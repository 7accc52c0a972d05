/*
 * A RecyclerView adapter over the home rows. It inflates list_item for each row, sets the row's
 * TextView to the item's text, and reports the list's size as the item count.
 */
package app.recipes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elravex.easycookingrecipes.R;

import java.util.ArrayList;

/**
 * Shows the text of each home row. Taps are handled by RecyclerItemTouchListener.
 */
public class ListItemAdapter extends RecyclerView.Adapter
{

    public ArrayList<ListItem> items;

    public ListItemAdapter(ArrayList<ListItem> arraylist)
    {
        // The adapter keeps the caller's list rather than a copy, so later changes to
        // MainActivity.items appear once the adapter is notified.
        items = arraylist;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        // Passing false leaves attaching the row to RecyclerView, which adds the view itself.
        return new ListItemViewHolder(LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.list_item, viewgroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        ((ListItemViewHolder) viewHolder).text.setText(items.get(position).text);
    }

    public int getItemCount()
    {
        return items.size();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder
    {

        public TextView text;

        public ListItemViewHolder(View view1)
        {
            super(view1);
            // If list_item has no R.id.text, this field stays null and binding a row fails.
            text = view1.findViewById(R.id.text);
        }
    }
}
