/*
 * Stand-in for the Room runtime's DBUtil, under the short name the generated code uses: drops the
 * FTS sync triggers left in a database.
 */
package l0;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import n0.i_2;

public final class b_2 {
  private b_2() {
  }

  public static void a(i_2 db) {
    List<String> triggers = new ArrayList<>();
    try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'", null, null)) {
      while (cursor.moveToNext()) {
        if (cursor.getString(0).startsWith("room_fts_content_sync_")) {
          triggers.add(cursor.getString(0));
        }
      }
    }
    for (String trigger : triggers) {
      db.g("DROP TRIGGER IF EXISTS `" + trigger + "`");
    }
  }
}
