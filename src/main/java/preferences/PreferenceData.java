/*
 * Saves and reads one boolean, the circular-image flag, in the app's default shared preferences
 * under a constant key.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import constatns.Constants;

public class PreferenceData {

    public static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * A null flag throws NullPointerException when unboxed for putBoolean.
     */
    public static void setCircularImageFlag(Context ctx, Boolean flag) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putBoolean(Constants.PREF_STRING_circular, flag);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public static Boolean getCircularImageFlag(Context ctx) {
        // Returns false until the flag is first saved.
        return getSharedPreferences(ctx).getBoolean(Constants.PREF_STRING_circular, false);
    }
}
