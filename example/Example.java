/*
 * Walks the app's data and scanning paths in order and prints each result. It looks three CIP13
 * codes up in the drugs index, turns two of the drugs found into prescriptions, then inserts,
 * lists, finds, updates and deletes them through the prescription DAO. Last, it draws ibuprofen's
 * CIP13 as a QR code and reads it back. The later steps use the drugs found first, so the lookups
 * must run before anything else.
 */
import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.IntStream;

import app.drugs.DrugDao;
import app.drugs.PrescriptionDao;
import app.qrcode.QRCodeReader;
import model.Drug;
import model.Prescription;
import net.jalrelor.pilldroid.databases.MedicineDatabase;
import net.jalrelor.pilldroid.databases.PrescriptionDatabase;

/**
 * A short run through every job, in the app's host (Robolectric): it prints what each one gives.
 * No test: it checks nothing. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        DrugDao drugs = MedicineDatabase.getInstance(context).getMedicineDao();
        // MedicineDatabaseTest shows the last code matches no drug, so its line prints null.
        for (String cip13 : new String[] {"3400935955838", "3400930012345", "3400000000000"}) {
            Drug drug = drugs.findByCip13(cip13);
            System.out.println("drug " + cip13 + ": " + (drug == null ? null
                    : drug.getName() + " (CIS " + drug.getCis() + ", " + drug.getAdministrationMode() + ")"));
        }

        PrescriptionDao prescriptions = PrescriptionDatabase.getInstance(context).getPrescriptionDao();
        Drug paracetamol = drugs.findByCip13("3400935955838");
        Drug ibuprofen = drugs.findByCip13("3400936403116");
        // Both rows go in through one insert call, with stocks of 16 and 30 and the take of 1 that
        // prescription() sets.
        prescriptions.insert(prescription(paracetamol, 16f), prescription(ibuprofen, 30f));
        System.out.println("added 2 prescriptions, count " + prescriptions.count());
        for (Prescription p : prescriptions.getAll()) {
            System.out.println("listed: " + p.getName() + ", stock " + p.getStock());
        }
        Prescription found = prescriptions.findByCip13("3400935955838");
        System.out.println("found by CIP13 3400935955838: " + found.getName() + ", stock " + found.getStock());
        // One intake is the stock minus the take, so paracetamol goes from 16 to 15; update then
        // writes the stored row with the same cis.
        found.setStock(found.getStock() - found.getTake());
        prescriptions.update(found);
        System.out.println("updated after a take: stock " + prescriptions.findByCip13("3400935955838").getStock()
                + ", count " + prescriptions.count());
        // The row is matched by its cis, so the count drops by one.
        prescriptions.delete(found);
        System.out.println("deleted " + found.getName() + ", count " + prescriptions.count());

        BitMatrix code = new QRCodeWriter().encode(ibuprofen.getCip13(), BarcodeFormat.QR_CODE, 200, 200);
        // Pixels are row-major: index i is x = i % 200, y = i / 200, so i = 401 is (1, 2). Set
        // modules become opaque black and the rest opaque white.
        int[] pixels = IntStream.range(0, 200 * 200).map(i -> code.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF).toArray();
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        System.out.println("QR code of " + ibuprofen.getCip13() + " read as: " + new QRCodeReader().decode(image).getText());
    }

    /**
     * Copies the drug's cis, CIP13 and name into a new row; warning, alert and the other fields
     * stay null.
     */
    private static Prescription prescription(Drug drug, float stock) {
        Prescription p = new Prescription();
        p.setCis(drug.getCis());
        p.setCip13(drug.getCip13());
        p.setName(drug.getName());
        p.setStock(stock);
        p.setTake(1f);
        p.setLastUpdate(System.currentTimeMillis());
        return p;
    }
}
