/*
 * Stand-in for the Room runtime's open-database wrapper (SupportSQLiteDatabase), under the short
 * name the generated code uses: a thin layer over Android's own SQLiteDatabase.
 */
package n0;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import sqlite.SupportSQLiteStatement;

public class i_2 {
  final SQLiteDatabase database;

  i_2(SQLiteDatabase database) {
    this.database = database;
  }

  /** Runs one SQL statement that returns no rows, with its values bound in order. */
  public void g(String sql, Object... bindArgs) {
    database.execSQL(sql, bindArgs);
  }

  /** Runs a query; each argument, null included, is bound at its index from 1. */
  public Cursor query(String sql, String[] args, CancellationSignal signal) {
    return database.rawQueryWithFactory((db, driver, editTable, query) -> {
      for (int i = 0; args != null && i < args.length; i++) {
        if (args[i] == null) {
          query.bindNull(i + 1);
        } else {
          query.bindString(i + 1, args[i]);
        }
      }
      return new SQLiteCursor(driver, editTable, query);
    }, sql, null, null, signal);
  }

  public SupportSQLiteStatement compileStatement(String sql) {
    return new SupportSQLiteStatement(database.compileStatement(sql));
  }

  public void beginTransaction() {
    database.beginTransaction();
  }

  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  public void endTransaction() {
    database.endTransaction();
  }
}
