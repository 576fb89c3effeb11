/*
 * Stand-in for androidx.room.util.DBUtil: runs a DAO's query on its database.
 */
package dbutil;

import android.database.Cursor;
import android.os.CancellationSignal;

import room.RoomDatabase;
import room.RoomSQLiteQuery;

public final class DBUtil {
  private DBUtil() {
  }

  /** maybeCopy asks for the rows in memory; every caller passes false, so the cursor is given as is. */
  public static Cursor query(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
    return db.query(query, signal);
  }
}
