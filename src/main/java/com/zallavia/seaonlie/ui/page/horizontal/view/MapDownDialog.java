/*
 * A centred, non-cancellable dialog that lists maps in a RecyclerView through MapDownAdapter and
 * passes adapter download events and button taps to one ClickListener. setList both shows the
 * dialog and fills the adapter. The adapter is created only in onCreate, which runs on the first
 * show, so setProgress and updateState must wait until setList has been called once. Download
 * progress and state arrive as Aria AbsEntity objects and go straight to the adapter.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.common.AbsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MultipleMapsInfo;
import com.zallavia.seaonlie.data.bean.NewMapInfo;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.MapDownAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapDownDialog extends Dialog {

    private Context mContext;
    private ClickListener mListener;
    private RecyclerView mRecyclerView;

    private MapDownAdapter mapDownAdapter;

    public MapDownDialog(Context context) {
        super(context);
        mContext = context;
    }

    public MapDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected MapDownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * The decor background is cleared so only the layout's own background shows. The window wraps
     * its content and is centred. Back presses and outside taps are disabled, so the dialog closes
     * only when the listener's close callback dismisses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_map_down);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
        initData();
    }

    /**
     * The close button does not dismiss the dialog itself; it only calls close, and that does
     * nothing while no listener is set.
     */
    private void initView() {
        View imageView = findViewById(R.id.iv_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.close();
                }
            }
        });
        View report = findViewById(R.id.report);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.report();
                }
            }
        });
        mRecyclerView = findViewById(R.id.mRecyclerView);
    }

    private void initData() {
        initRecyclerView();
    }

    /**
     * The adapter starts with an empty list; setList fills it later.
     */
    private void initRecyclerView() {
        mapDownAdapter = new MapDownAdapter(new ArrayList<>(), mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mapDownAdapter);
        mapDownAdapter.setDownloadListener(new MapDownAdapter.DownLoadListener() {
            @Override
            public void onSuccess(NewMapInfo data) {
                if (mListener != null) {
                    mListener.onSuccess(data);
                }
            }

            @Override
            public void onDelete(NewMapInfo data) {
                if (mListener != null) {
                    mListener.onDelete(data);
                }
            }

            @Override
            public void onXg() {
                if (mListener != null) {
                    mListener.onXg();
                }
            }
        });
        mapDownAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only child taps on rl_map_lock are passed on; taps on other child views are
                // ignored here.
                if (view.getId() == R.id.rl_map_lock) {
                    if (mListener != null) {
                        mListener.click();
                    }
                }
            }
        });
    }

    /**
     * show comes first because, on the first call, it runs onCreate and creates mapDownAdapter;
     * swapping the two lines would dereference null. Later calls show the dialog again and replace
     * the list.
     */
    public void setList(List<MultipleMapsInfo> list) {
        super.show();
        mapDownAdapter.setList(list);
    }

    /**
     * Needs onCreate to have run, because mapDownAdapter is null until then.
     */
    public void setProgress(AbsEntity entity) {
        mapDownAdapter.setProgress(entity);
    }

    public void updateState(AbsEntity entity) {
        mapDownAdapter.updateState(entity);
    }

    public void setOnClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Optional receiver; every forwarding point checks it for null, so events are dropped while it
     * is unset.
     */
    public interface ClickListener {
        void close();

        void report();

        void onSuccess(NewMapInfo data);

        void onDelete(NewMapInfo data);

        void onXg();

        void click();
    }
}
