package net.jalrelor.pilldroid.databases;

import android.content.Context;

import app.drugs.PrescriptionDao;
import j0.p_2;
import j0.q_2;

/**
 * The database class for the prescription (= entries) database
 */
public abstract class PrescriptionDatabase extends q_2 {

    private static PrescriptionDatabase instance;

    public abstract PrescriptionDao getPrescriptionDao();

    /**
     * Builds one shared instance on first call. It uses the application context so the static
     * field holds no Activity.
     */
    public static PrescriptionDatabase getInstance(final Context context) {
        if (instance == null) {
            instance = p_2.a(context.getApplicationContext(),
                    PrescriptionDatabase.class, "prescriptions")
                    .a()
                    .b();
        }
        return instance;
    }

    static class EmptyCallback implements k0.a_2 {
    }
}
