/*
 * Builds a version 1 "prescriptions" file whose table names its last column genetic_type, and
 * fills it with two rows. It then opens the file through PrescriptionDatabase, which must upgrade
 * it and keep both rows. The test checks that the genetic_type values now read as genericType, and
 * that the file on disk has reached version 2 with a new identity hash. The static helper is also
 * used by PrescriptionIdentityTest.
 */
package net.jalrelor.pilldroid.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import model.Prescription;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionMigrationTest {
    /** Puts a "prescriptions" file of that version, made by those statements, in place. */
    static void prescriptionsFile(Context context, int version, String... sql) {
        // openOrCreateDatabase cannot make the file when the databases folder does not exist yet.
        context.getDatabasePath("prescriptions").getParentFile().mkdirs();
        // try-with-resources closes the file, so the database opened later starts from what is on
        // disk.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("prescriptions"), null)) {
            for (String statement : sql) {
                db.execSQL(statement);
            }
            // The version is set after all statements have run, so the file is finished when it is
            // marked.
            db.setVersion(version);
        }
    }

    @Test
    public void aVersion1FileIsUpgradedWithItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The stock 16 is written as an integer into a REAL column; ibuprofen's genetic_type is
        // NULL.
        prescriptionsFile(context, 1,
                "CREATE TABLE `prescriptions` (`cis` TEXT NOT NULL, `cip13` TEXT, `name` TEXT, `administration_mode` TEXT, `presentation` TEXT, `stock` REAL, `take` REAL, `warning` INTEGER, `alert` INTEGER, `last_update` INTEGER, `label_group` TEXT, `genetic_type` INTEGER, PRIMARY KEY(`cis`))",
                "INSERT INTO prescriptions (cis, cip13, stock, genetic_type) VALUES ('61266250', '3400935955838', 16, 1), ('60234100', '3400936403116', 30, NULL)",
                "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                "INSERT INTO room_master_table VALUES (42, '0123456789abcdef0123456789abcdef')");

        // The first use through the DAO is what opens the file and starts the upgrade from 1 to 2.
        List<Prescription> all = PrescriptionDatabase.getInstance(context).getPrescriptionDao().getAll();

        assertEquals(2, all.size());
        Prescription paracetamol = all.get(0).getCis().equals("61266250") ? all.get(0) : all.get(1);
        Prescription ibuprofen = paracetamol == all.get(0) ? all.get(1) : all.get(0);
        // The value 1 from genetic_type reads back as genericType, and NULL stays null.
        assertEquals(Integer.valueOf(1), paracetamol.getGenericType());
        // SQLite stored the integer 16 as a real number, so it reads back as 16f.
        assertEquals(Float.valueOf(16f), paracetamol.getStock());
        assertEquals("3400936403116", ibuprofen.getCip13());
        assertNull(ibuprofen.getGenericType());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("prescriptions").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor hash = db.rawQuery("SELECT identity_hash FROM room_master_table", null)) {
            hash.moveToFirst();
            // The hash written into the version 1 file has been replaced by this fixed value.
            assertEquals("5d25ce5aa04f81e6c61efbdabce94266", hash.getString(0));
            // The file's version is now 2, so a later open does not upgrade it again.
            assertEquals(2, db.getVersion());
        }
    }
}
