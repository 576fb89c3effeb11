/*
 * Keeps one process-wide Room database named "prescriptions" and hands out its PrescriptionDao. It
 * starts empty rather than from an asset, and queries may run on the main thread.
 */
package net.jalrelor.pilldroid.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;

import app.drugs.PrescriptionDao;

/**
 * The database class for the prescription (= entries) database
 */
public abstract class PrescriptionDatabase extends RoomDatabase {

    private static PrescriptionDatabase instance;

    public abstract PrescriptionDao getPrescriptionDao();

    public static PrescriptionDatabase getInstance(final Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    PrescriptionDatabase.class, "prescriptions")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    /**
     * Auto-migration spec with no overrides. PrescriptionMigration1To2 calls its onPostMigrate
     * hook after rebuilding the table, where it does no work.
     */
    static class EmptyCallback implements AutoMigrationSpec {
    }
}
