/*
 * Opens the drugs index through MedicineDatabase and reads known rows by CIP13, including one with
 * empty columns. It also checks that an unknown code or null gives null. Last, it opens the
 * "medicines" file directly, read-only, and checks the identity_hash stored in room_master_table.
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

import app.drugs.DrugDao;
import model.Drug;

@RunWith(RobolectricTestRunner.class)
public class MedicineDatabaseTest {
    @Test
    public void findsDrugsByCip13InTheDatabaseCopiedFromTheAsset() {
        Context context = RuntimeEnvironment.getApplication();
        DrugDao dao = MedicineDatabase.getInstance(context).getMedicineDao();

        Drug paracetamol = dao.findByCip13("3400935955838");
        // The fields of this row are checked one by one, so renaming a column breaks one of these
        // asserts.
        assertEquals(Integer.valueOf(1), paracetamol.getId());
        assertEquals("61266250", paracetamol.getCis());
        assertEquals("3400935955838", paracetamol.getCip13());
        assertEquals("3595583", paracetamol.getCip7());
        assertEquals("orale", paracetamol.getAdministrationMode());
        assertEquals("PARACETAMOL 500 mg, comprimé", paracetamol.getName());
        assertEquals("plaquette(s) thermoformée(s) PVC-aluminium de 16 comprimé(s)", paracetamol.getPresentation());
        assertEquals("PARACETAMOL 500 mg", paracetamol.getLabelGroup());
        assertEquals(Integer.valueOf(1), paracetamol.getGenericType());

        Drug cream = dao.findByCip13("3400930012345");
        assertEquals("68492371", cream.getCis());
        assertEquals("DIPROSONE 0,05 %, crème", cream.getName());
        // Empty columns come back as null, not as "" or 0.
        assertNull(cream.getLabelGroup());
        assertNull(cream.getGenericType());

        assertNull(dao.findByCip13("3400000000000"));
        // A null argument returns null, not an exception.
        assertNull(dao.findByCip13(null));

        // Opens the file by path after the DAO has used it, so this reads what that open left on
        // disk.
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(context.getDatabasePath("medicines").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor hash = copy.rawQuery("SELECT identity_hash FROM room_master_table", null)) {
            hash.moveToFirst();
            // The stored hash must equal this fixed value.
            assertEquals("96dc5c4ccb337047e323d613eb86bdd1", hash.getString(0));
        }
    }
}
