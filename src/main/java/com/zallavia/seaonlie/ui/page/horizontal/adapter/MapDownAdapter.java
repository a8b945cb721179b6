/*
 * Lists downloadable chart areas and drives their downloads through Aria. Only items of type 2 are
 * drawn, and each carries a download state (0 not downloaded, 1 running, 2 done, 4 paused, 11
 * update available). Clicking a row's button advances that state by starting, stopping, resuming
 * or deleting an Aria task. The owner forwards Aria task events to updateState and setProgress,
 * which find the row by the item's key in mPositions and redraw it. mPositions must be rebuilt
 * whenever the list changes; the constructor and setList do this through setKeyPositions. The Hong
 * Kong area is gated by an access end date read from the stored user.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MultipleMapsInfo;
import com.zallavia.seaonlie.data.bean.NewMapInfo;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapVersionHelp;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 地图下载adapter
 */
public class MapDownAdapter extends BaseQuickAdapter<MultipleMapsInfo, BaseViewHolder> {
    private final Context context;
    /**
     * Receives delete, completion and Hong Kong access events; it stays null until
     * setDownloadListener is called.
     */
    private DownLoadListener mListener;

    /**
     * Maps each type-2 item's download key to its index in the full list, with other item types
     * still counted in the index; indexItem reads it to route Aria events to rows.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();
    /**
     * Supplies the stored user JSON and the saved map list that the access and version checks
     * parse.
     */
    private final LocalSource localSource;
    private final MapRequest repository;

    public MapDownAdapter(List<MultipleMapsInfo> data, Context context) {
        super(R.layout.adapter_map_down, data);
        this.context = context;
        localSource = new LocalSource();
        repository = new MapRequest();
        // Must run after super(...) so that getData() already holds the items being indexed.
        setKeyPositions(data);
        // Clicks on the lock overlay go to the child-click listener that the owner registers on
        // the adapter.
        addChildClickViewIds(R.id.rl_map_lock);
    }

    /**
     * Rebuilds mPositions from mapList and restores task state from Aria. A task that Aria still
     * holds as stopped or running is shown as paused (state 4) with its last percent and rowID, so
     * the row offers resume instead of a fresh download. A null key is indexed as the empty
     * string, and if two items share a key the later index wins.
     */
    public void setKeyPositions(List<MultipleMapsInfo> mapList) {
        mPositions.clear();
        int index = 0;
        for (MultipleMapsInfo mapDataInfo : mapList) {
            if (mapDataInfo.getItemType() == 2) {
                String key = mapDataInfo.getData().getKey() == null ? "" : mapDataInfo.getData().getKey();
                DownloadEntity downloadEntity = Aria.download(context).getFirstDownloadEntity(key);
                if (downloadEntity != null) {
                    if (downloadEntity.getState() == IEntity.STATE_STOP || downloadEntity.getState() == IEntity.STATE_RUNNING) {
                        // Writes go through getData() at the same index, so mapList is expected to
                        // be the adapter's current list.
                        getData().get(index).getData().setDownLoadState(4);
                        getData().get(index).getData().setProgress(downloadEntity.getPercent());
                        getData().get(index).getData().rowID = downloadEntity.rowID;
                    }
                }
                mPositions.put(key, index);
            }
            index++;
        }
    }

    @Override
    public void setList(Collection<? extends MultipleMapsInfo> list) {
        super.setList(list);
        setKeyPositions((List<MultipleMapsInfo>) list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleMapsInfo multipleMapsInfo, List<?> payloads) {
        super.convert(holder, multipleMapsInfo, payloads);
        convert(holder,multipleMapsInfo);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleMapsInfo item) {
        // Items of any other type get no binding here.
        if (item.getItemType() != 2) {
            return;
        }

        final View progressBar = holder.findView(R.id.v_map_progress);
        final TextView progressText = holder.findView(R.id.tv_map_progress);

        // For the Hong Kong area, the lock overlay shows while access has lapsed (updateMapXgList
        // returns false) and the badge is always shown. Other areas hide both, which also resets
        // recycled rows.
        if (item.getData().getName().equals("香港区域")) {
            holder.setVisible(R.id.rl_map_lock, !updateMapXgList());
            holder.setBackgroundResource(R.id.iv_map_xsmf, com.zallavia.normalsrc.R.mipmap.icon_map_down_nov_hy);
            holder.setVisible(R.id.iv_map_xsmf, true);
        } else {
            holder.setVisible(R.id.rl_map_lock, false);
            holder.setVisible(R.id.iv_map_xsmf, false);
        }

        LinearLayout llMapProgress = holder.findView(R.id.ll_map_progress);
        int position = holder.getAdapterPosition();

        holder.setText(R.id.tv_map_name, item.getData().getName());
        // The English subtitle is a fixed lookup by Chinese name. Names not listed here leave
        // whatever text the recycled row had.
        if (item.getData().getName().equals("东山港至防城港3")) {
            holder.setText(R.id.tv_map_name_en
                    , "Dongshan Port to Fangcheng Port");
        } else if (item.getData().getName().equals("成山头至洋口港")) {
            holder.setText(R.id.tv_map_name_en
                    , "Chengshanjiao to Yangkou Port");
        } else if (item.getData().getName().equals("洋口港至长江口")) {
            holder.setText(R.id.tv_map_name_en
                    , "Yangkou Port to Changjiangkou");
        } else if (item.getData().getName().equals("福州港至东山港")) {
            holder.setText(R.id.tv_map_name_en
                    , "Fuzhou Port  to  Dongshan Port");
        } else if (item.getData().getName().equals("全球海区")) {
            holder.setText(R.id.tv_map_name_en
                    , "Global Sea Areas");
        } else if (item.getData().getName().equals("象山港至福州港")) {
            holder.setText(R.id.tv_map_name_en
                    , "Xiangshan Port to Fuzhou Port");
        } else if (item.getData().getName().equals("东山港至防城港1")) {
            holder.setText(R.id.tv_map_name_en
                    , "Dongshan Port to Fangcheng Port");
        } else if (item.getData().getName().equals("香港区域")) {
            holder.setText(R.id.tv_map_name_en
                    , "Hong Kong Harbour and Approaches");
        } else if (item.getData().getName().equals("东山港至防城港2")) {
            holder.setText(R.id.tv_map_name_en
                    , "Dongshan Port to Fangcheng Port");
        } else if (item.getData().getName().equals("成山角以北海域")) {
            holder.setText(R.id.tv_map_name_en
                    , "North of Chengshanjiao");
        } else if (item.getData().getName().equals("长江口至象山港")) {
            holder.setText(R.id.tv_map_name_en
                    , "Changjiangkou to Xiangshan Port");
        } else if (item.getData().getName().equals("海南岛周围")) {
            holder.setText(R.id.tv_map_name_en
                    , "Waters around Hainan Island");
        }

        holder.setText(R.id.tv_map_time, item.getData().getVersionTitle());

        // allSize is a byte count held as a decimal string. For example, "5767168" / 1024 / 1024 =
        // 5.5, shown as "5.50MB". A null or non-numeric value throws here.
        holder.setText(R.id.tv_map_size, BigDecimal.valueOf((Integer.parseInt(item.getData().getAllSize()) / 1024f / 1024f)).setScale(2, RoundingMode.HALF_UP) + "MB");

        ImageView updateImage = holder.findView(R.id.iv_map_xz);
        // Progress is clamped to 0..100 and drawn by scaling the bar horizontally: 37 gives scaleX
        // 0.37, and 150 is capped to 1.0.
        int percent = item.getData().getProgress();
        if (percent < 0) {
            percent = 0;
        } else if (percent > 100) {
            percent = 100;
        }
        progressBar.setBackgroundColor(Color.parseColor("#006BFF"));
        progressBar.setScaleX(percent / 100.f);

        progressText.setText(percent + "%");

        // The state picks the action icon and decides whether the progress group shows; progress
        // is visible only while running (1) or paused (4).
        switch (item.getData().getDownLoadState()) {
            case 0: //下载
                updateImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_item_xz).into(updateImage);
                progressBar.setVisibility(View.GONE);
                llMapProgress.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                break;
            case 1: //下载中
                updateImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_item_jx).into(updateImage);
                progressBar.setVisibility(View.VISIBLE);
                llMapProgress.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                break;
            case 2://下载完成
                // A finished item with this area number also hides its action button, so it offers
                // no delete.
                if (item.getData().getAreaNo().equals("SC_1_00000000")) {
                    Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_item_sc).into(updateImage);
                    updateImage.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    llMapProgress.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                } else {
                    updateImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_item_sc).into(updateImage);
                    progressBar.setVisibility(View.GONE);
                    llMapProgress.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                }
                break;
            case 4://暂停
                updateImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_item_zt).into(updateImage);
                progressBar.setVisibility(View.VISIBLE);
                llMapProgress.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                break;
            case 11://更新
                updateImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_item_gx).into(updateImage);
                progressBar.setVisibility(View.GONE);
                llMapProgress.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Applied after the switch so that the no-download icon overrides any state icon while
        // Hong Kong access is lapsed.
        if (item.getData().getName().equals("香港区域") && !updateMapXgList()) {
            Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_item_wfxz).into(updateImage);
        }

        // The listener closes over item, so it acts on the data bound at this moment, and each
        // rebind replaces it. No notifyItemChanged follows the state changes made here, so the new
        // icon shows only once the row is rebound, for example through updateState or setProgress.
        updateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getData().getDownLoadState()) {
                    case 0:
                    case 11:

                        // Without valid access for the area marked as Hong Kong, the owner is told
                        // through onXg and no task is created.
                        if (item.getData().getAreaNo().equals("SC_1_00000024") && !updateMapXgList()) {//香港
                            if (mListener != null) {
                                mListener.onXg();
                            }
                            return;
                        }

                        // Creates an Aria task keyed by the item's key and saves to
                        // filesDir/map/<areaNo>.yhh; the delete branch clears the record for this
                        // same path.
                        Aria.download(context)
                                .load(item.getData().getKey())    //读取下载地址
                                .setFilePath(context.getFilesDir().getPath() + "/map/" + item.getData().getAreaNo() + ".yhh", true) //设置文件保存的完整路径
                                .ignoreCheckPermissions()
                                .create();
                        item.getData().setDownLoadState(1);
                        break;

                    case 1:
                        Aria.download(context).load(item.getData().getId()).ignoreCheckPermissions().stop();
                        item.getData().setDownLoadState(4);
                        break;

                    case 2:
                        // Resets the item to not-downloaded and clears its progress. It then
                        // removes Aria's record for the saved path and the task record, and
                        // finally lets the owner clean up through onDelete.
                        item.getData().setDownLoadState(0);
                        item.getData().setProgress(0);
                        Aria.get(context).delRecord(1, context.getFilesDir().getPath() + "/map/" + item.getData().getAreaNo() + ".yhh", true);
                        Aria.download(context).load(item.getData().getId()).removeRecord();
                        mListener.onDelete(item.getData());
                        break;

                    case 4:
                        Aria.download(context).load(item.getData().getId()).ignoreCheckPermissions().resume(true);
                        item.getData().setDownLoadState(1);
                        break;
                }
            }
        });
    }

    /**
     * Applies an Aria task event to the row whose key matches. On completion, state 2 is set only
     * when a listener is attached, which then gets onSuccess. Running updates percent and rowID
     * and redraws with the entity as payload. Stop only redraws, leaving the state as the click
     * set it. Fail or cancel returns the item to state 0. An unknown key or an index past the end
     * of the list is ignored.
     */
    public synchronized void updateState(AbsEntity entity) {
        int p = indexItem(entity.getKey());
        if (p != -1) {
            if (p >= getData().size()) {
                return;
            }
            if (entity.getState() == IEntity.STATE_COMPLETE) { //下载成功
                if (mListener != null) {
                    getData().get(p).getData().setDownLoadState(2);
                    mListener.onSuccess(getData().get(p).getData());
                }
            } else if (entity.getState() == IEntity.STATE_RUNNING) { //下载中
                getData().get(p).getData().setProgress(entity.getPercent());
                getData().get(p).getData().rowID = entity.rowID;
                notifyItemChanged(p, entity);
            } else if (entity.getState() == IEntity.STATE_STOP) {
                notifyItemChanged(p, entity);
            } else {
                if (entity.getState() == IEntity.STATE_FAIL || entity.getState() == IEntity.STATE_CANCEL) {
                    getData().get(p).getData().setDownLoadState(0);
                }
                notifyItemChanged(p);
            }
        }
    }

    /**
     * Records percent and rowID and redraws the row whatever the task's state; unknown keys and
     * out-of-range indices are ignored as in updateState.
     */
    public synchronized void setProgress(AbsEntity entity) {
        int p = indexItem(entity.getKey());
        if (p != -1) {
            if (p >= getData().size()) {
                return;
            }
            getData().get(p).getData().setProgress(entity.getPercent());
            getData().get(p).getData().rowID = entity.rowID;
            notifyItemChanged(p, entity);
        }
    }

    /**
     * Linear scan of the indexed keys; returns -1 for a key that was never indexed, such as a task
     * whose item is not in the current list.
     */
    private synchronized int indexItem(String key) {
        for (String k : mPositions.keySet()) {
            if (k.equals(key)) {
                return mPositions.get(k);
            }
        }
        return -1;
    }

    public void setDownloadListener(DownLoadListener listener) {
        mListener = listener;
    }

    /**
     * Starts tasks in one pass for every item in state 11 and marks each of them running, skipping
     * entries with null data. Rows are not notified here, so the new state shows only after they
     * are rebound.
     */
    public void renewal(List<MultipleMapsInfo> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getData() != null) {
                if (data.get(i).getData().getDownLoadState() == 11) {
                    Aria.download(context)
                            .load(data.get(i).getData().getKey())    //读取下载地址
                            .setFilePath(context.getFilesDir().getPath() + "/map/" + data.get(i).getData().getAreaNo() + ".yhh", true) //设置文件保存的完整路径
                            .ignoreCheckPermissions()
                            .create();
                    data.get(i).getData().setDownLoadState(1);
                }
            }
        }
    }

    /**
     * Compares the saved map-list JSON with repository.getMaps() through
     * MapVersionHelp.isNeedUpdate; an empty saved string is passed as a null local list.
     */
    private Boolean isMapList() {
        String strMapLists = localSource.getEcmapList();

        ArrayList<NewMapInfo> localMapLists = !StringUtil.isEmpty(strMapLists) ? new Gson().fromJson(strMapLists, new TypeToken<List<NewMapInfo>>() {
        }.getType()) : null;

        ArrayList<NewMapInfo> netMapLists;
        netMapLists = repository.getMaps();

        return MapVersionHelp.isNeedUpdate(localMapLists, netMapLists);
    }

    /**
     * True while the stored user's Hong Kong end time in epoch milliseconds is now or later; a
     * missing end date means no access. The user JSON is parsed on every call, and each bind of
     * the Hong Kong row calls this up to twice.
     */
    private boolean updateMapXgList() {
        UserInfo userInfo = new Gson().fromJson(localSource.getUser(), UserInfo.class);
        long nowDate = System.currentTimeMillis();

        if (userInfo.getHkEndDate() == null)
            return false;

        return nowDate <= userInfo.getHkEndDate();
    }

    /**
     * Implemented by the owner; onXg is raised when a Hong Kong download is attempted without
     * valid access.
     */
    public interface DownLoadListener {
        void onDelete(NewMapInfo map);

        void onSuccess(NewMapInfo map);

        void onXg();
    }
}
