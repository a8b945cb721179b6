/*
 * Shows downloadable chart areas as list rows and drives their downloads through the Aria download
 * library. Only rows of item type 2 are drawn, and each one's download key is mapped to its
 * adapter index in a shared position table. Aria callbacks come back through updateState and
 * setProgress, which use that table to find the row to update. Tapping a row's icon moves the item
 * through its download states: 0 or 11 start a download and become 1, 1 stops and becomes 4, 4
 * resumes and becomes 1, and 2 deletes and becomes 0. The position table must be rebuilt whenever
 * the list is replaced, which setList does.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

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

public class MapFileDownLoadAdapter extends BaseQuickAdapter<MultipleMapsInfo, BaseViewHolder> {

  /**
   * Maps each type-2 row's download key (a null key is stored as "") to its index in the adapter
   * list. Two rows with the same key leave only the later index. The map is rebuilt by
   * setKeyPositions.
   */
  private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();
  private final Context context;
  private final LocalSource localSource;
  private final MapRequest repository;
  /**
   * Optional callback set through setDownloadListener. When it is null, completed downloads are
   * not marked as state 2 in updateState.
   */
  private DownLoadListener mListener;

  /**
   * onDelete runs after a finished map's records are removed, onSuccess runs when Aria reports
   * completion, and onXg runs when the restricted area is tapped while the user's access is not
   * current.
   */
  public interface DownLoadListener {
    void onDelete(NewMapInfo info);

    void onSuccess(NewMapInfo info);

    void onXg();
  }

  public MapFileDownLoadAdapter(List<MultipleMapsInfo> data, Context context) {
    super(R.layout.adapter_file_down_load, data);
    this.context = context;
    localSource = new LocalSource();
    repository = new MapRequest();
    // Runs after super has stored the list, because setKeyPositions writes through getData() using
    // the indexes of this same list.
    setKeyPositions(data);
    addChildClickViewIds(R.id.rl_map_lock);
  }

  /**
   * For each type-2 row, looks up the first Aria task for its key. If that task is stopped or
   * running, the row is shown as paused (state 4) with the task's percent and rowID, so that
   * unfinished downloads come back as resumable. The counter i advances for every row, including
   * non-type-2 rows, so the stored index matches the adapter position. For example, [header, map
   * A, map B] gives A→1 and B→2.
   */
  public void setKeyPositions(List<MultipleMapsInfo> data) {
    mPositions.clear();
    int i = 0;
    for (MultipleMapsInfo info : data) {
      if (info.getItemType() == 2) {
        String key = info.getData().getKey() == null ? "" : info.getData().getKey();
        DownloadEntity entity = Aria.download(context).getFirstDownloadEntity(key);
        if (entity != null && (entity.getState() == IEntity.STATE_STOP
            || entity.getState() == IEntity.STATE_RUNNING)) {
          // Writes through getData(), so the argument and the adapter's list must be the same list
          // in the same order.
          getData().get(i).getData().setDownLoadState(4);
          getData().get(i).getData().setProgress(entity.getPercent());
          getData().get(i).getData().rowID = entity.rowID;
        }
        mPositions.put(key, i);
      }
      i++;
    }
  }

  @Override
  public void setList(Collection<? extends MultipleMapsInfo> data) {
    // The super call has to come first so that getData() already holds the new list when positions
    // are rebuilt. The cast assumes the collection is a List.
    super.setList(data);
    setKeyPositions((List<MultipleMapsInfo>) data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, MultipleMapsInfo item,
      @NonNull List<?> payloads) {
    // Partial updates from notifyItemChanged(p, entity) still rebind the whole row through the
    // full convert.
    super.convert(holder, item, payloads);
    convert(holder, item);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, MultipleMapsInfo item) {
    if (item.getItemType() != 2) {
      return;
    }
    //进度条
    View progress = holder.findView(R.id.v_map_progress);
    // For the Hong Kong area, the lock overlay is visible unless updateMapXgList reports a current
    // access end date, and the badge image is always shown. Every other row hides both.
    if (item.getData().getName().equals("香港区域")) {
      holder.setVisible(R.id.rl_map_lock, !updateMapXgList());
      holder.setBackgroundResource(R.id.iv_map_xsmf, com.zallavia.normalsrc.R.mipmap.icon_map_down_nov_hy);
      holder.setVisible(R.id.iv_map_xsmf, true);
    } else {
      holder.setVisible(R.id.rl_map_lock, false);
      holder.setVisible(R.id.iv_map_xsmf, false);
    }
    //进度条
    LinearLayout ll_progress = holder.findView(R.id.ll_map_progress);
    holder.getAdapterPosition();

    holder.setText(R.id.tv_map_name, item.getData().getName());
    // Sets the English subtitle from a fixed table of area names. A name not in the table leaves
    // whatever text the view already holds.
    if (item.getData().getName().equals("东山港至防城港3")) {
      holder.setText(R.id.tv_map_name_en, "Dongshan Port to Fangcheng Port");
    } else if (item.getData().getName().equals("成山头至洋口港")) {
      holder.setText(R.id.tv_map_name_en, "Chengshanjiao to Yangkou Port");
    } else if (item.getData().getName().equals("洋口港至长江口")) {
      holder.setText(R.id.tv_map_name_en, "Yangkou Port to Changjiangkou");
    } else if (item.getData().getName().equals("福州港至东山港")) {
      holder.setText(R.id.tv_map_name_en, "Fuzhou Port  to  Dongshan Port");
    } else if (item.getData().getName().equals("全球海区")) {
      holder.setText(R.id.tv_map_name_en, "Global Sea Areas");
    } else if (item.getData().getName().equals("象山港至福州港")) {
      holder.setText(R.id.tv_map_name_en, "Xiangshan Port to Fuzhou Port");
    } else if (item.getData().getName().equals("东山港至防城港1")) {
      holder.setText(R.id.tv_map_name_en, "Dongshan Port to Fangcheng Port");
    } else if (item.getData().getName().equals("香港区域")) {
      holder.setText(R.id.tv_map_name_en, "Hong Kong Harbour and Approaches");
    } else if (item.getData().getName().equals("东山港至防城港2")) {
      holder.setText(R.id.tv_map_name_en, "Dongshan Port to Fangcheng Port");
    } else if (item.getData().getName().equals("成山角以北海域")) {
      holder.setText(R.id.tv_map_name_en, "North of Chengshanjiao");
    } else if (item.getData().getName().equals("长江口至象山港")) {
      holder.setText(R.id.tv_map_name_en, "Changjiangkou to Xiangshan Port");
    } else if (item.getData().getName().equals("海南岛周围")) {
      holder.setText(R.id.tv_map_name_en, "Waters around Hainan Island");
    }

    holder.setText(R.id.tv_map_time, item.getData().getVersionTitle());

    // getAllSize is parsed as a byte count and converted to megabytes with two decimals, rounding
    // half up. For example, "1572864" gives 1.5, shown as "（1.50MB）". A non-integer string throws
    // NumberFormatException.
    holder.setText(R.id.tv_map_size, "（" +
        BigDecimal.valueOf(
            Integer.parseInt(item.getData().getAllSize()) / 1024F / 1024F
        ).setScale(2, RoundingMode.HALF_UP) + "MB" + "）");

    ImageView iv = holder.findView(R.id.iv_map_xz);
    //进度条
    int percent = item.getData().getProgress();
    // Clamps the percent to 0..100 before scaling the bar's width. For example, 37 gives a scaleX
    // of 0.37, and 130 gives 1.0.
    if (percent < 0) {
      percent = 0;
    } else if (percent > 100) {
      percent = 100;
    }
    progress.setBackgroundColor(Color.parseColor("#006BFF"));
    progress.setScaleX(percent / 100.0f);

    // The progress bar is shown only in states 1 (running) and 4 (paused). States 0, 2 and 11 hide
    // it. Any other value leaves the icon and the visibility as the recycled view already had
    // them.
    switch (item.getData().getDownLoadState()) {
      case 0:
        Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_nov_xz).into(iv);
        progress.setVisibility(View.GONE);
        ll_progress.setVisibility(View.GONE);
        break;
      case 1:
        Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_nov_jx).into(iv);
        progress.setVisibility(View.VISIBLE);
        ll_progress.setVisibility(View.VISIBLE);
        break;
      case 2:
        Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_nov_sc).into(iv);
        progress.setVisibility(View.GONE);
        ll_progress.setVisibility(View.GONE);
        break;
      case 4:
        Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_nov_zt).into(iv);
        progress.setVisibility(View.VISIBLE);
        ll_progress.setVisibility(View.VISIBLE);
        break;
      case 11:
        Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_map_down_nov_gx).into(iv);
        progress.setVisibility(View.GONE);
        ll_progress.setVisibility(View.GONE);
        break;
    }

    // The click changes the item's state in memory without requesting a rebind. The row redraws
    // when an Aria callback or a later notify triggers convert.
    iv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (item.getData().getDownLoadState()) {
          case 0:
          case 11:
            // For area SC_1_00000024, when access is not current, the listener is asked to handle
            // it through onXg and no download starts.
            if (item.getData().getAreaNo().equals("SC_1_00000024")
                && !updateMapXgList()) {
              if (mListener != null) {
                mListener.onXg();
              }
            } else {
              // Creates a task that downloads the key URL to filesDir/map/<areaNo>.yhh. The true
              // flag passed with the path lets the task use that path even if it is already taken.
              Aria.download(context)
                  .load(item.getData().getKey())
                  .setFilePath(context.getFilesDir().getPath() + "/map/" + item.getData().getAreaNo() + ".yhh",
                      true)
                  .ignoreCheckPermissions()
                  .create();
              item.getData().setDownLoadState(1);
            }
            break;
          case 1:
            Aria.download(context)
                .load(item.getData().getId())
                .ignoreCheckPermissions()
                .stop();
            item.getData().setDownLoadState(4);
            break;
          case 2:
            // Resets the row to not downloaded with zero progress, then clears Aria's record for
            // the file path and the task record before notifying the listener.
            item.getData().setDownLoadState(0);
            item.getData().setProgress(0);
            Aria.get(context).delRecord(1, context.getFilesDir().getPath() + "/map/" + item.getData().getAreaNo() + ".yhh", true);
            Aria.download(context)
                .load(item.getData().getId())
                .removeRecord();
            mListener.onDelete(item.getData());
            break;
          case 4:
            Aria.download(context)
                .load(item.getData().getId())
                .ignoreCheckPermissions()
                .resume(true);
            item.getData().setDownLoadState(1);
            break;
        }
      }
    });

  }

  /**
   * Aria state 1 marks the item as state 2 and reports onSuccess, but only when a listener is set.
   * State 4 copies the progress, and state 2 does a partial refresh. A failed (0) or cancelled (7)
   * task marks 0, and any state but 1, 4 and 2 does a full refresh.
   */
  public synchronized void updateState(AbsEntity entity) {
    // A key that is not in the position table gives -1, and the event is ignored.
    int p = indexItem(entity.getKey());
    if (p == -1) {
      return;
    }
    // Guards against a stored index that is no longer inside the list after the data shrank.
    if (p < getData().size()) {
      if (entity.getState() == IEntity.STATE_COMPLETE) {
        if (mListener != null) {
          getData().get(p).getData().setDownLoadState(2);
          mListener.onSuccess(getData().get(p).getData());
        }
      } else if (entity.getState() == IEntity.STATE_RUNNING) {
        getData().get(p).getData().setProgress(entity.getPercent());
        getData().get(p).getData().rowID = entity.rowID;
        // Passing the entity as payload requests a partial rebind, which still runs the full
        // convert.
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
   * Copies the percent and rowID of the task with a matching key and rebinds that row, whatever
   * the task's state. Unknown keys are ignored.
   */
  public synchronized void setProgress(AbsEntity entity) {
    int p = indexItem(entity.getKey());
    if (p == -1) {
      return;
    }
    if (p < getData().size()) {
      getData().get(p).getData().setProgress(entity.getPercent());
      getData().get(p).getData().rowID = entity.rowID;
      notifyItemChanged(p, entity);
    }
  }

  /**
   * Looks the key up by scanning the table with equals. It returns -1 when no key matches, and a
   * null key also gives -1.
   */
  private synchronized int indexItem(String key) {
    for (String s : mPositions.keySet()) {
      if (s.equals(key)) {
        return mPositions.get(s);
      }
    }
    return -1;
  }

  public void setDownloadListener(DownLoadListener listener) {
    mListener = listener;
  }

  /**
   * Starts a download for every item in state 11 (an update is available) and marks it as running
   * (1). Rows without data are skipped. No rebind is requested here.
   */
  public void renewal(List<MultipleMapsInfo> data) {
    for (int i = 0; i < data.size(); i++) {
      if (data.get(i).getData() != null) {
        if (data.get(i).getData().getDownLoadState() == 11) {
          Aria.download(context)
              .load(data.get(i).getData().getKey())
              .setFilePath(context.getFilesDir().getPath() + "/map/" + data.get(i)
                  .getData().getAreaNo() + ".yhh",
                  true)
              .ignoreCheckPermissions()
              .create();
          data.get(i).getData().setDownLoadState(1);
        }
      }
    }
  }

  /**
   * Parses the cached map list from JSON (an empty cache counts as null), fetches the remote list
   * from the repository, and lets MapVersionHelp decide whether an update is needed.
   */
  private Boolean isMapList() {
    String mapsC = localSource.getEcmapList();
    ArrayList<NewMapInfo> newMapList;
    if (!StringUtil.isEmpty(mapsC)) {
      TypeToken<List<NewMapInfo>> typeToken = new TypeToken<List<NewMapInfo>>() {
      };
      newMapList = new Gson().fromJson(mapsC, typeToken.getType());
    } else {
      newMapList = null;
    }
    ArrayList<NewMapInfo> remoteMaps = repository.getMaps();
    return MapVersionHelp.isNeedUpdate(newMapList, remoteMaps);
  }

  /**
   * Returns true while the current epoch-millisecond time is at or before the stored user's end
   * date. For example, an end date 1000 ms in the future gives true. A null end date gives false.
   */
  private boolean updateMapXgList() {
    UserInfo userInfo = new Gson().fromJson(localSource.getUser(), UserInfo.class);
    long mCurrentTimeMillis = System.currentTimeMillis();//当前系统时间

    if (userInfo.getHkEndDate() == null) {
      return false;
    } else {
      return mCurrentTimeMillis <= userInfo.getHkEndDate();
    }
  }

}
