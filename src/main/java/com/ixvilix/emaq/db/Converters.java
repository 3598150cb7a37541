/*
 * Static Gson helpers that turn JSON text into ArrayLists of Integer, Float or String and turn
 * those lists back into JSON, each call using a new Gson instance. Readers pair with writers as
 * fromString/fromArrayList, fromFloat/fromArrayList3 and fromString2/fromArrayList2, so "[1,2]"
 * read by one and written by the other comes back as "[1,2]".
 */
package com.ixvilix.emaq.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Converters {

    public static ArrayList<Integer> fromString(String value) {
        // The anonymous TypeToken keeps the element type at runtime, so Gson builds Integer
        // elements rather than its default Double for JSON numbers.
        Type listType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList(ArrayList<Integer> list) {
        return new Gson().toJson(list);
    }

    public static ArrayList<Float> fromFloat(String value) {
        Type listType = new TypeToken<ArrayList<Float>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList3(ArrayList<Float> list) {
        return new Gson().toJson(list);
    }

    public static ArrayList<String> fromString2(String value) {
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList2(ArrayList<String> list) {
        return new Gson().toJson(list);
    }
}
