/*
 * Supplies the concrete database. Room calls createOpenHelper and createInvalidationTracker while
 * the builder initialises the instance, and the open helper's delegate creates, validates and
 * opens the four tables when the file is first opened. Table and column names appear three times:
 * in the CREATE statements, in the validation maps and in the DAO SQL, and a change in one place
 * must be carried to the others. The DAO getters build each DAO on first use and then return that
 * same object, while clearAllTables empties every table in one transaction.
 */
package cn.zallavia.android.databaselibrary;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.zallavia.android.databaselibrary.dao.CollectLineDao;
import cn.zallavia.android.databaselibrary.dao.CollectLineDao_Impl;
import cn.zallavia.android.databaselibrary.dao.CollectPointDao;
import cn.zallavia.android.databaselibrary.dao.CollectPointDao_Impl;
import cn.zallavia.android.databaselibrary.dao.HistoryRouteDao;
import cn.zallavia.android.databaselibrary.dao.HistoryRouteDao_Impl;
import cn.zallavia.android.databaselibrary.dao.MapInfoDao;
import cn.zallavia.android.databaselibrary.dao.MapInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the form Room's compiler generates; Room.databaseBuilder finds it by name.
 * The column lists here must stay in step with the entities and the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each is written once under the lock by its getter below; volatile makes the unlocked read
    // see a fully built DAO.
    private volatile CollectLineDao _collectLineDao;
    private volatile CollectPointDao _collectPointDao;
    private volatile HistoryRouteDao _historyRouteDao;
    private volatile MapInfoDao _mapInfoDao;

    // Called once per database instance during initialisation; the helper it returns opens the
    // file lazily and passes every lifecycle event to the RoomOpenHelper callback built here.
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The version handed to the delegate is compared with the version stored in the file on
        // open, and a difference goes through the migration path. The two identical strings after
        // the delegate are the current and legacy identity hashes, and the master table must hold
        // one of them.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(AppDatabase.VERSION) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // clientId is the key and the only NOT NULL text column, so SQLite rejects a line
                // saved without one instead of storing it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `collect_line` (`collectNo` TEXT, `lineId` TEXT, `clientId` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `remark` TEXT, `updateDate` INTEGER, `type` INTEGER, `userId` TEXT, `id` TEXT, PRIMARY KEY(`clientId`))");
                // pointType is NOT NULL to match the primitive value that CollectPointDao_Impl
                // always binds; the other numeric columns accept NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `collect_point` (`collectNo` TEXT, `clientId` TEXT NOT NULL, `name` TEXT, `geom` TEXT, `pointType` INTEGER NOT NULL, `remark` TEXT, `modifyTime` INTEGER, `createDate` INTEGER, `updateDate` INTEGER, `type` INTEGER, `userId` TEXT, `id` TEXT, PRIMARY KEY(`clientId`))");
                // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so the ids
                // of deleted track points are not reused.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history_route` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `saveTime` INTEGER NOT NULL, `phone` TEXT)");
                // Keyed by fileUrl, so the table holds at most one row per URL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `map_info` (`fileUrl` TEXT NOT NULL, `areaNo` TEXT, `name` TEXT, `appNum` INTEGER NOT NULL, `geom` TEXT, `versionNum` TEXT, `versionTitle` TEXT, `totalSize` TEXT, `fileMd5` TEXT, `downLoadState` INTEGER NOT NULL, PRIMARY KEY(`fileUrl`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed key keeps exactly one row. The hash written here
                // must equal the strings passed to RoomOpenHelper, or later opens fail the
                // identity check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2366ea0fff1f71626a6b911cf4ac959f')");
            }

            // Room calls this for a destructive migration and then rebuilds the tables with
            // createAllTables; the callbacks hear about it only after all four tables are gone.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `collect_line`");
                db.execSQL("DROP TABLE IF EXISTS `collect_point`");
                db.execSQL("DROP TABLE IF EXISTS `history_route`");
                db.execSQL("DROP TABLE IF EXISTS `map_info`");
                // Copied to a local so the null check and the loop see the same list; it can be
                // null when the builder was given no callbacks.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Runs only for a newly created file, after createAllTables, so callbacks can rely on
            // the tables existing.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Set before the tracker is prepared, because the tracker and every later query
                // work through this connection.
                mDatabase = db;
                // Sets up the tracker's bookkeeping on this connection. That state lives with the
                // connection, so the setup has to happen on every open.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before migrations change tables; none of the
                // four tables here is an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing is rebuilt after migrations, because this schema defines no triggers or
            // views.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Compares each table in the file with its expected shape, in the order collect_line,
            // collect_point, history_route, map_info. It returns at the first mismatch, so a
            // failure reports only one broken table. RoomOpenHelper consults this after migrations
            // and when it must check a file that has no master table, and a false result stops the
            // open with the message built here.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each Column gives the name, SQL type, NOT NULL flag, position in the primary key
                // (0 for none), default value and origin; the map's capacity matches the eleven
                // columns.
                final HashMap<String, TableInfo.Column> _columnsCollectLine = new HashMap<String, TableInfo.Column>(11);
                _columnsCollectLine.put("collectNo", new TableInfo.Column("collectNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectLine.put("lineId", new TableInfo.Column("lineId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Position 1 makes clientId the single primary key column, as in the CREATE
                // statement.
                _columnsCollectLine.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectLine.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectLine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectLine.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectLine.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectLine.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectLine.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectLine.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectLine.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCollectLine = new HashSet<TableInfo.ForeignKey>(0);
                // The empty sets mean this table may carry no foreign keys or indices, so an index
                // added to the file outside this schema fails the comparison.
                final HashSet<TableInfo.Index> _indicesCollectLine = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCollectLine = new TableInfo("collect_line", _columnsCollectLine, _foreignKeysCollectLine, _indicesCollectLine);
                final TableInfo _existingCollectLine = TableInfo.read(db, "collect_line");
                if (!_infoCollectLine.equals(_existingCollectLine)) {
                    // The message names the table and its entity, then prints the expected and
                    // found shapes; the failed open reports this text.
                    return new RoomOpenHelper.ValidationResult(false, "collect_line(cn.zallavia.android.databaselibrary.entity.CollectLineEntry).\n"
                            + " Expected:\n" + _infoCollectLine + "\n"
                            + " Found:\n" + _existingCollectLine);
                }

                // Twelve columns, the same set as in the CREATE statement and the DAO's INSERT.
                // The map is keyed by name, so the comparison checks the set of columns and not
                // their order.
                final HashMap<String, TableInfo.Column> _columnsCollectPoint = new HashMap<String, TableInfo.Column>(12);
                _columnsCollectPoint.put("collectNo", new TableInfo.Column("collectNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectPoint.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectPoint.put("geom", new TableInfo.Column("geom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The only NOT NULL column besides the key, as in the CREATE statement.
                _columnsCollectPoint.put("pointType", new TableInfo.Column("pointType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectPoint.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectPoint.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectPoint.put("createDate", new TableInfo.Column("createDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectPoint.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectPoint.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectPoint.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectPoint.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCollectPoint = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCollectPoint = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCollectPoint = new TableInfo("collect_point", _columnsCollectPoint, _foreignKeysCollectPoint, _indicesCollectPoint);
                final TableInfo _existingCollectPoint = TableInfo.read(db, "collect_point");
                if (!_infoCollectPoint.equals(_existingCollectPoint)) {
                    return new RoomOpenHelper.ValidationResult(false, "collect_point(cn.zallavia.android.databaselibrary.entity.CollectPointEntry).\n"
                            + " Expected:\n" + _infoCollectPoint + "\n"
                            + " Found:\n" + _existingCollectPoint);
                }

                final HashMap<String, TableInfo.Column> _columnsHistoryRoute = new HashMap<String, TableInfo.Column>(5);
                // The INTEGER key is flagged NOT NULL to match the CREATE statement; AUTOINCREMENT
                // is not part of what TableInfo compares.
                _columnsHistoryRoute.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Both coordinates are REAL and NOT NULL, so every stored track point has both
                // values.
                _columnsHistoryRoute.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryRoute.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryRoute.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryRoute.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryRoute = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryRoute = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryRoute = new TableInfo("history_route", _columnsHistoryRoute, _foreignKeysHistoryRoute, _indicesHistoryRoute);
                final TableInfo _existingHistoryRoute = TableInfo.read(db, "history_route");
                if (!_infoHistoryRoute.equals(_existingHistoryRoute)) {
                    return new RoomOpenHelper.ValidationResult(false, "history_route(cn.zallavia.android.databaselibrary.entity.HistoryRouteEntity).\n"
                            + " Expected:\n" + _infoHistoryRoute + "\n"
                            + " Found:\n" + _existingHistoryRoute);
                }

                final HashMap<String, TableInfo.Column> _columnsMapInfo = new HashMap<String, TableInfo.Column>(10);
                // fileUrl is the NOT NULL key; appNum and downLoadState are the only other NOT
                // NULL columns.
                _columnsMapInfo.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMapInfo.put("areaNo", new TableInfo.Column("areaNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMapInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMapInfo.put("appNum", new TableInfo.Column("appNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMapInfo.put("geom", new TableInfo.Column("geom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMapInfo.put("versionNum", new TableInfo.Column("versionNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMapInfo.put("versionTitle", new TableInfo.Column("versionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMapInfo.put("totalSize", new TableInfo.Column("totalSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMapInfo.put("fileMd5", new TableInfo.Column("fileMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMapInfo.put("downLoadState", new TableInfo.Column("downLoadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMapInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMapInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMapInfo = new TableInfo("map_info", _columnsMapInfo, _foreignKeysMapInfo, _indicesMapInfo);
                final TableInfo _existingMapInfo = TableInfo.read(db, "map_info");
                if (!_infoMapInfo.equals(_existingMapInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "map_info(cn.zallavia.android.databaselibrary.entity.MapInfoEntity).\n"
                            + " Expected:\n" + _infoMapInfo + "\n"
                            + " Found:\n" + _existingMapInfo);
                }
                // All four tables match, so no message is needed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2366ea0fff1f71626a6b911cf4ac959f", "2366ea0fff1f71626a6b911cf4ac959f");
        // config.name carries the file name given to the builder in AppDatabase, and the callback
        // receives the create, upgrade and open events.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory from the configuration builds the SQLite helper; the file stays closed until
        // the first getWritableDatabase or query.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // Tells the tracker which tables it may watch. The names must match the CREATE statements, and
    // an observer asking for any other table name is refused.
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collect_line", "collect_point", "history_route", "map_info");
    }

    // Empties all four tables in one transaction, then compacts the file.
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries are allowed, and AppDatabase's
        // builder allows them.
        super.assertNotMainThread();
        // Opens the file here if no query has opened it yet.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so either every table is emptied or none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `collect_line`");
            _db.execSQL("DELETE FROM `collect_point`");
            _db.execSQL("DELETE FROM `history_route`");
            _db.execSQL("DELETE FROM `map_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint copies the write-ahead log back into the main file so the freed
            // pages can be reclaimed; it runs after a rollback as well.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the step is skipped when the caller
            // wrapped this call in an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Room checks these lists against the converters given to the builder; CollectPointDao_Impl's
    // list is empty, so that DAO needs none.
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CollectLineDao.class, CollectLineDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CollectPointDao.class, CollectPointDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HistoryRouteDao.class, HistoryRouteDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MapInfoDao.class, MapInfoDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // No auto migrations are declared for this schema, so both this spec set and the migration
    // list below are empty; version changes rely only on migrations added to the builder.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    // Double-checked creation: the first read skips the lock once the DAO exists. Two threads
    // arriving together enter the block one after the other, and the second finds the field set
    // and returns the same object.
    @Override
    public CollectLineDao collectLineDao() {
        if (_collectLineDao != null) {
            return _collectLineDao;
        } else {
            synchronized (this) {
                if (_collectLineDao == null) {
                    // The DAO keeps this database and compiles its statements only on first use,
                    // so creating it here is cheap.
                    _collectLineDao = new CollectLineDao_Impl(this);
                }
                return _collectLineDao;
            }
        }
    }

    // Same pattern as collectLineDao. All four getters lock on this database object, so they wait
    // on one another.
    @Override
    public CollectPointDao collectPointDao() {
        if (_collectPointDao != null) {
            return _collectPointDao;
        } else {
            synchronized (this) {
                if (_collectPointDao == null) {
                    _collectPointDao = new CollectPointDao_Impl(this);
                }
                return _collectPointDao;
            }
        }
    }

    @Override
    public HistoryRouteDao historyRouteDao() {
        if (_historyRouteDao != null) {
            return _historyRouteDao;
        } else {
            synchronized (this) {
                if (_historyRouteDao == null) {
                    _historyRouteDao = new HistoryRouteDao_Impl(this);
                }
                return _historyRouteDao;
            }
        }
    }

    @Override
    public MapInfoDao mapInfoDao() {
        if (_mapInfoDao != null) {
            return _mapInfoDao;
        } else {
            synchronized (this) {
                if (_mapInfoDao == null) {
                    _mapInfoDao = new MapInfoDao_Impl(this);
                }
                return _mapInfoDao;
            }
        }
    }
}
