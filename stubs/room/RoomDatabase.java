/*
 * Stand-in for androidx.room.RoomDatabase: the side of the Room runtime that the DAOs call, its
 * queries and transactions, run on the database that the open helper opens on first use.
 */
package room;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import n0.i_2;
import n0.j_2;
import sqlite.SupportSQLiteStatement;

public abstract class RoomDatabase {
  protected j_2 openHelper;
  protected boolean allowMainThreadQueries;

  /** Nothing to check: no suspending transactions exist here. */
  public void assertNotSuspendingTransaction() {
  }

  public void beginTransaction() {
    database().beginTransaction();
  }

  public void setTransactionSuccessful() {
    database().setTransactionSuccessful();
  }

  public void endTransaction() {
    database().endTransaction();
  }

  public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
    return database().query(query.sql, query.args(), signal);
  }

  SupportSQLiteStatement compileStatement(String sql) {
    return database().compileStatement(sql);
  }

  private i_2 database() {
    if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
      throw new IllegalStateException("Cannot access the database on the main thread: it was not built to allow it");
    }
    return openHelper.getWritableDatabase();
  }
}
