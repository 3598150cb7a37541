/*
 * Application subclass that, at startup, keeps itself and a Room database in static fields so any
 * code can reach them through getContext and getDB; both return null until onCreate has run.
 */
package com.ixvilix.emaq.utils;

import android.app.Application;

import androidx.room.Room;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvilix.emaq.db.EmaqDb;

public class App extends Application {
	private static App context;
    private static EmaqDb db;

    @Override
	public void onCreate() {
		super.onCreate();
		context = this;
        FirebaseAnalytics.getInstance(this);
		// If the schema version changes with no migration defined, Room drops and rebuilds this
		// database, so stored rows are lost.
		db = Room.databaseBuilder(getContext(),
                EmaqDb.class, "dely-database")
                .fallbackToDestructiveMigration()
                .build();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
	}

    public static EmaqDb getDB() {
	    return db;
    }

	public static App getContext() {
		return context;
	}
}
