/*
 * Declares the data-access contract for collect point entries. It offers several per-user list
 * queries, a per-user count, an insert, deletes keyed by user id or client id, and a
 * latest-entries query that takes a user id with an int limit. Each query is scoped by a user id
 * string.
 */
package cn.zallavia.android.databaselibrary.dao;

import cn.zallavia.android.databaselibrary.entity.CollectPointEntry;

import java.util.List;

public interface CollectPointDao {
    List<CollectPointEntry> getCollectPointListzx(String userId);

    List<CollectPointEntry> getCollectPointListdx(String userId);

    List<CollectPointEntry> getCollectPointListzx1(String userId);

    List<CollectPointEntry> getCollectPointListdx1(String userId);

    List<CollectPointEntry> getCollectPointListzx3(String userId);

    List<CollectPointEntry> getCollectPointListdx3(String userId);

    List<CollectPointEntry> getCollectPointListzx4(String userId);

    List<CollectPointEntry> getCollectPointListdx4(String userId);

    List<CollectPointEntry> getCollectPointList(String userId);

    List<CollectPointEntry> getCollectPointListWithOperation(String userId);

    int getCollectPointCount(String userId);

    void insert(CollectPointEntry entity);

    void deleteByUserId(String userId);

    void deleteByClientId(String clientId);

    List<CollectPointEntry> getLatestCollectPointList(String userId, int limit);
}
