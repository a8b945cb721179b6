/*
 * Implements HistoryRouteDao over a RoomDatabase. Inserts go through a prepared insertion adapter
 * inside a transaction. Both reads bind their arguments to a pooled RoomSQLiteQuery, run it
 * through DBUtil.query and turn every cursor row into a new HistoryRouteEntity. The two reads
 * share the same column lookup and row mapping and differ only in the WHERE clause and the bound
 * arguments. Each read closes its cursor and returns its statement to the pool in a finally block,
 * so a failure during mapping still frees both.
 */
package cn.zallavia.android.databaselibrary.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.zallavia.android.databaselibrary.entity.HistoryRouteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the form Room generates; every method runs synchronously on the calling thread.
 */
public final class HistoryRouteDao_Impl implements HistoryRouteDao {
    private final RoomDatabase __db;
    /**
     * Built once per DAO and reused for every insert; it binds one entity per call to the same
     * INSERT statement.
     */
    private final EntityInsertionAdapter<HistoryRouteEntity> __insertionAdapterOfHistoryRouteEntity;

    public HistoryRouteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // An id of 0 becomes NULL, so SQLite assigns the next row id
        this.__insertionAdapterOfHistoryRouteEntity = new EntityInsertionAdapter<HistoryRouteEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a nonzero id that already exists throw a constraint error instead
                // of replacing the stored row.
                return "INSERT OR ABORT INTO `history_route` (`id`,`latitude`,`longitude`,`saveTime`,`phone`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryRouteEntity value) {
                // Example: an entity with id 0 binds 0 here, nullif turns it into NULL and SQLite
                // picks the next row id; an entity with id 42 keeps 42.
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                stmt.bindLong(4, value.getSaveTime());
                // phone is the only nullable column, so it alone needs an explicit bindNull.
                if (value.getPhone() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPhone());
                }
            }
        };
    }

    @Override
    public void insert(final HistoryRouteEntity entity) {
        // Throws if the caller is inside a suspending transaction, since this blocking method
        // cannot take part in it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfHistoryRouteEntity.insert(entity);
            // Without this call, the endTransaction in finally rolls the insert back, so an
            // exception from insert leaves no row behind.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<HistoryRouteEntity> getListByUser(final String phone) {
        // The second argument is the number of bind slots; acquire takes a statement from Room's
        // shared pool, and release in the finally block returns it.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from history_route WHERE phone = ? order by saveTime ASC", 1);
        // A null phone binds NULL, and NULL = NULL is not true in SQL, so the result is an empty
        // list, not the rows that have no owner.
        if (phone == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, phone);
        }
        this.__db.assertNotSuspendingTransaction();
        // The cursor is not copied into memory first and no cancellation signal is passed, so the
        // query runs to completion on this thread.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws here before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            // getCount sizes the list up front; when no row matches, the loop never runs and an
            // empty, non-null list is returned.
            List<HistoryRouteEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                HistoryRouteEntity _item = new HistoryRouteEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                _item.setSaveTime(_cursor.getLong(_cursorIndexOfSaveTime));
                // The isNull check turns a NULL phone into null rather than leaving getString to
                // decide what a NULL column returns.
                _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<HistoryRouteEntity> getListBetweenTime(final long startTime, final long endTime) {
        // BETWEEN includes both ends: with startTime 1000 and endTime 2000, fixes saved at 1000
        // and at 2000 are both returned; a startTime above endTime matches nothing.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from history_route WHERE saveTime BETWEEN ? AND ? order by saveTime ASC", 2);
        _statement.bindLong(1, startTime);
        _statement.bindLong(2, endTime);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            List<HistoryRouteEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                HistoryRouteEntity _item = new HistoryRouteEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                _item.setSaveTime(_cursor.getLong(_cursorIndexOfSaveTime));
                _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every history_route column maps straight to a primitive or
     * String field, so no type converter is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
