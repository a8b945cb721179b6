/*
 * Declares the storage operations for recorded track fixes: adding one fix, and reading fixes back
 * either for one account or for a time window.
 */
package cn.zallavia.android.databaselibrary.dao;

import cn.zallavia.android.databaselibrary.entity.HistoryRouteEntity;

import java.util.List;

public interface HistoryRouteDao {
    void insert(HistoryRouteEntity entity);

    // Fixes of one account, oldest first
    List<HistoryRouteEntity> getListByUser(String phone);

    // Fixes saved between the two epoch-millisecond times (inclusive), oldest first
    List<HistoryRouteEntity> getListBetweenTime(long startTime, long endTime);
}
