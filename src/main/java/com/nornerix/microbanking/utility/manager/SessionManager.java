/*
 * Stores per-permission first-time flags in the default shared preferences, keyed by the
 * permission string, and a permission never written reads as true. Each write creates an editor,
 * commits it synchronously and then drops it.
 */
package com.nornerix.microbanking.utility.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class SessionManager {
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void firstTimeAskingPermission(String permission, Boolean isFirstTime) {
        doEdit();

        if (editor != null) {
            editor.putBoolean(permission, isFirstTime);
            doCommit();
        }
    }

    boolean isFirstTimeAskingPermission(String permission) {
        return sharedPreferences.getBoolean(permission, true);
    }

    void doEdit() {
        if (editor == null)
            editor = sharedPreferences.edit();
    }

    void doCommit() {
        if (editor != null) {
            // Nulling the editor after the commit makes the next doEdit create a fresh one.
            editor.commit();
            editor = null;
        }
    }
}
