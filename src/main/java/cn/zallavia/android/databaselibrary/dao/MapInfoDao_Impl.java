/*
 * Implements MapInfoDao over a RoomDatabase with four kinds of statement. An insertion adapter and
 * a deletion adapter are built once and bound per entity. A shared prepared delete is reused by
 * deleteByKey, a statement is compiled per call for the variable-length area list, and getAll uses
 * a pooled query. Every write runs in its own transaction, marked successful only after the
 * statement succeeds, so a thrown exception rolls it back. Rows are keyed by fileUrl, which ties
 * insert's replace behaviour to both single-row deletes.
 */
package cn.zallavia.android.databaselibrary.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.zallavia.android.databaselibrary.entity.MapInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the form Room generates; every method runs synchronously on the calling thread.
 */
public final class MapInfoDao_Impl implements MapInfoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MapInfoEntity> __insertionAdapterOfMapInfoEntity;
    private final EntityDeletionOrUpdateAdapter<MapInfoEntity> __deletionAdapterOfMapInfoEntity;
    /**
     * Compiled once and handed out by acquire; each call must hand it back with release so that
     * the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

    public MapInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMapInfoEntity = new EntityInsertionAdapter<MapInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE removes any row with the same fileUrl primary key before inserting,
                // so saving a package again with a new downLoadState or versionNum overwrites the
                // old row instead of throwing.
                return "INSERT OR REPLACE INTO `map_info` (`fileUrl`,`areaNo`,`name`,`appNum`,`geom`,`versionNum`,`versionTitle`,`totalSize`,`fileMd5`,`downLoadState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MapInfoEntity value) {
                // Every String column binds NULL when its field is null; only appNum and
                // downLoadState, being ints, are always bound as values.
                if (value.getFileUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFileUrl());
                }
                if (value.getAreaNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAreaNo());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getAppNum());
                if (value.getGeom() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGeom());
                }
                if (value.getVersionNum() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVersionNum());
                }
                if (value.getVersionTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVersionTitle());
                }
                if (value.getTotalSize() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTotalSize());
                }
                if (value.getFileMd5() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFileMd5());
                }
                stmt.bindLong(10, value.getDownLoadState());
            }
        };
        // Deletes by primary key only and ignores the entity's other fields, so an entity with
        // just fileUrl set removes the same row as a fully filled one.
        this.__deletionAdapterOfMapInfoEntity = new EntityDeletionOrUpdateAdapter<MapInfoEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `map_info` WHERE `fileUrl` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MapInfoEntity value) {
                if (value.getFileUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFileUrl());
                }
            }
        };
        // Uses the same WHERE clause as the deletion adapter but takes the key string directly, so
        // callers need no entity.
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from map_info WHERE fileUrl = ?";
            }
        };
    }

    @Override
    public void insert(final MapInfoEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMapInfoEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final MapInfoEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the entity and runs the DELETE; a fileUrl with no matching row deletes
            // nothing and does not throw.
            this.__deletionAdapterOfMapInfoEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByKey(final String key) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the cached statement when it is free; binding happens before the
        // transaction opens.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByKey.acquire();
        if (key == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, key);
        }
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction and also on failure; a statement that is never
            // released makes later calls compile a new one each time instead of reusing it.
            this.__preparedStmtOfDeleteByKey.release(stmt);
        }
    }

    @Override
    public void deleteByAreaNums(final List<String> areaNums) {
        this.__db.assertNotSuspendingTransaction();
        // The IN list gets one placeholder per area number, so the statement is built per call.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from map_info WHERE areaNo IN (");
        // A null list still gets one placeholder, which is bound to NULL below; areaNo IN (NULL)
        // matches no row, so null deletes nothing.
        final int _inputSize = areaNums == null ? 1 : areaNums.size();
        // appendPlaceholders writes that many comma-separated question marks; three area numbers
        // give "delete from map_info WHERE areaNo IN (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        // Bind indexes start at one and follow list order, so the i-th area number fills the i-th
        // placeholder.
        int _argIndex = 1;
        if (areaNums == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : areaNums) {
                // A null element binds NULL and matches nothing, while the other elements still
                // delete their rows.
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        this.__db.beginTransaction();
        try {
            // Removes every row whose areaNo is in the list, so all packages of one area go at
            // once.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<MapInfoEntity> getAll() {
        // Takes no arguments, hence zero bind slots; the query has no ORDER BY, so rows come back
        // in no defined order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from map_info", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfAppNum = CursorUtil.getColumnIndexOrThrow(_cursor, "appNum");
            int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            int _cursorIndexOfVersionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "versionNum");
            int _cursorIndexOfVersionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTitle");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMd5");
            int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
            // An empty table gives an empty list, not null.
            List<MapInfoEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MapInfoEntity _item = new MapInfoEntity();
                _item.setFileUrl(_cursor.isNull(_cursorIndexOfFileUrl) ? null : _cursor.getString(_cursorIndexOfFileUrl));
                _item.setAreaNo(_cursor.isNull(_cursorIndexOfAreaNo) ? null : _cursor.getString(_cursorIndexOfAreaNo));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                // Only the two int columns skip the isNull check, because their fields are
                // primitives and cannot hold null.
                _item.setAppNum(_cursor.getInt(_cursorIndexOfAppNum));
                _item.setGeom(_cursor.isNull(_cursorIndexOfGeom) ? null : _cursor.getString(_cursorIndexOfGeom));
                _item.setVersionNum(_cursor.isNull(_cursorIndexOfVersionNum) ? null : _cursor.getString(_cursorIndexOfVersionNum));
                _item.setVersionTitle(_cursor.isNull(_cursorIndexOfVersionTitle) ? null : _cursor.getString(_cursorIndexOfVersionTitle));
                _item.setTotalSize(_cursor.isNull(_cursorIndexOfTotalSize) ? null : _cursor.getString(_cursorIndexOfTotalSize));
                _item.setFileMd5(_cursor.isNull(_cursorIndexOfFileMd5) ? null : _cursor.getString(_cursorIndexOfFileMd5));
                _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because every map_info column maps straight to a String or int field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
