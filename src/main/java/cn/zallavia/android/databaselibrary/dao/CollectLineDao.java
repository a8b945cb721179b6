package cn.zallavia.android.databaselibrary.dao;

import cn.zallavia.android.databaselibrary.entity.CollectLineEntry;

import java.util.List;

public interface CollectLineDao {
    // Lines of the user with type != 0, oldest update first
    List<CollectLineEntry> getCollectLineListzx(String userId);

    // Lines of the user with type != 0, newest update first
    List<CollectLineEntry> getCollectLineListdx(String userId);

    /**
     * Unlike the other queries, this keeps type 0 rows and drops only type -1, newest first.
     */
    List<CollectLineEntry> getCollectLineListWithOperation(String userId);

    /**
     * Counts the rows getCollectLineListzx would return.
     */
    int getCollectLineCount(String userId);

    void insert(CollectLineEntry entity);

    void deleteByUserId(String userId);

    void deleteByClientId(String clientId);
}
