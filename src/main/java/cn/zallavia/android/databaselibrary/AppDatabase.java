/*
 * Declares the Room database over four tables and keeps one lazily built instance per process.
 * Callers fetch a DAO from that instance and call it directly on their own thread.
 * AppDatabase_Impl in the same package supplies the table creation, schema checks and DAO objects
 * behind the abstract accessors.
 */
package cn.zallavia.android.databaselibrary;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.zallavia.android.databaselibrary.dao.CollectLineDao;
import cn.zallavia.android.databaselibrary.dao.CollectPointDao;
import cn.zallavia.android.databaselibrary.dao.HistoryRouteDao;
import cn.zallavia.android.databaselibrary.dao.MapInfoDao;
import cn.zallavia.android.databaselibrary.entity.CollectLineEntry;
import cn.zallavia.android.databaselibrary.entity.CollectPointEntry;
import cn.zallavia.android.databaselibrary.entity.HistoryRouteEntity;
import cn.zallavia.android.databaselibrary.entity.MapInfoEntity;

/**
 * The app's local database: saved routes and points, the recorded own track and the downloaded
 * chart packages. One instance per process, on the application context.
 */
@Database(entities = {CollectLineEntry.class, CollectPointEntry.class, HistoryRouteEntity.class, MapInfoEntity.class},
        version = AppDatabase.VERSION, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // The open helper in AppDatabase_Impl receives this number too. The builder below adds no
    // migrations and no destructive fallback, so raising it makes any existing older file fail to
    // open.
    static final int VERSION = 1;

    private static final String DB_NAME = "app_database.db";

    // volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
    // built object.
    private static volatile AppDatabase instance;

    /**
     * Callers query on the main thread (the requests publish the result with setValue right
     * after), so main-thread queries are allowed.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps a passed Activity from being held for the life
                    // of the process; build does not open the file, the first query does.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract CollectLineDao collectLineDao();

    public abstract CollectPointDao collectPointDao();

    public abstract HistoryRouteDao historyRouteDao();

    public abstract MapInfoDao mapInfoDao();
}
