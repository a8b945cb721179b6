/*
 * Shows a full-width sheet at the bottom of the screen that lets the user pick one feedback
 * category. Each of the four text rows, when tapped, passes its number and a label read from
 * string resources to the listener set through setOnClickListener, then closes the sheet. The quit
 * icon only closes it. Views and handlers are wired in onCreate, so none of them exist until the
 * dialog is shown.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavia.seaonlie.R;

/**
 * 用户反馈类型选择
 */
public class ProblemFeedbackDialog extends Dialog {
  /**
   * Kept so each row's label string can be resolved when the row is tapped.
   */
  private Context context;
  private ProblemFeedbackDialogListener mListener;

  public ProblemFeedbackDialog(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window win = getWindow();
    win.getDecorView().
    setBackground(null);
    WindowManager.LayoutParams params = win.getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    win.setAttributes(params);
    // Bottom gravity, together with MATCH_PARENT width and WRAP_CONTENT height, places the window
    // along the lower edge of the screen at the height of its content.
    win.setGravity(Gravity.BOTTOM);
    setContentView(R.layout.dialog_problem_feedback_item);
    setCanceledOnTouchOutside(true);
    initView();
  }

  private void initView() {
    ImageView ivQuit = findViewById(R.id.iv_dialog_problem_feedback_quit);
    TextView tvBug = findViewById(R.id.tv_dialog_problem_feedback_bug);
    TextView tvGnyj = findViewById(R.id.tv_dialog_problem_feedback_gnyj);
    TextView tvQt = findViewById(R.id.tv_dialog_problem_feedback_qt);
    TextView tvHdyj = findViewById(R.id.tv_dialog_problem_feedback_hdyj);

    ivQuit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    tvBug.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The sheet closes on every row tap, even when no listener is set; in that case the choice
        // is dropped.
        if (mListener != null) {
          mListener.onSelect(1, context.getString(com.zallavia.normalsrc.R.string.problem_type_2));
        }
        dismiss();
      }
    });

    tvGnyj.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mListener != null) {
          mListener.onSelect(2, context.getString(com.zallavia.normalsrc.R.string.problem_type_3));
        }
        dismiss();
      }
    });

    tvQt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mListener != null) {
          // The third row takes its label from an occupation string resource rather than a
          // problem_type one, so any change to that resource changes this label too.
          mListener.onSelect(3, context.getString(com.zallavia.normalsrc.R.string.occupation_8));
        }
        dismiss();
      }
    });

    tvHdyj.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mListener != null) {
          mListener.onSelect(4, context.getString(com.zallavia.normalsrc.R.string.problem_type_5));
        }
        dismiss();
      }
    });

  }

  public void setOnClickListener(ProblemFeedbackDialogListener listener) {
    mListener = listener;
  }

  public interface ProblemFeedbackDialogListener {
    /**
     * Called when a row is tapped. type is 1 to 4 as assigned in initView, and label
     * is the string resolved from context for that row.
     */
    void onSelect(int type, String label);
  }
}
