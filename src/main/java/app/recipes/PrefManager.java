/*
 * Opens a private preferences file and an editor once in the constructor. isLoggedIn reads one
 * boolean and returns false when the flag was never written.
 */
package app.recipes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads flags from the private "check_app_db" preferences file.
 */
public class PrefManager
{

    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public PrefManager(Context context1)
    {
        context = context1;
        prefs = context.getSharedPreferences("check_app_db", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean isLoggedIn()
    {
        return prefs.getBoolean("IsLoggedIn", false);
    }
}
