/*
 * Keeps one process-wide Room database named "medicines" and hands out its DrugDao. The first open
 * seeds it by copying the bundled asset drugs.db, and queries may run on the main thread.
 */
package net.jalrelor.pilldroid.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.drugs.DrugDao;

/**
 * The database class for the drugs index
 */
public abstract class MedicineDatabase extends RoomDatabase {

    private static MedicineDatabase instance;

    public abstract DrugDao getMedicineDao();

    public static MedicineDatabase getInstance(final Context context) {
        // The builder runs only on the first call. Later calls return the same instance whatever
        // context they pass, and the application context is taken so no activity is held.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    MedicineDatabase.class, "medicines")
                    .createFromAsset("drugs.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
