/*
 * Wraps a private SharedPreferences file named "USER PREFS" that holds a single string under the
 * key isFirstTimeLoading.
 */
package com.pelbevex.otgforallandroid;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    /**
     * One editor is created in the constructor and reused for every write.
     */
    public SharedPreferences.Editor prefEditor;

    // Variables Name

    public String isFirstTimeLoading = "isFirstTimeLoading";

    public AppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    public String getIsFirstTimeLoading() {
        // Returns an empty string when no value has been stored.
        return appSharedPref.getString(isFirstTimeLoading,"");
    }

    public void setIsFirstTimeLoading(String value) {
        prefEditor.putString(isFirstTimeLoading,value);
        // commit writes synchronously on the calling thread; its success result is ignored.
        prefEditor.commit();
    }

}
