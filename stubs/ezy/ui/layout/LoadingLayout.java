// Stand-in for the LoadingLayout library (ezy.ui.layout, not served here): a FrameLayout whose own
// children are the content, and which switches between that content and a loading, an empty or an
// error view that it creates when first needed.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private ProgressBar loadingView;
    private TextView emptyView;
    private TextView errorView;
    private CharSequence emptyText = "";
    private CharSequence errorText = "";

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEmptyText(String text) {
        emptyText = text;
        if (emptyView != null) {
            emptyView.setText(text);
        }
    }

    public void setErrorText(String text) {
        errorText = text;
        if (errorView != null) {
            errorView.setText(text);
        }
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = messageView(emptyText);
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = messageView(errorText);
        }
        show(errorView);
    }

    private TextView messageView(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return view;
    }

    /** Shows the given state view alone, or the content when it is null. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == errorView;
            boolean visible = state == null ? !isState : child == state;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
