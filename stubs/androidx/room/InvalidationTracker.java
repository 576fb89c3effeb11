/*
 * Stand-in for androidx.room.InvalidationTracker: nothing in this code observes a table, so it
 * only holds the tables and the database once it is open.
 */
package androidx.room;

import java.util.Map;
import java.util.Set;

import n0.i_2;
import room.RoomDatabase;

public class InvalidationTracker {
  final RoomDatabase database;
  final String[] tables;
  volatile i_2 openDatabase;

  public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables,
      Map<String, Set<String>> viewTables, String... tables) {
    this.database = database;
    this.tables = tables;
  }

  public void open(i_2 db) {
    openDatabase = db;
  }
}
