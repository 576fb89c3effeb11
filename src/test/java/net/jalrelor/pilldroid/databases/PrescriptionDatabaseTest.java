/*
 * Covers the prescription DAO in the order a user would meet it. Insert, count, find by CIP13 and
 * list come first, then a batch insert that breaks the cis key, then update and delete. All tests
 * share one DAO taken from PrescriptionDatabase.getInstance. The @After method deletes every row,
 * so each test can expect an empty table at the start.
 */
package net.jalrelor.pilldroid.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.drugs.PrescriptionDao;
import model.Prescription;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionDatabaseTest {
    /**
     * Each test object gets its own field, but the rows live in the database file, which is why
     * emptyTheTable is needed.
     */
    private final PrescriptionDao dao = PrescriptionDatabase.getInstance(RuntimeEnvironment.getApplication()).getPrescriptionDao();

    /**
     * Sets only the key, the CIP13 and the stock, so the other columns are written as null.
     */
    private static Prescription prescription(String cis, String cip13, Float stock) {
        Prescription p = new Prescription();
        p.setCis(cis);
        p.setCip13(cip13);
        p.setStock(stock);
        return p;
    }

    /**
     * Fills every column with a distinct value, so a column mixed up on the way in or out fails an
     * assert.
     */
    private static Prescription paracetamol() {
        Prescription p = prescription("61266250", "3400935955838", 16.5f);
        p.setName("PARACETAMOL 500 mg, comprimé");
        p.setAdministrationMode("orale");
        p.setPresentation("plaquette(s) de 16 comprimé(s)");
        p.setTake(1.5f);
        p.setWarning(14);
        p.setAlert(7);
        p.setLastUpdate(1765843200000L);
        p.setLabelGroup("PARACETAMOL 500 mg");
        p.setGenericType(1);
        return p;
    }

    /**
     * Deletes each listed row by its cis; without this step the next test's count of 0 would fail.
     */
    @After
    public void emptyTheTable() {
        for (Prescription p : dao.getAll()) {
            dao.delete(p);
        }
    }

    @Test
    public void addsFindsAndListsPrescriptions() {
        assertEquals(0, dao.count());
        assertTrue(dao.getAll().isEmpty());

        // The second row has only a cis, which shows that no other column is required.
        dao.insert(paracetamol(), prescription("60234100", null, null));
        assertEquals(2, dao.count());

        Prescription found = dao.findByCip13("3400935955838");
        assertEquals("61266250", found.getCis());
        assertNull(dao.findByCip13("3400000000000"));
        // This returns null even though a stored row has a null CIP13, so null never matches that
        // row.
        assertNull(dao.findByCip13(null));

        List<Prescription> all = dao.getAll();
        assertEquals(2, all.size());
        // The order of getAll is not relied on; the rows are told apart by cis.
        Prescription full = all.get(0).getCis().equals("61266250") ? all.get(0) : all.get(1);
        Prescription empty = full == all.get(0) ? all.get(1) : all.get(0);
        assertEquals("3400935955838", full.getCip13());
        assertEquals("PARACETAMOL 500 mg, comprimé", full.getName());
        assertEquals("orale", full.getAdministrationMode());
        assertEquals("plaquette(s) de 16 comprimé(s)", full.getPresentation());
        assertEquals(Float.valueOf(16.5f), full.getStock());
        assertEquals(Float.valueOf(1.5f), full.getTake());
        assertEquals(Integer.valueOf(14), full.getWarning());
        assertEquals(Integer.valueOf(7), full.getAlert());
        assertEquals(Long.valueOf(1765843200000L), full.getLastUpdate());
        assertEquals("PARACETAMOL 500 mg", full.getLabelGroup());
        assertEquals(Integer.valueOf(1), full.getGenericType());
        assertEquals("60234100", empty.getCis());
        assertNull(empty.getCip13());
        assertNull(empty.getStock());
        assertNull(empty.getLastUpdate());
        assertNull(empty.getGenericType());
    }

    @Test
    public void aBatchWithAStoredCisIsRefusedWhole() {
        dao.insert(paracetamol());

        // The second row reuses the stored cis 61266250 and fails. The first row, cis 60234100, is
        // not kept either, so the count stays 1 and the stored stock stays 16.5.
        assertThrows(SQLiteConstraintException.class,
                () -> dao.insert(prescription("60234100", "3400936403116", 30f), prescription("61266250", "3400935955839", 2f)));
        assertEquals(1, dao.count());
        assertNull(dao.findByCip13("3400936403116"));
        assertEquals(Float.valueOf(16.5f), dao.findByCip13("3400935955838").getStock());
    }

    @Test
    public void updatesTheRowWithTheSameCisAndDeletesIt() {
        dao.insert(paracetamol(), prescription("60234100", "3400936403116", 30f));

        Prescription taken = paracetamol();
        taken.setStock(15f);
        // Rows are matched by cis. Paracetamol goes from 16.5 to 15, while cis 99999999 matches
        // nothing and adds no row. Ibuprofen keeps 30 even though its CIP13 matches, which shows
        // the CIP13 is not used to match.
        dao.update(taken, prescription("99999999", "3400936403116", 0f));
        assertEquals(Float.valueOf(15f), dao.findByCip13("3400935955838").getStock());
        assertEquals(Float.valueOf(30f), dao.findByCip13("3400936403116").getStock());
        assertEquals(2, dao.count());

        // taken is a separate object; it still removes the stored row because its cis matches, so
        // the count goes from 2 to 1.
        dao.delete(taken);
        assertNull(dao.findByCip13("3400935955838"));
        assertEquals(1, dao.count());
    }
}
