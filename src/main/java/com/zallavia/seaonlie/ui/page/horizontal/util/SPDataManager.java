/*
 * Keeps a most-recent-first list of SPDataManagerBean records as one JSON array stored under a
 * single SPUtils key. Every public method reads the whole list through getDataList, changes it in
 * memory, and writes it back through saveDataList. Nothing is cached between calls, so each call
 * sees whatever is currently stored. Entries are matched by ship name, by MMSI, or by both, and
 * addData moves a matching entry to the front instead of adding a second copy.
 */
package com.zallavia.seaonlie.ui.page.horizontal.util;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.data.bean.SPDataManagerBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * SPUtils数据列表管理器
 * 用于管理存储在SPUtils中的键值对及JavaBean列表数据
 */
public class SPDataManager {

    /**
     * The one preference key that holds the entire serialized list. clearAll deletes it, after
     * which getDataList falls back to "[]" and so returns an empty list.
     */
    private static final String KEY_DATA_LIST = "search_hitory_list";
    private static final Gson gson = new Gson();

    // ========== 基础操作 ==========

    /**
     * 添加或更新数据
     *
     * @param bean 要添加的数据对象
     */
    public void addData(SPDataManagerBean bean) {
        // Reads a fresh copy of the list, so changes made here reach storage only through the
        // saveDataList call at the end.
        List<SPDataManagerBean> list = getDataList();

        // 检查是否已存在相同key的数据
        for (int i = 0; i < list.size(); i++) {
            SPDataManagerBean item = list.get(i);
            // An entry counts as the same record only when both ship name and MMSI match. Example:
            // with [A, B, C] and a new B' matching B on both, index 1 is removed, giving [A, C],
            // and the insert below gives [B', A, C].
            if (item.getShipName().equals(bean.getShipName()) && item.getMmsi().equals(bean.getMmsi())) {
                // 更新现有数据
                list.remove(i);
                // Stops at the first match, so at most one old entry is replaced. This also avoids
                // going on with indexes that shifted after the remove.
                break;
            }
        }
        // 添加
        list.add(0, bean);

        // 保存回SPUtils
        saveDataList(list);
    }

    /**
     * 获取整个数据列表
     *
     * @return 数据列表，如果不存在则返回空列表
     */
    public List<SPDataManagerBean> getDataList() {
        String json = SPUtils.getInstance().getString(KEY_DATA_LIST, "[]");
        Type type = new TypeToken<List<SPDataManagerBean>>() {
        }.getType();

        // Gson deserializes into fresh bean instances using the TypeToken, so callers never get
        // objects that are shared with storage.
        List<SPDataManagerBean> list = gson.fromJson(json, type);
        // Falls back to an empty mutable list when Gson yields null, so callers can add and remove
        // without a null check.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * 根据key删除数据
     *
     * @param key 要删除的key
     */
    public void removeDataByShipName(String key) {
        List<SPDataManagerBean> list = getDataList();
        // Removes every entry with that ship name, not only the first, then saves even when
        // nothing was removed.
        list.removeIf(item -> item.getShipName().equals(key));
        saveDataList(list);
    }

    /**
     * 根据key删除数据
     *
     * @param key 要删除的key
     */
    public void removeDataByMmsi(String key) {
        List<SPDataManagerBean> list = getDataList();
        list.removeIf(item -> item.getMmsi().equals(key));
        saveDataList(list);
    }

    /**
     * 根据对象删除数据
     *
     * @param bean 要删除的数据对象
     */
    public void removeData(SPDataManagerBean bean) {
        List<SPDataManagerBean> list = getDataList();
        // Removes the first element equal to the argument according to SPDataManagerBean's equals,
        // then saves the result.
        list.remove(bean);
        saveDataList(list);
    }

    // ========== 更新与查询操作 ==========

    /**
     * 更新指定key的数据
     *
     * @param key     要更新的key
     * @param newBean 新的数据对象
     */
    public void updateData(String key, SPDataManagerBean newBean) {
        List<SPDataManagerBean> list = getDataList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getShipName().equals(key)) {
                // Replaces the entry in place, so it keeps its position in the recency order,
                // unlike addData, which moves it to the front.
                list.set(i, newBean);
                // Saves only when a match was found, so an unknown key writes nothing to storage.
                saveDataList(list);
                break;
            }
        }
    }

    /**
     * 更新指定key的数据
     *
     * @param key     要更新的key
     * @param newBean 新的数据对象
     */
    public void updateDataByMmsi(String key, SPDataManagerBean newBean) {
        List<SPDataManagerBean> list = getDataList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMmsi().equals(key)) {
                list.set(i, newBean);
                saveDataList(list);
                break;
            }
        }
    }

    /**
     * 根据key获取数据
     *
     * @param key 要查询的key
     * @return 数据对象，如果不存在则返回null
     */
    public SPDataManagerBean getDataByShipName(String key) {
        List<SPDataManagerBean> list = getDataList();
        for (SPDataManagerBean item : list) {
            if (item.getShipName().equals(key)) {
                return item;
            }
        }
        // Returns null when no entry has that ship name. Callers must check for it.
        return null;
    }

    /**
     * 根据key获取数据
     *
     * @param key 要查询的key
     * @return 数据对象，如果不存在则返回null
     */
    public SPDataManagerBean getDataByMmsi(String key) {
        List<SPDataManagerBean> list = getDataList();
        for (SPDataManagerBean item : list) {
            if (item.getMmsi().equals(key)) {
                return item;
            }
        }
        return null;
    }

    // ========== 管理操作 ==========

    /**
     * 清空所有数据
     */
    public void clearAll() {
        SPUtils.getInstance().remove(KEY_DATA_LIST);
    }

    /**
     * 获取数据数量
     *
     * @return 数据条数
     */
    public int getDataCount() {
        // Deserializes the whole stored list just to count it.
        return getDataList().size();
    }

    // ========== 内部方法 ==========

    /**
     * 保存数据列表到SPUtils
     *
     * @param list 要保存的数据列表
     */
    private void saveDataList(List<SPDataManagerBean> list) {
        // Writes the whole list at once and overwrites the previous array under the same key.
        String json = gson.toJson(list);
        SPUtils.getInstance().put(KEY_DATA_LIST, json);
    }
}
