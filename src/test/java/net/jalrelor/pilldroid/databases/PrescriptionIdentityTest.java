/*
 * Builds a version 2 "prescriptions" file whose table has the same columns
 * PrescriptionDatabaseTest reads, with generic_type already in place. Its room_master_table holds
 * a different identity hash. Opening it through the DAO must throw IllegalStateException, and the
 * message must quote that stored hash. PrescriptionMigrationTest upgrades a version 1 file with
 * the same hash, so here only the version differs.
 */
package net.jalrelor.pilldroid.databases;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionIdentityTest {
    @Test
    public void aFileWithAnotherIdentityHashIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        // The file is built with the shared helper of PrescriptionMigrationTest; its statements
        // run in order, and then the version is set.
        PrescriptionMigrationTest.prescriptionsFile(context, 2,
                "CREATE TABLE `prescriptions` (`cis` TEXT NOT NULL, `cip13` TEXT, `name` TEXT, `administration_mode` TEXT, `presentation` TEXT, `stock` REAL, `take` REAL, `warning` INTEGER, `alert` INTEGER, `last_update` INTEGER, `label_group` TEXT, `generic_type` INTEGER, PRIMARY KEY(`cis`))",
                "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                "INSERT INTO room_master_table VALUES (42, '0123456789abcdef0123456789abcdef')");

        // The lambda covers both getInstance and count, so the refusal may come from either step.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> PrescriptionDatabase.getInstance(context).getPrescriptionDao().count());
        assertTrue(e.getMessage(), e.getMessage().contains("0123456789abcdef0123456789abcdef"));
    }
}
