/*
 * A panel for searching ships, showing one ship's details, querying its track over a time range
 * and adding it to or removing it from a fleet group. It has two states: a search panel with
 * results and local history (rl_search), and a ship detail panel (ship_information), switched
 * through setShipView. The host pushes data in through setSearchShipList, setShipList,
 * setShipSeleteList and setShipJoin. User actions go back out through the onSearchShipViewListener
 * callbacks. Search history lives in an SPDataManager, and every change to it is followed by
 * queryHistory so the list and its empty placeholder match the stored entries.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.GroupByPageBean;
import com.zallavia.seaonlie.data.bean.KeyValueEntry2;
import com.zallavia.seaonlie.data.bean.SPDataManagerBean;
import com.zallavia.seaonlie.data.bean.ShipBean;
import com.zallavia.seaonlie.data.bean.ShipV1Bean;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.SearchShipAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.ShipAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.ShipHistoryAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.ShipSeleteAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.util.SPDataManager;
import com.caldalor.architecture.utils.TimeUtil;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchShipView extends FrameLayout {
    /**
     * Context kept for string lookups and the language check in setShipList and the text mappers;
     * each constructor sets it before init runs.
     */
    private Context mContext;

    public SearchShipView(@NonNull Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public SearchShipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public SearchShipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    public SearchShipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(context);
    }

    /**
     * Callbacks the host implements; every call site checks for a null listener first, so nothing
     * is reported before setSearchShipViewListener is called.
     */
    public interface onSearchShipViewListener {
        void onSearch(String str);

        void onSearchClose();

        void onAddShip();

        void onAddShipToShipTeam(String id);

        void onExitShipTeam();

        void onLoginDialog();

        void onSearchShipClick(String mmsi);

        /**
         * start and end are epoch milliseconds parsed from the two time labels; they are sent only
         * when start is strictly before end.
         */
        void onQuery(long start, long end);
    }

    public void setSearchShipViewListener(onSearchShipViewListener listener) {
        this.listener = listener;
    }

    private onSearchShipViewListener listener;

    private RelativeLayout rl_search;
    private EditText mSearchEdit;
    private TextView shipNameMmsi, ship_time, tv_ship_trajectory_time_start, tvShipTrajectoryTimeEnd;
    private RecyclerView ship_list_1, ship_list_5, rv_ship_search_list, rv_search_history_list;
    private RadioGroup ship_radio, radio_group;
    private RadioButton ship_trajectory, ship_join, radio_button_1, radio_button_2, radio_button_3;
    private LinearLayout ll_ship_trajectory, ll_ship_join_list, ll_ship_join_list_no, ll_no_search_records_yet,
            ll_search_history_list;
    private RelativeLayout ll_ship_join, ship_information, rl_no_search_records_yet;
    private View ship_name_mmsi;
    private SPDataManager manager;

    /**
     * The order matters: the layout must be inflated before bindViews can find its children, and
     * bindViews must run before setupListeners, which uses fields such as mSearchEdit directly.
     * The adapters created later in initRecyclerView are read only inside click handlers, so they
     * exist by the time those handlers run.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_main_horizontal_search_ship, this, true);
        manager = new SPDataManager();

        bindViews();
        setupListeners(context);
        initRecyclerView(context);
    }

    private void bindViews() {
        mSearchEdit = findViewById(R.id.mSearchEdit);
        shipNameMmsi = findViewById(R.id.ship_name_mmsi);
        ship_time = findViewById(R.id.ship_time);
        ship_list_1 = findViewById(R.id.ship_list_1);
        ship_list_5 = findViewById(R.id.ship_list_5);
        rv_ship_search_list = findViewById(R.id.rv_ship_search_list);
        ship_radio = findViewById(R.id.ship_radio);
        ship_trajectory = findViewById(R.id.ship_trajectory);
        ship_join = findViewById(R.id.ship_join);
        ll_ship_trajectory = findViewById(R.id.ll_ship_trajectory);
        ll_ship_join = findViewById(R.id.ll_ship_join);
        // Switches between the trajectory and fleet tabs; the fleet tab needs a logged-in user.
        ship_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.ship_trajectory) {
                    ll_ship_trajectory.setVisibility(VISIBLE);
                    ll_ship_join.setVisibility(GONE);
                } else if (checkedId == R.id.ship_join) {
                    // When logged out, checking the trajectory button again fires this listener
                    // with ship_trajectory, which restores the trajectory panel before the login
                    // dialog opens. With no listener set, neither step happens and the panels stay
                    // as they were.
                    if (!isLogin()) {
                        if (listener != null) {
                            ship_radio.check(R.id.ship_trajectory);
                            listener.onLoginDialog();
                        }
                    } else {
                        ll_ship_trajectory.setVisibility(GONE);
                        ll_ship_join.setVisibility(VISIBLE);
                    }

                }
            }
        });
        radio_group = findViewById(R.id.radio_group);
        radio_button_1 = findViewById(R.id.radio_button_1);
        radio_button_2 = findViewById(R.id.radio_button_2);
        radio_button_3 = findViewById(R.id.radio_button_3);

        tv_ship_trajectory_time_start = findViewById(R.id.tv_ship_trajectory_time_start);
        tvShipTrajectoryTimeEnd = findViewById(R.id.tv_ship_trajectory_time_end);
        // The defaults, yesterday up to now, match the one-day preset, so the labels agree with
        // radio_button_1 before any button is tapped.
        tv_ship_trajectory_time_start.setText(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-1).toTimeInMillis()
                , "yyyy-MM-dd HH:mm"));
        tvShipTrajectoryTimeEnd.setText(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        // Each preset sets the start to a fixed span before now (one day, seven days or one month)
        // and resets the end to the current time. The "yyyy-MM-dd HH:mm" pattern must match the
        // one the query button parses.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button_1) {
                    tv_ship_trajectory_time_start.setText(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-1).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    tvShipTrajectoryTimeEnd.setText(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                } else if (checkedId == R.id.radio_button_2) {
                    tv_ship_trajectory_time_start.setText(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-7).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    tvShipTrajectoryTimeEnd.setText(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                } else if (checkedId == R.id.radio_button_3) {
                    tv_ship_trajectory_time_start.setText(TimeUtil.getDateToString(DatimeEntity.monthOnFuture(-1).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    tvShipTrajectoryTimeEnd.setText(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                }
            }
        });

        ll_ship_join_list = findViewById(R.id.ll_ship_join_list);
        ll_ship_join_list_no = findViewById(R.id.ll_ship_join_list_no);

        ll_no_search_records_yet = findViewById(R.id.ll_no_search_records_yet);
        ll_search_history_list = findViewById(R.id.ll_search_history_list);
        rl_no_search_records_yet = findViewById(R.id.rl_no_search_records_yet);

        ship_information = findViewById(R.id.ship_information);
        rl_search = findViewById(R.id.rl_search);
        rv_search_history_list = findViewById(R.id.rv_search_history_list);
    }

    private void setupListeners(Context context) {
        findViewById(R.id.mSearchClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onSearchClose();
            }
        });

        // If a search has returned results, closing the detail panel goes back to them. Otherwise
        // the whole search is closed.
        findViewById(R.id.ship_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchShipAdapter.getData() != null && searchShipAdapter.getData().size() > 0) {
                    setShipView(false);
                } else {
                    if (listener != null) listener.onSearchClose();
                }
            }
        });

        // A blank or whitespace-only query returns false, so nothing is searched and the keyboard
        // stays open. Otherwise the trimmed text is sent and the keyboard is hidden.
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            String input = mSearchEdit.getText().toString().trim();
            if (input.isEmpty()) return false;
            if (listener != null) listener.onSearch(input);

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        });

        findViewById(R.id.tv_ship_trajectory_time_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(true, context);
            }
        });

        findViewById(R.id.tv_ship_trajectory_time_end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(false, context);

            }
        });

        findViewById(R.id.ll_ship_trajectory_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both labels are parsed back with the same pattern they were written in. The two
                // end-before-start cases get different toasts, and only a strictly increasing
                // range reaches onQuery.
                long start = TimeUtil.getTimeStamp(tv_ship_trajectory_time_start.getText().toString(), "yyyy-MM-dd HH:mm");
                long end = TimeUtil.getTimeStamp(tvShipTrajectoryTimeEnd.getText().toString(), "yyyy-MM-dd HH:mm");
                if (start > end) {
                    Toast.makeText(context, context.getString(com.zallavia.normalsrc.R.string.other_4), Toast.LENGTH_SHORT).show();
                } else {
                    if (start == end) {
                        Toast.makeText(context, context.getString(com.zallavia.normalsrc.R.string.other_7), Toast.LENGTH_SHORT).show();
                    } else {
                        if (listener != null)
                            listener.onQuery(start, end);
                    }
                }
            }
        });

        findViewById(R.id.ll_ship_add_fleet_grouping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onAddShip();
            }
        });

        findViewById(R.id.tv_ship_join_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored as a position string, with "-1" meaning nothing is
                // picked. For any other value it is parsed back to an index into the adapter's
                // data, so it must stay within the current list.
                if (shipSeleteAdapter.getData() != null && shipSeleteAdapter.getData().size() > 0) {
                    if (shipSeleteAdapter.getSelected().equals("-1")) {
                        return;
                    }
                    GroupByPageBean selected = shipSeleteAdapter.getData().get(Integer.parseInt(shipSeleteAdapter.getSelected()));
                    String id = selected.getId();
                    if (listener != null) listener.onAddShipToShipTeam(id);

                }
            }
        });

        findViewById(R.id.tv_ship_withdraw_form_the_fleet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onExitShipTeam();
            }
        });
    }

    /**
     * 是否加入船队/编组
     */
    public void setShipJoin(boolean show) {
        // true shows the layout for a ship outside any fleet (ll_ship_join_list_no), and false
        // shows the fleet list.
        if (show) {
            ll_ship_join_list.setVisibility(GONE);
            ll_ship_join_list_no.setVisibility(VISIBLE);
        } else {
            ll_ship_join_list.setVisibility(VISIBLE);
            ll_ship_join_list_no.setVisibility(GONE);
        }
    }

    /**
     * Created on first use and then reused, so later calls keep the wheel range and labels set up
     * the first time.
     */
    private DatimePicker picker;

    /**
     * context must be an Activity, or the cast throws ClassCastException. The range runs from one
     * year back to ten years ahead, and seconds are not shown.
     */
    private void showTimePicker(boolean start, Context context) {
        if (picker == null) {
            picker = new DatimePicker((Activity) context);
            DatimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
            wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND);
            wheelLayout.setRange(DatimeEntity.yearOnFuture(-1), DatimeEntity.yearOnFuture(10));
            wheelLayout.setDateLabel("年", "月", "日");
            wheelLayout.setTimeLabel("时", "分", "秒");
            wheelLayout.setDefaultValue(DatimeEntity.now());
        }
        // The listener is replaced on every call, so each pick updates the label that was tapped
        // most recently.
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day,
                                       int hour, int minute, int second) {
                // Zero-pads each field to match the "yyyy-MM-dd HH:mm" labels. For example, month
                // 3, day 5, hour 9, minute 7 become "-03-05 09:07" after the year. Seconds are
                // dropped.
                String time = year + "-" + (month < 10 ? "0" + month : month + "") + "-" +
                        (day < 10 ? "0" + day : day + "") + " " +
                        (hour < 10 ? "0" + hour : hour + "") + ":" +
                        (minute < 10 ? "0" + minute : minute + "");
                if (start) {
                    // A new start is rejected when TimeUtil.compareTime(time, end) is true,
                    // showing the same toast the query button uses for a start after the end. An
                    // empty end label skips the check.
                    if (!StringUtil.isEmpty(tvShipTrajectoryTimeEnd.getText().toString()) &&
                            TimeUtil.compareTime(time, tvShipTrajectoryTimeEnd.getText().toString())) {
                        Toast.makeText(context, context.getString(com.zallavia.normalsrc.R.string.other_4), Toast.LENGTH_SHORT).show();
                    } else {
                        tv_ship_trajectory_time_start.setText(time);
                    }
                } else {
                    // The end check is the mirror case: compareTime(start, time) true rejects the
                    // new end with its own toast. An empty start label lets any end through.
                    if (!StringUtil.isEmpty(tv_ship_trajectory_time_start.getText().toString()) && TimeUtil.compareTime(
                            tv_ship_trajectory_time_start.getText().toString(), time)) {
                        Toast.makeText(context, context.getString(com.zallavia.normalsrc.R.string.other_5), Toast.LENGTH_SHORT).show();
                    } else {
                        tvShipTrajectoryTimeEnd.setText(time);
                    }
                }
            }
        });
        picker.show();
    }


    private void initRecyclerView(Context context) {
        shipAdapter = new ShipAdapter(new ArrayList<>(), context);
        // Detail rows from setShipList are laid out two per grid row, in the order that method
        // adds them.
        ship_list_1.setLayoutManager(new GridLayoutManager(context, 2));
        ship_list_1.setAdapter(shipAdapter);

        shipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // mFz copies the MMSI to the clipboard. The value is found by scanning rows for a
                // key containing "MMSI", so it depends on the localized ship_1 label. The last
                // match wins, and an empty string is copied if none match.
                if (view.getId() == R.id.mFz) {
                    String mmsi = "";
                    for (int i = 0; i < shipAdapter.getData().size(); i++) {
                        if (shipAdapter.getData().get(i).getKey().contains("MMSI")) {
                            mmsi = shipAdapter.getData().get(i).getValue();
                        }
                    }
                    if (copyStr(mmsi, context))
                        Toast.makeText(context, context.getString(com.zallavia.normalsrc.R.string.ship_information_29), Toast.LENGTH_SHORT).show();
                }
            }
        });

        shipSeleteAdapter = new ShipSeleteAdapter(new ArrayList<>(), context);
        ship_list_5.setLayoutManager(new LinearLayoutManager(context));
        ship_list_5.setAdapter(shipSeleteAdapter);

        shipSeleteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Records the tapped position as a string and redraws every row, so the previously
                // selected row also loses its highlight.
                shipSeleteAdapter.setSelected(position + "");
                shipSeleteAdapter.notifyDataSetChanged();
            }
        });

        searchShipAdapter = new SearchShipAdapter(new ArrayList<>(), context);
        rv_ship_search_list.setLayoutManager(new LinearLayoutManager(context));
        rv_ship_search_list.setAdapter(searchShipAdapter);

        searchShipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The Chinese name is preferred when present, with the English name as fallback.
                // The pick is saved to history and the list refreshed before the host is told
                // which MMSI to show.
                String mmsi = searchShipAdapter.getData().get(position).getMmsi();
                String shipName = !StringUtils.isEmpty(searchShipAdapter.getData().get(position).getCnname()) ? searchShipAdapter.getData().get(position).getCnname() : searchShipAdapter.getData().get(position).getEnname();
                manager.addData(new SPDataManagerBean(shipName, mmsi));
                queryHistory();
                if (listener != null) listener.onSearchShipClick(mmsi);
            }
        });

        shipHistoryAdapter = new ShipHistoryAdapter(new ArrayList<>(), context);
        rv_search_history_list.setLayoutManager(new LinearLayoutManager(context));
        rv_search_history_list.setAdapter(shipHistoryAdapter);

        shipHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    // Entries are deleted by MMSI, not by position, and the list is then reloaded
                    // from storage.
                    manager.removeDataByMmsi(shipHistoryAdapter.getData().get(position).getMmsi());
                    queryHistory();
                }
            }
        });
        shipHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a history entry saves it again with its stored name and opens it the
                // same way a search result does.
                String mmsi = shipHistoryAdapter.getData().get(position).getMmsi();
                String shipName = shipHistoryAdapter.getData().get(position).getShipName();
                manager.addData(new SPDataManagerBean(shipName, mmsi));
                queryHistory();
                if (listener != null) listener.onSearchShipClick(mmsi);
            }
        });
    }

    private ShipAdapter shipAdapter;
    private ShipSeleteAdapter shipSeleteAdapter;
    private SearchShipAdapter searchShipAdapter;
    private ShipHistoryAdapter shipHistoryAdapter;

    /**
     * 复制
     */
    private boolean copyStr(String str, Context context) {
        // Any exception, including a null ClipboardManager, is swallowed and gives false, so the
        // success toast is skipped.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", str);
            cmb.setPrimaryClip(clip);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Expects exactly eight characters laid out as MMddHHmm. For example, "03151230" becomes
     * "03-15 12:30". Null or any other length gives "--", and no digit check is made.
     */
    public static String parseCustomTime(String etaStr) {
        if (etaStr != null && etaStr.length() == 8) {
            String month = etaStr.substring(0, 2);      // MM
            String day = etaStr.substring(2, 4);        // dd
            String hour = etaStr.substring(4, 6);       // HH
            String minute = etaStr.substring(6, 8);     // mm
            return String.format("%s-%s %s:%s", month, day, hour, minute);
        } else {
            return "--";
        }
    }

    public static String getCurrentLanguage(Context context) {
        // Uses the language code of the first locale in the configuration; setShipList compares it
        // with "zh".
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Fills the detail header and rows for one ship. The header shows the name in the current
     * language, falling back to the other name when it is empty.
     */
    public void setShipList(ShipV1Bean shipBean) {
        String s;
        String name = getCurrentLanguage(mContext).equals("zh") ? LayerSimpleUtils.isEmpty(shipBean.getCnname()) ? shipBean.getEnname() : shipBean.getCnname() : LayerSimpleUtils.isEmpty(shipBean.getEnname()) ? shipBean.getCnname() : shipBean.getEnname();
        shipNameMmsi.setText(name + "/" + shipBean.getMmsi());
        if (shipBean.getUpdateTime() == null) {
            s = "--";
        } else {
            // updateTime is read as a decimal string of epoch milliseconds; a non-numeric value
            // throws NumberFormatException.
            s = TimeUtil.getDateToString(Long.parseLong(shipBean.getUpdateTime()), "yyyy-MM-dd HH:mm");
        }
        ship_time.setText(s);
        // The stored coordinate display format is read on each call, with 1 when unset, so a
        // changed setting takes effect on the next ship shown.
        int type = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        List<KeyValueEntry2<String>> listShip = new ArrayList<>();
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_1), shipBean.getMmsi()));
        // Speeds at or above 102.3 show "--". Any lower value is printed with a "Kn" suffix, and a
        // draft of exactly 0 shows "--".
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_2), shipBean.getSog() >= 102.3 ? "--" : shipBean.getSog() + "Kn"));
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_3), getShipTypeText(shipBean.getType())));
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_4), shipBean.getDraft() == 0 ? "--" : shipBean.getDraft() + "m"));
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_5), StringUtil.isEmpty2NormalStr(shipBean.getDest(), "--")));
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_6), shipBean.getCog() + ""));
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_7), shipBean.getHdg() + ""));
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_8), getShipStatusText(shipBean.getStatus())));
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_9), LatLonUtils.formatLon(shipBean.getLonByLocation(), type)));
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_10), LatLonUtils.formatLat(shipBean.getLatByLocation(), type)));


        // A null, empty or "0000000" call sign shows "--".
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_11), shipBean.getCallsign() == null || shipBean.getCallsign().equals("0000000") || StringUtil.isEmpty(shipBean.getCallsign()) ? "--" : shipBean.getCallsign()));
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_12), shipBean.getLength() + ""));
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_13), shipBean.getWidth() + ""));
        // parseCustomTime already returns "--" for bad input, so the fallback here only covers an
        // empty result.
        listShip.add(new KeyValueEntry2(mContext.getString(com.zallavia.normalsrc.R.string.ship_14), StringUtil.isEmpty2NormalStr(parseCustomTime(shipBean.getEta()), "--")));

        // Replaces all rows, so the mFz copy handler always scans the ship shown most recently.
        shipAdapter.setList(listShip);
    }


    /**
     * Login is judged only by a non-empty "USER" value in SPUtils' default store.
     */
    private Boolean isLogin() {
        return !StringUtil.isEmpty(SPUtils.getInstance().getString("USER"));
    }

    // 设置船舶状态
    public String getShipStatusText(String chinese) {
        // This maps the status text, which arrives in Chinese, to a localized string, and
        // null or unmatched text yields an empty string.
        String status = "";
        // A null status returns the empty string at once, before the switch, which would throw on
        // null.
        if (chinese == null) {
            return status;
        }
        switch (chinese) {
            case "在航（主机推动）":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_1);
                break;
            case "锚泊":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_2);
                break;
            case "失控":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_3);
                break;
            case "操纵能力受限":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_4);
                break;
            case "受船舶吃水限制":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_5);
                break;
            case "靠泊":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_6);
                break;
            case "搁浅":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_7);
                break;
            case "从事捕捞":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_8);
                break;
            case "在航（驶帆）":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_9);
                break;
            case "HSC类船舶导航状态预留":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_10);
                break;
            case "WIG类船舶导航状态预留":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_11);
                break;
            case "留做将来用":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_12);
                break;
            case "AIS-SART（现行的）":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_13);
                break;
            case "未规定":
                status = mContext.getString(com.zallavia.normalsrc.R.string.ship_status_14);
                break;
        }
        return status;
    }

    // 设置船舶类型
    public String getShipTypeText(String chinese) {
        // Unlike the status mapper, null or an unmatched type gives "--", so a missing type never
        // shows as a blank cell.
        if (chinese == null) {
            return "--";
        }
        String type = "--";
        switch (chinese) {
            case "未知":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_1);
                break;
            case "航标":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_2);
                break;
            case "气垫船":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_3);
                break;
            case "捕捞":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_4);
                break;
            case "拖船":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_5);
                break;
            case "且推带长度超过200m或宽度超过25m":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_6);
                break;
            case "从事挖掘或水下作业":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_7);
                break;
            case "从事潜水作业":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_8);
                break;
            case "从事军事行动":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_9);
                break;
            case "帆船":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_10);
                break;
            case "游艇":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_11);
                break;
            case "HSC":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_12);
                break;
            case "引航船舶":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_13);
                break;
            case "搜救船舶":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_14);
                break;
            case "拖轮":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_16);
                break;
            case "港口补给船":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_17);
                break;
            case "安装有防污染设施或设备的船舶":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_18);
                break;
            case "执法船舶":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_19);
                break;
            case "备用-当地船舶指配使用":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_20);
                break;
            case "医疗运送船舶":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_21);
                break;
            case "非武装冲突参与国的船舶和航空器":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_22);
                break;
            case "客轮":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_23);
                break;
            case "货轮":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_24);
                break;
            case "油轮":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_25);
                break;
            case "其他类型的船舶":
                type = mContext.getString(com.zallavia.normalsrc.R.string.ship_type_26);
                break;
        }
        return type;
    }

    /**
     * 设置列表
     */
    public void setShipSeleteList(List<GroupByPageBean> list) {
        // Replacing the list does not reset the adapter's stored selection, so an old index can
        // still be read by the join button.
        shipSeleteAdapter.setList(list);

    }

    /**
     * 设置搜索船舶列表
     */
    public void setSearchShipList(List<ShipBean> list) {
        // For an empty or null result, the no-results container is shown, and inside it the saved
        // history if there is any, or the empty placeholder if not. The adapter is updated in both
        // cases, so the close button's results check sees the new data.
        if (list == null || list.size() == 0) {
            rl_no_search_records_yet.setVisibility(VISIBLE);
            rv_ship_search_list.setVisibility(GONE);
            if (manager.getDataList() != null && manager.getDataList().size() > 0) {
                queryHistory();
                ll_no_search_records_yet.setVisibility(GONE);
                ll_search_history_list.setVisibility(VISIBLE);
            } else {
                ll_no_search_records_yet.setVisibility(VISIBLE);
                ll_search_history_list.setVisibility(GONE);
            }
        } else {
            rl_no_search_records_yet.setVisibility(GONE);
            rv_ship_search_list.setVisibility(VISIBLE);
        }
        searchShipAdapter.setList(list);
    }

    public void setShipView(boolean type) {
        // true shows the ship detail panel. false goes back to search and reloads history, so
        // entries added while viewing a ship appear.
        if (type) {
            ship_information.setVisibility(VISIBLE);
            rl_search.setVisibility(GONE);
        } else {
            ship_information.setVisibility(GONE);
            rl_search.setVisibility(VISIBLE);
            queryHistory();
        }
    }


    private void queryHistory() {
        // With no stored entries, the adapter keeps its previous rows but their container is
        // hidden behind the placeholder.
        if (manager.getDataList() != null && manager.getDataList().size() > 0) {
            List<SPDataManagerBean> dataList = manager.getDataList();
            shipHistoryAdapter.setList(dataList);
            ll_no_search_records_yet.setVisibility(GONE);
            ll_search_history_list.setVisibility(VISIBLE);
        } else {
            ll_no_search_records_yet.setVisibility(VISIBLE);
            ll_search_history_list.setVisibility(GONE);
        }
    }

    public void clearSearchText() {
        // Only clears the field; results and history are left as they are, and no search callback
        // fires.
        mSearchEdit.setText("");
    }
}
