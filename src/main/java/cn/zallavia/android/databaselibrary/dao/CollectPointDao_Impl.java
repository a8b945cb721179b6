/*
 * Reads and writes the collect_point table for one user at a time. insert writes or overwrites a
 * row by clientId, two deletes remove rows by user or by clientId, and the queries filter by user,
 * by the type column and sometimes by pointType, sorted by updateDate or capped by a limit. Each
 * write runs in its own transaction on one shared statement that is acquired before binding and
 * released afterwards. Each read borrows a pooled query, maps every cursor row to a new
 * CollectPointEntry, and then closes the cursor and returns the query.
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

import cn.zallavia.android.databaselibrary.entity.CollectPointEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the form Room generates; every method runs synchronously on the calling thread.
 * The list queries return an empty list, never null.
 */
public final class CollectPointDao_Impl implements CollectPointDao {
    /**
     * Every statement runs against this database; the statement holders below keep it so they can
     * compile their SQL on first use.
     */
    private final RoomDatabase __db;
    /**
     * Holds one compiled INSERT that insert calls reuse.
     */
    private final EntityInsertionAdapter<CollectPointEntry> __insertionAdapterOfCollectPointEntry;
    /**
     * Each holder keeps one compiled DELETE. A call acquires it, binds, runs and releases it; a
     * call arriving while it is in use gets a freshly compiled statement instead.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByClientId;

    /**
     * Only builds the holders; no SQL is compiled until the first call, so constructing the DAO
     * does not touch the database file.
     */
    public CollectPointDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE on the clientId key, so insert also serves as update
        this.__insertionAdapterOfCollectPointEntry = new EntityInsertionAdapter<CollectPointEntry>(__db) {
            @Override
            public String createQuery() {
                // Twelve placeholders in the table's column order. The bind positions 1 to 12
                // below follow this list, so inserting or moving a column means renumbering every
                // bind after it.
                return "INSERT OR REPLACE INTO `collect_point` (`collectNo`,`clientId`,`name`,`geom`,`pointType`,`remark`,`modifyTime`,`createDate`,`updateDate`,`type`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CollectPointEntry value) {
                // bindString does not take null, so every nullable text field binds NULL
                // explicitly instead.
                if (value.getCollectNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCollectNo());
                }
                // clientId is the NOT NULL key. An entry without one binds NULL here, and the
                // insert then fails with a constraint error, which rolls back insert's
                // transaction.
                if (value.getClientId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClientId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getGeom() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGeom());
                }
                // pointType is a primitive, so it is always bound and never NULL.
                stmt.bindLong(5, value.getPointType());
                if (value.getRemark() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRemark());
                }
                // The boxed times keep NULL distinct from 0; a set value is unboxed to a long.
                if (value.getModifyTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getModifyTime().longValue());
                }
                if (value.getCreateDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getCreateDate().longValue());
                }
                if (value.getUpdateDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getUpdateDate().longValue());
                }
                // type is boxed too, so a point with no type is stored as NULL and then falls out
                // of every type filter in this class.
                if (value.getType() == null) {
                    stmt.bindNull(10);
                } else {
                    // The int is widened to long for binding; SQLite stores it as INTEGER either
                    // way.
                    stmt.bindLong(10, value.getType().intValue());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(11);
                } else {
                    // A row stored with a NULL userId is never returned or deleted by the user
                    // queries here, since all of them match userId = ? and NULL equals nothing.
                    stmt.bindString(11, value.getUserId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(12);
                } else {
                    // id is plain text with no constraint, so several rows may share one id or
                    // have none; only clientId decides which row an insert replaces.
                    stmt.bindString(12, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With a NULL argument, userId = ? matches no row, because a comparison with NULL
                // is never true in SQL.
                return "delete from collect_point WHERE userId = ?";
            }
        };
        this.__preparedStmtOfDeleteByClientId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // clientId is the key, so this removes at most one row.
                return "delete from collect_point WHERE clientId = ?";
            }
        };
    }

    /**
     * The same write path serves new and edited points. Example: a stored row with clientId "a"
     * and remark "x", followed by an insert of an entry with clientId "a" and a null remark,
     * leaves one row whose remark is NULL, because the old row is replaced whole, not merged.
     */
    @Override
    public void insert(final CollectPointEntry entity) {
        // Room's check that this blocking call is not made from a coroutine context belonging to a
        // suspending transaction that the thread does not hold.
        this.__db.assertNotSuspendingTransaction();
        // If the caller already holds a transaction, this one nests inside it, and only the
        // outermost commit makes the row permanent.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCollectPointEntry.insert(entity);
            // Skipped when the insert throws, so endTransaction rolls back and no partial row
            // remains.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes every point of the given user in one statement, whatever its type or pointType.
     */
    @Override
    public void deleteByUserId(final String userId) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before binding so the binding goes to the statement this call owns. The release
        // in the finally hands it back even if the DELETE throws; a statement never released would
        // make later calls compile new ones.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByUserId.acquire();
        if (userId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, userId);
        }
        // Binding does not touch the database, so the transaction starts only around the statement
        // that changes rows.
        this.__db.beginTransaction();
        try {
            // The number of removed rows is dropped; deleting nothing is not an error.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction, so the statement is not handed to another call while
            // this transaction is still open.
            this.__preparedStmtOfDeleteByUserId.release(stmt);
        }
    }

    /**
     * Removes the row outright; after this no query here returns it,
     * getCollectPointListWithOperation included.
     */
    @Override
    public void deleteByClientId(final String clientId) {
        this.__db.assertNotSuspendingTransaction();
        // Same acquire, bind, run, release order as deleteByUserId, on its own holder, so the two
        // deletes never share a statement.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByClientId.acquire();
        // The key column is NOT NULL, so a null clientId matches and deletes nothing.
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

    /**
     * Returns the user's points with the oldest updateDate first. SQLite sorts NULL below any
     * value, so points with no updateDate come first, and points with equal dates have no defined
     * order.
     */
    @Override
    public List<CollectPointEntry> getCollectPointListzx(final String userId) {
        // Every point kind; type != 0 drops points deleted locally (and rows with NULL type)
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != 0 AND userId = ? order by updateDate ASC ", 1);
        // The user id is bound, not spliced into the SQL, so its text is compared literally; a
        // null id binds NULL and yields an empty list.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the query on the database with no cursor copy and no cancellation signal; the loop
        // below reads rows through the live cursor.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // The indices are looked up once, before the loop. select * returns all twelve
            // columns, and a column missing by name throws IllegalArgumentException before any row
            // is read.
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Presized from the row count, so adding the rows never grows the list.
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on it and the
            // loop ends after the last row.
            while (_cursor.moveToNext()) {
                // Each row becomes a new entry, so callers may change the returned objects without
                // affecting the table.
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                // Read without a null check because pointType is NOT NULL in the table.
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
                _item.setUpdateDate(_cursor.isNull(_cursorIndexOfUpdateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateDate)));
                // type is read back boxed, so a NULL in the column would come back as null rather
                // than 0, though the filter above never lets such rows through.
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType)));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result.add(_item);
            }
            // Returning inside the try still runs the finally, so the cursor is closed after the
            // list is built.
            return _result;
        } finally {
            // The cursor is closed before the query is released, because release returns the query
            // to a shared pool where another call may reuse it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The same rows as getCollectPointListzx in the opposite order: newest updateDate first and
     * NULL dates last. Example: updateDates 5, NULL and 9 come back as 9, 5, NULL here and as
     * NULL, 5, 9 from the ascending query.
     */
    @Override
    public List<CollectPointEntry> getCollectPointListdx(final String userId) {
        // Acquiring with an argument count of one sizes the pooled query's bind slots for the
        // single userId placeholder.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != 0 AND userId = ? order by updateDate DESC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name, so the mapping works whatever order select * returns them
            // in.
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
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

    /**
     * Oldest updateDate first, with NULL dates leading. No query in this class filters on
     * pointType 2, so such points appear only in the lists without a pointType filter.
     */
    @Override
    public List<CollectPointEntry> getCollectPointListzx1(final String userId) {
        // Only points of kind 1
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != 0 AND pointType = 1 AND userId = ? order by updateDate ASC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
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

    /**
     * pointType 1, newest first. It returns the same set of rows as getCollectPointListzx1 for the
     * same user, sorted the other way.
     */
    @Override
    public List<CollectPointEntry> getCollectPointListdx1(final String userId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != 0 AND pointType = 1 AND userId = ? order by updateDate DESC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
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

    /**
     * Oldest-first list of the user's rows whose pointType is 3. Rows with type 0 or a NULL type
     * are left out, as in the other point lists.
     */
    @Override
    public List<CollectPointEntry> getCollectPointListzx3(final String userId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != 0 AND pointType = 3 AND userId = ? order by updateDate ASC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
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

    /**
     * pointType 3, newest first. Rows with equal updateDate have no defined order in either
     * direction, so this is not always the exact reverse of getCollectPointListzx3.
     */
    @Override
    public List<CollectPointEntry> getCollectPointListdx3(final String userId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != 0 AND pointType = 3 AND userId = ? order by updateDate DESC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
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

    /**
     * pointType 4, oldest updateDate first. Example: for a user with points of kinds 1, 3 and 4
     * that all have type 1, only the kind 4 row is returned.
     */
    @Override
    public List<CollectPointEntry> getCollectPointListzx4(final String userId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != 0 AND pointType = 4 AND userId = ? order by updateDate ASC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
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

    /**
     * pointType 4, newest first; a user id with no rows returns an empty list without error.
     */
    @Override
    public List<CollectPointEntry> getCollectPointListdx4(final String userId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != 0 AND pointType = 4 AND userId = ? order by updateDate DESC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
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

    /**
     * Uses the same filter as getCollectPointCount, so while the table is unchanged the returned
     * list has exactly that many entries for the same user.
     */
    @Override
    public List<CollectPointEntry> getCollectPointList(final String userId) {
        // The points shown on the map, in table order
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != 0 AND userId = ?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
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

    /**
     * Unlike the other lists, this keeps type 0 rows. Example: rows with type -1, 0, 1 and NULL
     * give back the 0 and 1 rows, since the NULL row fails the comparison with -1 too.
     */
    @Override
    public List<CollectPointEntry> getCollectPointListWithOperation(final String userId) {
        // The rows still to sync: everything but the rows already in step with the server (-1)
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != -1 AND userId = ? order by updateDate DESC ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
                _item.setUpdateDate(_cursor.isNull(_cursorIndexOfUpdateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateDate)));
                // Here type can be 0 as well as other values, so callers must tell the rows apart
                // by this field.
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

    /**
     * Counts the rows getCollectPointList would return, without building any entries.
     */
    @Override
    public int getCollectPointCount(final String userId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from collect_point WHERE type != 0 AND userId = ?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // count(*) always yields one row, so a user with no visible points gets 0 from that
            // row; the fallback covers only an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Newest points first, at most limit of them. Example: with 8 matching rows and a limit of 5,
     * the five with the largest updateDate come back; rows with a NULL updateDate sort last, so
     * they are the first to be cut.
     */
    @Override
    public List<CollectPointEntry> getLatestCollectPointList(final String userId, final int limit) {
        // Two placeholders: the user id first, then the limit.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from collect_point WHERE type != 0 AND userId = ? order by updateDate DESC LIMIT ?", 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // The limit is bound as a number; SQLite treats a negative LIMIT as no limit and a LIMIT
        // of 0 as an empty result.
        _statement.bindLong(2, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCollectNo = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNo");
            int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Never larger than the limit, because the cursor already holds only the limited rows.
            List<CollectPointEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectPointEntry _item = new CollectPointEntry();
                _item.setCollectNo(_cursor.isNull(_cursorIndexOfCollectNo) ? null : _cursor.getString(_cursorIndexOfCollectNo));
                _item.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setPointType(_cursor.getInt(_cursorIndexOfPointType));
                _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
                _item.setModifyTime(_cursor.isNull(_cursorIndexOfModifyTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModifyTime)));
                _item.setCreateDate(_cursor.isNull(_cursorIndexOfCreateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateDate)));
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

    /**
     * Every column maps to a String, Long, Integer or int without a TypeConverter, so the list is
     * empty; AppDatabase_Impl reports it for CollectPointDao.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
