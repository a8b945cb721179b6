/*
 * Compares maps offered for download with installed ones. Entries are paired by area number, and
 * their version numbers are compared after parsing as ints. Both methods are static and share no
 * state. isNeedUpdate gives a single answer from the first element of each list.
 * getMultipleMapsInfo pairs every offered entry with an installed one, updates that offered
 * object, and returns rows grouped as up to date, updatable, then new.
 */
package com.zallavia.seaonlie.util;

import com.zallavia.seaonlie.data.bean.MultipleMapsInfo;
import com.zallavia.seaonlie.data.bean.NewMapInfo;

import java.util.ArrayList;
import java.util.List;

public class MapVersionHelp {

    public MapVersionHelp() {
    }

    /**
     * 是否需要更新地图
     */
    public static boolean isNeedUpdate(List<NewMapInfo> newMapInfos, List<NewMapInfo> oldMapInfos) {
        boolean isNeedUpdate = false;
        // With nothing offered, the answer is false, even when nothing is installed.
        if (newMapInfos == null || newMapInfos.size() == 0) {
            isNeedUpdate = false;
        } else {
            // Something offered with nothing installed always counts as needing an update.
            if (oldMapInfos == null || oldMapInfos.size() == 0) {
                isNeedUpdate = true;
            } else {
                //收录的最新地图
                NewMapInfo newMap = newMapInfos.get(0);
                //已安装的版本最新的地图
                NewMapInfo oldMap = oldMapInfos.get(0);
                // Only index 0 of each list is compared. Versions compare as ints: "12" against
                // "9" gives 12 > 9, true, and equal versions give false. A non-numeric version
                // makes parseInt throw NumberFormatException.
                isNeedUpdate = Integer.parseInt(newMap.getVersionNum()) > Integer.parseInt(oldMap.getVersionNum());
            }
        }
        return isNeedUpdate;
    }

    /**
     * 处理收录的地图列表和安装的地图列表(有之前版本的地图的概念)
     * 获取多版本更新页面所需地图列表
     *
     * @param newMapList 收录的地图列表
     * @param oldMapList 安装的地图列表
     * @return 组合好的页面更新信息列表
     */
    public static List<MultipleMapsInfo> getMultipleMapsInfo(List<NewMapInfo> newMapList, List<NewMapInfo> oldMapList) {
        List<MultipleMapsInfo> mMultipleMapsInfo = new ArrayList<>();
        List<MultipleMapsInfo> upToDateMapInfos = new ArrayList<>();//当前就是最新版本的地图列表
        List<MultipleMapsInfo> updateMapInfos = new ArrayList<>();//需要更新的地图列表
        List<MultipleMapsInfo> newDownloadMapInfos = new ArrayList<>();//之前没有收到过的新产品地图列表
        //遍历收录的地图列表
        for (NewMapInfo newMap : newMapList) {
            // Counts installed entries with a different area number seen before a match. Because a
            // match breaks the loop, i reaches oldMapList.size() only when no area matches. For
            // example, with three installed maps and no match, i ends at 3. Both lists must be
            // non-null for the loops.
            int i = 0;
            //遍历安装的地图列表
            for (NewMapInfo oldMap : oldMapList) {
                //收录的地图和安装的地图比较,是否是同一产品
                if (!newMap.getAreaNo().equals(oldMap.getAreaNo())) {
                    i++;
                } else {
                    // The offered object is modified in place. A higher version gets state 11, and
                    // otherwise the installed entry's download state is carried over. Only the
                    // first installed entry with the same area is used.
                    if (Integer.parseInt(newMap.getVersionNum()) > Integer.parseInt(oldMap.getVersionNum())) {
                        //当前的下载状态为可更新
                        newMap.setDownLoadState(11);
                        //当前版本+更新版本信息
                        newMap.setShowVerisionTitle("·当前版本" + oldMap.getVersionTitle() + ",本次更新版本" + newMap.getVersionTitle());
                        MultipleMapsInfo info = new MultipleMapsInfo("", newMap, 2);
                        updateMapInfos.add(info);
                    } else {
                        //不需要更新的地图维持原来的下载状态
                        newMap.setDownLoadState(oldMap.getDownLoadState());
                        //当前版本
                        newMap.setShowVerisionTitle("·当前版本" + oldMap.getVersionTitle());
                        MultipleMapsInfo info = new MultipleMapsInfo("", newMap, 2);
                        upToDateMapInfos.add(info);
                    }
                    //跳出内层循环
                    break;
                }
            }

            //不同产品的次数等于已安装地图列表的长度,说明是新的产品地图,从来没收到过
            if (i == oldMapList.size()) {
                newMap.setShowVerisionTitle("·本次下载版本" + newMap.getVersionTitle());
                MultipleMapsInfo info = new MultipleMapsInfo("", newMap, 2);
                newDownloadMapInfos.add(info);
            }
        }

        // Groups are appended in a fixed order: up to date, updatable, then new. Within each
        // group, the order of the offered list is kept.
        if (upToDateMapInfos.size() > 0) {
            mMultipleMapsInfo.addAll(upToDateMapInfos);
        }

        if (updateMapInfos.size() > 0) {
            mMultipleMapsInfo.addAll(updateMapInfos);
        }

        if (newDownloadMapInfos.size() > 0) {
            mMultipleMapsInfo.addAll(newDownloadMapInfos);
        }

        return mMultipleMapsInfo;
    }


}
