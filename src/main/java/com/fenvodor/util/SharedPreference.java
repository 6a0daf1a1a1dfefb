/*
 * Gives the whole app one store of strings, booleans and longs, kept in the private preferences
 * file HOME_PREFS. Each method reopens the file through MyApplication.getContext(), so it works
 * only after MyApplication.onCreate has stored the context. Each write uses commit(), which saves
 * to disk synchronously before returning. Reads of missing keys return "0", false or 0.
 */
package com.fenvodor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    public static final String PREFS_NAME = "HOME_PREFS";
    public static final String PREFS_KEY = "HOME_PREFS_String";
    /**
     * Created eagerly when the class loads; the instance itself holds no state.
     */
    private static SharedPreference pref = new SharedPreference();

    public static SharedPreference getInstance() {
        return pref;
    }

    public void save(String key, String text) {

        Context context = MyApplication.getContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(key, text);
        editor.commit();
    }

    public String getValue(String key) {

        Context context = MyApplication.getContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The "0" default for a missing key is what NetworkCall and imageUploadNetworkCall test
        // for when they decide whether a language or currency has been stored.
        return settings.getString(key, "0");
    }

    public boolean getBoolean(String key) {

        Context context = MyApplication.getContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean text) {

        Context context = MyApplication.getContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(key, text);
        editor.commit();
    }

    public void saveLong(String key, long text) {

        Context context = MyApplication.getContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putLong(key, text);
        editor.commit();
    }

    public long getLong(String key) {

        Context context = MyApplication.getContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getLong(key, 0);
    }

    /**
     * After removal, getValue for that key returns the default "0" again.
     */
    public void removeValue(String key) {
        Context context = MyApplication.getContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.remove(key);
        editor.commit();
    }

    /**
     * Removes every key in the file, including security_key, id_language and id_currency.
     */
    public void clearSharedPreference() {

        Context context = MyApplication.getContext();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

            /* Clear all data */
        editor.clear(); //clear all stored data
        editor.commit(); //commit changes
    }
}
