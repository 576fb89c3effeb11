/*
 * Stand-in for androidx.room.RoomSQLiteQuery: a query and its arguments, taken from a small pool
 * (one kept per argument capacity) and given back after use.
 */
package room;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public final class RoomSQLiteQuery {
  private static final TreeMap<Integer, RoomSQLiteQuery> POOL = new TreeMap<>();

  private final String[] bindings;
  String sql;
  private int argCount;

  private RoomSQLiteQuery(int capacity) {
    bindings = new String[capacity];
  }

  public static RoomSQLiteQuery acquire(String sql, int argCount) {
    RoomSQLiteQuery query;
    synchronized (POOL) {
      Map.Entry<Integer, RoomSQLiteQuery> pooled = POOL.ceilingEntry(argCount);
      query = pooled == null ? new RoomSQLiteQuery(argCount) : POOL.remove(pooled.getKey());
    }
    Arrays.fill(query.bindings, null);
    query.sql = sql;
    query.argCount = argCount;
    return query;
  }

  public void bindNull(int index) {
    bindings[index - 1] = null;
  }

  public void bindString(int index, String value) {
    bindings[index - 1] = value;
  }

  String[] args() {
    return Arrays.copyOf(bindings, argCount);
  }

  public void release() {
    synchronized (POOL) {
      POOL.put(bindings.length, this);
    }
  }
}
