/*
 * Stores and reads collect_line rows for the CollectLineEntry type through a Room database. One
 * insertion adapter and two shared delete statements are built once in the constructor and reused
 * on each call. Writes run inside a transaction that only commits after the statement succeeds.
 * Reads bind the user id, copy every cursor row column by column into a new entry, and close the
 * cursor and return the pooled query in a finally block. The three list queries differ only in
 * their type filter and updateDate order.
 */
package cn.zallavia.android.databaselibrary.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.zallavia.android.databaselibrary.entity.CollectLineEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method first asserts it is not inside a suspending transaction. Each method then
 * either opens its own transaction for a write or runs a one-off pooled query for a read.
 */
public final class CollectLineDao_Impl implements CollectLineDao {
    /**
     * The database every statement and query runs against; it owns the transactions begun here.
     */
    private final RoomDatabase __db;
    /**
     * Built once and reused by insert, so the INSERT text and the binding order stay fixed for the
     * life of this object.
     */
    private final EntityInsertionAdapter<CollectLineEntry> __insertionAdapterOfCollectLineEntry;
    /**
     * Pooled statement that must be acquired before binding and released after use, or the next
     * caller cannot reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByClientId;

    public CollectLineDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCollectLineEntry = new EntityInsertionAdapter<CollectLineEntry>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing unique key overwrites it
                // instead of making the insert fail, so calling insert twice with the same key
                // leaves one row.
                return "INSERT OR REPLACE INTO `collect_line` (`collectNo`,`lineId`,`clientId`,`modifyTime`,`name`,`path`,`remark`,`updateDate`,`type`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CollectLineEntry value) {
                if (value.getCollectNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCollectNo());
                }
                if (value.getLineId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLineId());
                }
                if (value.getClientId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getClientId());
                }
                // modifyTime is read as a primitive long with no null check, unlike the other
                // columns, so it is always written as a number.
                stmt.bindLong(4, value.getModifyTime());
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPath());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRemark());
                }
                if (value.getUpdateDate() == null) {
                    stmt.bindNull(8);
                } else {
                    // updateDate is a boxed Long and is unboxed only after the null check, which
                    // keeps a missing date from throwing.
                    stmt.bindLong(8, value.getUpdateDate().longValue());
                }
                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    // type is an Integer stored through bindLong, so the column holds a SQLite
                    // integer that the list queries compare against 0 or -1.
                    stmt.bindLong(9, value.getType().intValue());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUserId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // If userId is null the parameter binds NULL, and userId = NULL is never true in
                // SQL, so no rows are deleted.
                return "delete from collect_line WHERE userId = ?";
            }
        };
        this.__preparedStmtOfDeleteByClientId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With a null clientId this also deletes nothing, because an SQL equality test
                // against NULL never matches.
                return "delete from collect_line WHERE clientId = ?";
            }
        };
    }

    @Override
    public void insert(final CollectLineEntry entity) {
        this.__db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCollectLineEntry.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByUserId(final String userId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool before binding, so the bound value belongs
        // to this call until release.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByUserId.acquire();
        if (userId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, userId);
        }
        this.__db.beginTransaction();
        try {
            // The number of deleted rows is returned by executeUpdateDelete but ignored, so
            // deleting zero rows is not an error.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction, so the pooled statement is not handed back while
            // its transaction is still open.
            this.__preparedStmtOfDeleteByUserId.release(stmt);
        }
    }

    @Override
    public void deleteByClientId(final String clientId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByClientId.acquire();
        if (clientId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, clientId);
        }
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByClientId.release(stmt);
        }
    }

    @Override
    public List<CollectLineEntry> getCollectLineListzx(final String userId) {
        // Keeps only this user's rows whose type is not 0, oldest updateDate first. For types 0, 1
        // and 2 only the 1 and 2 rows come back. A NULL type is also dropped, because NULL != 0 is
        // not true. SQLite sorts NULL updateDate values first in ascending order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_line WHERE type != 0 AND userId = ? order by updateDate ASC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        // False means the cursor is not copied and no cancellation signal is passed, so the cursor
        // must be read fully before it is closed below.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up once by name rather than per row. Each lookup throws
            // if the table lacks that column, so a schema rename fails here at once.
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized to the row count up front to avoid growing it while copying.
            List<CollectLineEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectLineEntry _item = new CollectLineEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setLineId(_cursor.isNull(_cursorIndexOfLineId) ? null : _cursor.getString(_cursorIndexOfLineId));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                // modifyTime skips the isNull check and is read straight as a long, matching how
                // it is bound.
                _item.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                // Nullable numeric columns are checked with isNull first, because getLong alone
                // cannot tell NULL apart from a stored 0.
                _item.setUpdateDate(_cursor.isNull(_cursorIndexOfUpdateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateDate)));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType)));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result.add(_item);
            }
            // With no matching rows this is an empty list, never null.
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both return and exception, so
            // neither leaks when mapping fails midway.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CollectLineEntry> getCollectLineListdx(final String userId) {
        // Same filter as getCollectLineListzx but newest updateDate first, so the two lists hold
        // the same rows in opposite orders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_line WHERE type != 0 AND userId = ? order by updateDate DESC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectLineEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectLineEntry _item = new CollectLineEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setLineId(_cursor.isNull(_cursorIndexOfLineId) ? null : _cursor.getString(_cursorIndexOfLineId));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setUpdateDate(_cursor.isNull(_cursorIndexOfUpdateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateDate)));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType)));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CollectLineEntry> getCollectLineListWithOperation(final String userId) {
        // The filter here is type != -1, so rows with type 0, which the other lists exclude, are
        // included. With types -1, 0 and 1, the 0 and 1 rows come back, newest updateDate first. A
        // NULL type is still excluded.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_line WHERE type != -1 AND userId = ? order by updateDate DESC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectLineEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectLineEntry _item = new CollectLineEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setLineId(_cursor.isNull(_cursorIndexOfLineId) ? null : _cursor.getString(_cursorIndexOfLineId));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setUpdateDate(_cursor.isNull(_cursorIndexOfUpdateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateDate)));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType)));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCollectLineCount(final String userId) {
        // This uses the same type != 0 filter as the zx and dx lists, so the count equals the size
        // of either list for the same user.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from collect_line WHERE type != 0 AND userId = ?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // count(*) always yields one row, and the moveToFirst check still returns 0 if the
            // cursor comes back empty.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns no converter classes, since every mapped column binds and reads as a plain string,
     * long or int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
