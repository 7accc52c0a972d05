/*
 * Opens the local "soup_db.sql" database at schema version 1 and offers read and delete helpers
 * over it. onCreate and onUpgrade are empty, so nothing here creates the tables it reads. The
 * adapters create wp_postt (favorites) and contacts (shopping items) with CREATE TABLE IF NOT
 * EXISTS. Each helper opens the database through the inherited getters.
 */
package app.recipes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper
{

    public DatabaseHelper(Context context)
    {
        super(context, "soup_db.sql", null, 1);
    }

    /**
     * Runs the given SQL with no bind arguments, and the caller must close the returned cursor.
     */
    public Cursor rawQuery(String sql)
    {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public void onCreate(SQLiteDatabase sqlitedatabase)
    {
    }

    public void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
    }

    /**
     * Deletes every favorite row with exactly this name, so duplicates are removed together, and
     * then closes the database.
     */
    public void deleteFavorite(String recipeName)
    {
        SQLiteDatabase sqlitedatabase = getWritableDatabase();
        SQLiteStatement sqlitestatement = sqlitedatabase.compileStatement("DELETE FROM  wp_postt  WHERE Recipe_Name = ?");
        sqlitestatement.clearBindings();
        sqlitestatement.bindString(1, recipeName);
        sqlitestatement.execute();
        sqlitedatabase.close();
    }

    /**
     * Returns every contacts row whose recipename equals recipeName, in query order. The list is
     * empty when none match.
     */
    public ArrayList<ShoppingItem> getIngredientsForRecipe(String recipeName)
    {
        String[] columns = {"id", "shopingingredient", "recipename"};
        Cursor cursor = getReadableDatabase().query("contacts", columns, "recipename= ?", new String[] {
            recipeName
        }, null, null, null, null);
        ArrayList<ShoppingItem> arraylist = new ArrayList<>();
        // Always logs 0, because nothing has been added to the list yet.
        Log.d("counte1", Integer.toString(arraylist.size()));
        if(cursor.moveToFirst())
        {
            do
            {
                ShoppingItem item = new ShoppingItem();
                // Columns are found by name, so their order in the columns array does not matter.
                // The id stays a string so it can be bound directly in delete-by-id calls.
                item.itemId = cursor.getString(cursor.getColumnIndex("id"));
                item.recipeName = cursor.getString(cursor.getColumnIndex("recipename"));
                item.ingredientName = cursor.getString(cursor.getColumnIndex("shopingingredient"));
                arraylist.add(item);
            } while(cursor.moveToNext());
        }
        cursor.close();
        return arraylist;
    }
}
