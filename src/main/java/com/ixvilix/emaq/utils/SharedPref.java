/*
 * Static helpers over the app's default SharedPreferences that store strings, and objects as Gson
 * JSON, under caller-given keys or the fixed key idinspec. Every write uses commit, which blocks
 * until the data is written, and its success flag is ignored. Readers fall back to an empty string
 * when a key is missing.
 */
package com.ixvilix.emaq.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvilix.emaq.db.entities.FormToSend;
import com.ixvilix.emaq.models.PendingInspection;

import java.util.ArrayList;
import java.util.List;

public class SharedPref {

    //Sirve para guardar un String en una key específica
    public static void saveData(Context context, String key, String value) {
        SharedPreferences mSharedPref = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor mEditor = mSharedPref.edit();
        mEditor.putString(key, value);
        mEditor.commit();
    }

    //Sirve para obtener el String asociado a la key
    public static String getData(Context context, String key) {
        String value = "";
        // A null context returns the empty string instead of throwing, and so does a missing key,
        // so callers cannot tell the two cases apart.
        if (context != null) {
            SharedPreferences mSharedPref = PreferenceManager
                    .getDefaultSharedPreferences(context);
            value = mSharedPref.getString(key, "");
        }
        return value;
    }

    public static void saveForm(Context context, String key, FormToSend value) {

        SharedPreferences mSharedPref = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor mEditor = mSharedPref.edit();
        // Gson turns a null form into the JSON text null, which loadForm reads back as null.
        mEditor.putString(key, new Gson().toJson(value));
        mEditor.commit();
    }

    public static FormToSend loadForm(Context context, String key) {

        SharedPreferences mSharedPref = PreferenceManager
                .getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = mSharedPref.getString(key, "");
        // For a missing key the JSON is empty and Gson returns null, so callers must handle a null
        // form.
        return gson.fromJson(json, FormToSend.class);
    }

    //<Objetos>SHARED PREFERENCES Objetos gson

    public static void setPreferenceObject(Context context, Object value, String key) {
        // Any serialization or storage exception is logged under the tag Error and swallowed, so
        // the caller gets no sign that the write failed.
        try {
            SharedPreferences mSharedPref = PreferenceManager
                    .getDefaultSharedPreferences(context);
            SharedPreferences.Editor mEditor = mSharedPref.edit();
            mEditor.putString(key, new Gson().toJson(value));
            mEditor.commit();
        } catch (Exception e) {
            Log.e("Error", "" + e.toString());

        }
    }

    /**
     * Parses the stored JSON as an ArrayList of PendingInspection and returns it typed as Object,
     * so callers must cast. An empty value or a parse failure returns null and shows a long Toast,
     * so this must run on a thread with a Looper.
     */
    public static Object getPreferenceObjectInspections(Context context, String key) {

        // Preferences are read through the application context, while the Toast still uses the
        // caller's context.
        SharedPreferences mSharedPref = PreferenceManager
                .getDefaultSharedPreferences(context.getApplicationContext());
        List<PendingInspection> obj;
        String json = mSharedPref.getString(key, "");
        Gson gson = new Gson();
        try {
            if (!json.isEmpty())
                obj = gson.fromJson(json, new TypeToken<ArrayList<PendingInspection>>() {
                }.getType());
            else {
                obj = null;
                Toast.makeText(context, "There is something error", Toast.LENGTH_LONG).show();  //Error
            }
        } catch (Exception e) {
            obj = null;
            Toast.makeText(context, "There is something error", Toast.LENGTH_LONG).show();  //Error

        }
        return obj;
    }

    public static void saveIdSelected(Context context, String id) {
        SharedPreferences mSharedPref = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor mEditor = mSharedPref.edit();
        // saveIdSelected and getIdSelected share the fixed key idinspec, so each save replaces the
        // previous selection.
        mEditor.putString("idinspec", id);
        mEditor.commit();
    }

    public static String getIdSelected(Context context) {
        String value = "";
        // Like getData, a null context or a missing key yields the empty string.
        if (context != null) {
            SharedPreferences mSharedPref = PreferenceManager
                    .getDefaultSharedPreferences(context);
            value = mSharedPref.getString("idinspec", "");
        }
        return value;

    }
}
