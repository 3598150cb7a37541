/*
 * Static shortcut that returns the EmaqDb supplied by App.getDB().
 */
package com.ixvilix.emaq.db;

import com.ixvilix.emaq.utils.App;

public class DbInstance {

    public static EmaqDb getInstance(){
        return App.getDB();
    }
}
