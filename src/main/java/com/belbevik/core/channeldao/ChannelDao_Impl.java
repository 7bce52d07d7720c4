/*
 * Stores and reads ChannelData records in the ChannelData table through a Room RoomDatabase. The
 * constructor builds three statement adapters once. Each one turns a ChannelData into bound SQL
 * parameters: one inserts or replaces, one deletes by id and one updates by id, and the write
 * methods run them inside a transaction. Each read method acquires a pooled query and binds its
 * argument. It then walks the cursor and rebuilds ChannelData objects from the seven columns,
 * building each with position and catename and filling the rest through setters, and finally
 * closes the cursor and releases the query. Booleans are stored as 1 or 0 and null strings as SQL
 * NULL.
 */
package com.belbevik.core.channeldao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method runs its SQL on the calling thread and returns only when the statement or query has
 * finished.
 */
public final class ChannelDao_Impl implements ChannelDao {
  /**
   * Shared by all three adapters and every query; transactions and the open connection come from
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused; it compiles its INSERT statement from createQuery and rebinds it for
   * each entity written.
   */
  private final EntityInsertionAdapter<ChannelData> __insertionAdapterOfChannelData;

  private final EntityDeletionOrUpdateAdapter<ChannelData> __deletionAdapterOfChannelData;

  private final EntityDeletionOrUpdateAdapter<ChannelData> __updateAdapterOfChannelData;

  public ChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelData = new EntityInsertionAdapter<ChannelData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key is
        // removed and this one written in its place, so inserting a channel that is already stored
        // overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `ChannelData` (`position`,`catename`,`id`,`isLike`,`type`,`param`,`lock`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelData value) {
        // Placeholders are numbered from 1 in the column order of the INSERT above; reordering one
        // list without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getPosition());
        // Null strings are bound as NULL explicitly because bindString does not take null; the
        // same pattern repeats for id, type and param.
        if (value.getCatename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatename());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // turn any nonzero value back into true.
        _tmp = value.isLike() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getParam() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParam());
        }
        // lock is stored as the plain int from getLock, so any value such as 2 is kept unchanged,
        // unlike isLike which is squeezed to 0 or 1.
        stmt.bindLong(7, value.getLock());
      }
    };
    this.__deletionAdapterOfChannelData = new EntityDeletionOrUpdateAdapter<ChannelData>(__db) {
      @Override
      public String createQuery() {
        // Only id decides which row goes; every other field of the passed object is ignored. A
        // null id binds NULL, and since id = NULL is never true in SQL, nothing is deleted.
        return "DELETE FROM `ChannelData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The same shape as the insertion adapter but with eight parameters: seven new column values
    // followed by the key used in the WHERE clause.
    this.__updateAdapterOfChannelData = new EntityDeletionOrUpdateAdapter<ChannelData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. Because setTransactionSuccessful is then
        // skipped in upDate, every update in that batch is rolled back.
        return "UPDATE OR ABORT `ChannelData` SET `position` = ?,`catename` = ?,`id` = ?,`isLike` = ?,`type` = ?,`param` = ?,`lock` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelData value) {
        stmt.bindLong(1, value.getPosition());
        if (value.getCatename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatename());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        final int _tmp;
        _tmp = value.isLike() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getParam() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParam());
        }
        stmt.bindLong(7, value.getLock());
        // The id is bound twice. Parameter 3 writes it and parameter 8 selects the row, so the
        // stored row keeps its id, and an object whose id matches no stored row changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final ChannelData... datas) {
    // Fails fast when called inside a coroutine-based Room transaction, where this blocking
    // transaction would not take part in it.
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch in one transaction makes it all-or-nothing and lets SQLite commit once
    // instead of once per row.
    __db.beginTransaction();
    try {
      // Runs the bound INSERT once per element, in array order; an empty array writes nothing and
      // commits an empty transaction.
      __insertionAdapterOfChannelData.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends. It commits only if setTransactionSuccessful
      // ran; if the third of five inserts throws, the first two are rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChannelData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here, so a caller cannot tell
      // whether a row existed.
      __deletionAdapterOfChannelData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upDate(final ChannelData... datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies each element in turn; the summed count of updated rows is discarded, so updating
      // unknown ids is silent.
      __updateAdapterOfChannelData.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChannelData> getAll() {
    // Rows come back in ascending position; rows with equal positions have no defined order among
    // themselves.
    final String _sql = "SELECT * FROM ChannelData ORDER BY position";
    // Acquired from a shared pool with zero arguments; it must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // immediately instead of reading the wrong data.
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      // Sized from the row count so the list does not grow while filling; no rows yields an empty
      // list, never null.
      final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelData _item;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpCatename;
        _tmpCatename = _cursor.getString(_cursorIndexOfCatename);
        // The constructor takes only position and catename; id, isLike, type, param and lock are
        // filled by the setters that follow.
        _item = new ChannelData(_tmpPosition,_tmpCatename);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLike);
        // Any nonzero stored value reads as true, so both 1 and 5 give true and only 0 gives
        // false.
        _tmpIsLike = _tmp != 0;
        _item.setLike(_tmpIsLike);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpParam;
        _tmpParam = _cursor.getString(_cursorIndexOfParam);
        _item.setParam(_tmpParam);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _item.setLock(_tmpLock);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws; the cursor is closed before the pooled query is
      // released back.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChannelData findChannelById(String id) {
    // LIMIT 1 stops after the first match; the read and mapping mirror getAll but for at most one
    // row.
    final String _sql = "SELECT * from ChannelData where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and id = NULL matches no row in SQL, so a null argument always yields
    // a null result.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final ChannelData _result;
      // moveToFirst is false on an empty cursor, which is the only path to a null return; callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpCatename;
        _tmpCatename = _cursor.getString(_cursorIndexOfCatename);
        _result = new ChannelData(_tmpPosition,_tmpCatename);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp != 0;
        _result.setLike(_tmpIsLike);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpParam;
        _tmpParam = _cursor.getString(_cursorIndexOfParam);
        _result.setParam(_tmpParam);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _result.setLock(_tmpLock);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChannelData findChannelByName(String name) {
    // There is no ORDER BY, so if several rows share a catename, SQLite decides which one is
    // returned.
    final String _sql = "SELECT * from ChannelData where catename = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final ChannelData _result;
      if(_cursor.moveToFirst()) {
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpCatename;
        _tmpCatename = _cursor.getString(_cursorIndexOfCatename);
        _result = new ChannelData(_tmpPosition,_tmpCatename);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp != 0;
        _result.setLike(_tmpIsLike);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpParam;
        _tmpParam = _cursor.getString(_cursorIndexOfParam);
        _result.setParam(_tmpParam);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _result.setLock(_tmpLock);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelData> loadAllIsLike(boolean isLike) {
    // IN with a single bound value behaves like equality with that value.
    final String _sql = "SELECT * FROM ChannelData WHERE isLike IN (?) ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is converted exactly as the insert adapter stores it, so true matches rows stored
    // with 1 and false matches 0.
    _tmp = isLike ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelData _item;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpCatename;
        _tmpCatename = _cursor.getString(_cursorIndexOfCatename);
        _item = new ChannelData(_tmpPosition,_tmpCatename);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsLike;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp_1 != 0;
        _item.setLike(_tmpIsLike);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpParam;
        _tmpParam = _cursor.getString(_cursorIndexOfParam);
        _item.setParam(_tmpParam);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _item.setLock(_tmpLock);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelData> loadAllIsLock(boolean isLock) {
    // The lock column holds whatever int was stored, so only rows with lock exactly 1 match true
    // and exactly 0 match false; a row with lock 2 appears in neither list.
    final String _sql = "SELECT * FROM ChannelData WHERE lock IN (?) ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Trace: loadAllIsLock(true) binds 1 and returns the rows with lock = 1 in ascending position.
    _tmp = isLock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelData _item;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpCatename;
        _tmpCatename = _cursor.getString(_cursorIndexOfCatename);
        _item = new ChannelData(_tmpPosition,_tmpCatename);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsLike;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp_1 != 0;
        _item.setLike(_tmpIsLike);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpParam;
        _tmpParam = _cursor.getString(_cursorIndexOfParam);
        _item.setParam(_tmpParam);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _item.setLock(_tmpLock);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChannelData findChannelByType(String type) {
    // As with catename, which of several matching rows comes back is undefined, and no match
    // returns null.
    final String _sql = "SELECT * from ChannelData where type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // As with findChannelById, a null type compares with = NULL, which is never true, so the query
    // finds nothing.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCatename = CursorUtil.getColumnIndexOrThrow(_cursor, "catename");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final ChannelData _result;
      // Only the first row of the cursor is read; with LIMIT 1 there is at most one.
      if(_cursor.moveToFirst()) {
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpCatename;
        _tmpCatename = _cursor.getString(_cursorIndexOfCatename);
        _result = new ChannelData(_tmpPosition,_tmpCatename);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp != 0;
        _result.setLike(_tmpIsLike);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpParam;
        _tmpParam = _cursor.getString(_cursorIndexOfParam);
        _result.setParam(_tmpParam);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _result.setLock(_tmpLock);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally as in the other readers, so neither leaks when mapping the
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
