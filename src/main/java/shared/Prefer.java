/*
 * Wraps SharedPreferences so callers never handle a missing store or a failed read. prefs is null
 * when the default store could not be opened, and every getter then returns the caller's default.
 * Writes go through set, which commits at once and reports success as a boolean.
 */
package shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefer {
    private SharedPreferences prefs = null;

    public Prefer(Context c) {
        try {
            prefs = PreferenceManager.getDefaultSharedPreferences(c);
        } catch (Exception x) {
            prefs = null;
        }
    }

    public Prefer(SharedPreferences pref) {
        prefs = pref;
    }

    public boolean set(String itemName, String itemValue) {
        // Returns false when there is no store; a failed edit or commit also returns false, after
        // printing the stack trace.
        boolean result = prefs != null;
        if (result) {
            try {
                SharedPreferences.Editor spe = prefs.edit();
                spe.putString(itemName, itemValue);
                spe.commit();
            } catch (Exception x) {
                x.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    public int get(String itemName, int itemDef) {
        int result = itemDef;
        if (prefs != null) {
            try {
                // A key stored under another type, such as a String value, makes getInt throw a
                // ClassCastException, and the default is returned.
                result = prefs.getInt(itemName, itemDef);
            } catch (Exception x) {
                x.printStackTrace();
                result = itemDef;
            }
        }
        return result;
    }

    public float get(String itemName, float itemDef) {
        float result = itemDef;
        if (prefs != null) {
            try {
                result = prefs.getFloat(itemName, itemDef);
            } catch (Exception x) {
                x.printStackTrace();
                result = itemDef;
            }
        }
        return result;
    }

    /**
     * WallpaperDrawer reads all its settings through this overload and parses the text itself.
     */
    public String get(String itemName, String itemDef) {
        String result = itemDef;
        if (prefs != null) {
            try {
                result = prefs.getString(itemName, itemDef);
            } catch (Exception x) {
                x.printStackTrace();
                result = itemDef;
            }
        }
        return result;
    }
}
