/*
 * Deletes one shopping item by id from contacts through the adapter's static helper. It then drops
 * the item from the adapter's list at the captured position and redraws the whole list.
 */
package app.recipes;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

public class DeleteItemClickListener implements View.OnClickListener
{

    public final int position;
    public final ShoppingItem item;
    public final ShoppingItemAdapter adapter;

    public DeleteItemClickListener(ShoppingItemAdapter itemadapter, ShoppingItem item, int i)
    {
        adapter = itemadapter;
        this.item = item;
        position = i;
    }

    public void onClick(View view)
    {
        DatabaseHelper dbHelper = ShoppingItemAdapter.dbHelper;
        SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
        sqlitedatabase.delete("contacts", "id = ?", new String[] {
            item.itemId
        });
        sqlitedatabase.close();
        // remove(int) removes by index, so this relies on position still matching the item's place
        // in the list.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
