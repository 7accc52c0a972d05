package app.recipes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads flags from the "check_app_db" preferences file, opened in mode 0.
 */
public class PrefManager
{

    public Context context;
    public android.content.SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public PrefManager(Context context1)
    {
        context = context1;
        prefs = context.getSharedPreferences("check_app_db", 0);
        editor = prefs.edit();
    }

    public boolean isLoggedIn()
    {
        // Stays false until IsLoggedIn is stored as true.
        return prefs.getBoolean("IsLoggedIn", false);
    }
}
