/*
 * Writes a "medicines" file whose drugs table does not match what MedicineDatabase expects. The
 * test then checks that the first use through the DAO throws IllegalStateException. The message
 * must hold the expected table description, and it must name the cip13 and name columns with the
 * types and nullability written in the CREATE statement.
 */
package net.jalrelor.pilldroid.databases;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MedicineDatabaseSchemaTest {
    @Test
    public void aDrugsTableThatDiffersFromTheSchemaIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        // openOrCreateDatabase cannot make the file when the databases folder does not exist yet.
        context.getDatabasePath("medicines").getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("medicines"), null)) {
            db.execSQL("CREATE TABLE `drugs` (`_id` INTEGER NOT NULL, `cis` TEXT, `cip13` INTEGER, `cip7` TEXT, `administration_mode` TEXT, `name` TEXT NOT NULL, `presentation` TEXT, `label_group` TEXT, `generic_type` INTEGER, PRIMARY KEY(`_id`))");
            // The file holds no room_master_table; only the drugs table and the version are set.
            db.setVersion(1);
        }

        // The lambda covers both getInstance and the first query, so the refusal may come from
        // either step.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> MedicineDatabase.getInstance(context).getMedicineDao().findByCip13("3400935955838"));
        assertTrue(e.getMessage(), e.getMessage().contains("Expected:\nTableInfo{name='drugs', columns={"));
        assertTrue(e.getMessage(), e.getMessage().contains("name='cip13', type='INTEGER'"));
        assertTrue(e.getMessage(), e.getMessage().contains("name='name', type='TEXT', affinity='2', notNull=true"));
    }
}
