package net.jalrelor.pilldroid.databases;

import android.content.Context;

import app.drugs.DrugDao;
import j0.p_2;
import j0.q_2;

/**
 * The database class for the drugs index
 */
public abstract class MedicineDatabase extends q_2 {

    private static MedicineDatabase instance;

    public abstract DrugDao getMedicineDao();

    /**
     * Builds one shared instance on first call. It uses the application context so the static
     * field never holds an Activity.
     */
    public static MedicineDatabase getInstance(final Context context) {
        if (instance == null) {
            instance = p_2.a(context.getApplicationContext(),
                    MedicineDatabase.class, "medicines")
                    .c("drugs.db")
                    .a()
                    .b();
        }
        return instance;
    }
}
