/*
 * Declares storage for downloaded chart package records: listing all of them, adding or replacing
 * one, and deleting by entity, by download key or by a set of area numbers.
 */
package cn.zallavia.android.databaselibrary.dao;

import cn.zallavia.android.databaselibrary.entity.MapInfoEntity;

import java.util.List;

public interface MapInfoDao {
    List<MapInfoEntity> getAll();

    /**
     * Replaces a row with the same fileUrl.
     */
    void insert(MapInfoEntity entity);

    void delete(MapInfoEntity entity);

    /**
     * Deletes the row whose download key (fileUrl) is given.
     */
    void deleteByKey(String key);

    void deleteByAreaNums(List<String> areaNums);
}
