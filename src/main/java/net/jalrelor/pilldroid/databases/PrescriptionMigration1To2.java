/*
 * Rebuilds the prescriptions table for version 2: it creates a new table, copies every row, drops
 * the old table and renames the copy into its place. Each statement depends on the one before, and
 * the spec's onPostMigrate hook runs last.
 */
package net.jalrelor.pilldroid.databases;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration of the prescriptions table from version 1 to 2
 */
final class PrescriptionMigration1To2 extends Migration {
    /**
     * Spec whose onPostMigrate runs at the end of migrate. EmptyCallback adds nothing, so the hook
     * does no work.
     */
    private final AutoMigrationSpec callback = new PrescriptionDatabase.EmptyCallback();

    public PrescriptionMigration1To2() {
        // Applies only when a file at version 1 is opened at version 2.
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_prescriptions` (`cis` TEXT NOT NULL, `cip13` TEXT, `name` TEXT, `administration_mode` TEXT, `presentation` TEXT, `stock` REAL, `take` REAL, `warning` INTEGER, `alert` INTEGER, `last_update` INTEGER, `label_group` TEXT, `generic_type` INTEGER, PRIMARY KEY(`cis`))");
        // The old table's genetic_type column is read, and its values land in generic_type. If the
        // version-1 table lacks any listed column, this statement throws and the migration stops.
        db.execSQL("INSERT INTO `_new_prescriptions` (`cis`,`cip13`,`name`,`administration_mode`,`presentation`,`stock`,`take`,`warning`,`alert`,`last_update`,`label_group`,`generic_type`) SELECT `cis`,`cip13`,`name`,`administration_mode`,`presentation`,`stock`,`take`,`warning`,`alert`,`last_update`,`label_group`,`genetic_type` FROM `prescriptions`");
        // The drop must follow the copy, and the rename must follow the drop, because two tables
        // named prescriptions cannot exist at once.
        db.execSQL("DROP TABLE `prescriptions`");
        db.execSQL("ALTER TABLE `_new_prescriptions` RENAME TO `prescriptions`");
        callback.onPostMigrate(db);
    }
}
