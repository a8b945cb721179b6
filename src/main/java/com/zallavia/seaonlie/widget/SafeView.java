/*
 * Draws a square diagram of three nested radii and a filled sector, sized from the measured
 * height. onMeasure picks a square side of at least MIN_SIZE and stores it in size. onDraw scales
 * each radius by size / (2 * rMax), so rMax maps to the outer circle, rMin to a solid inner circle
 * and rSector to a dashed circle. changeRadius and changeDegree only update fields that onDraw
 * reads.
 */
package com.zallavia.seaonlie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.subutil.util.Utils;
import com.blankj.utilcode.util.ViewUtils;
import com.caldalor.architecture.utils.Log;

/**
 * 自定义 view
 *
 */
public class SafeView extends View {

  /**
   * 100 dp converted to pixels once, when the class loads. It is the floor for both measured sides
   * and the side used when a dimension is UNSPECIFIED.
   */
  private static final int MIN_SIZE = ViewUtils.dpToPx(100, Utils.getApp());
  private Paint paint, paintDash;
  private int size = MIN_SIZE;
  private float rMax = 5f;
  private float rMin = 3f;
  private float rSector = 1.5f;
  private int sectorDegree = 60;

  public SafeView(Context context) {
    super(context);
    init();
  }

  public SafeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SafeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setLayerType(LAYER_TYPE_SOFTWARE, null);
    paint = new Paint();
    paint.setStrokeWidth(4);
    paint.setAntiAlias(true);
    paintDash = new Paint();
    paintDash.setStrokeWidth(4);
    paintDash.setAntiAlias(true);
    paintDash.setStyle(Paint.Style.STROKE);
    paintDash.setColor(Color.parseColor("#9B9B9B"));
    PathEffect effects = new DashPathEffect(new float[]{5, 5}, 0);
    paintDash.setPathEffect(effects);
  }

  /**
   * 改变半径
   */
  public void changeRadius(float rMax, float rMin, float rSector) {
    this.rMax = rMax;
    this.rMin = rMin;
    this.rSector = rSector;
  }

  public void changeDegree(int sectorDegree) {
    this.sectorDegree = sectorDegree;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = MIN_SIZE;
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    switch (heightMode) {
      case MeasureSpec.EXACTLY:
        height = heightSize < MIN_SIZE ? MIN_SIZE : heightSize;
        break;
      case MeasureSpec.AT_MOST:
        height = heightSize < MIN_SIZE ? MIN_SIZE : heightSize;
        break;
      case MeasureSpec.UNSPECIFIED:
        height = MIN_SIZE;
        break;
    }
    int width = MIN_SIZE;
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    switch (widthMode) {
      case MeasureSpec.EXACTLY:

        width = widthSize < MIN_SIZE ? MIN_SIZE : widthSize;
        break;
      case MeasureSpec.AT_MOST:
        width = widthSize < MIN_SIZE ? MIN_SIZE : widthSize;
        break;
      case MeasureSpec.UNSPECIFIED:
        width = MIN_SIZE;
        break;
    }

    // The drawing side is the smaller of the clamped width and height, while the measured width
    // stays the raw spec size. For example, with a 300 px floor, a width of 600 and an AT_MOST
    // height of 900 give height 600 and size 600.
    if (width <= height) {
      height = width;
    }
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    this.size = height;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    Log.d("sMap", "绘制图形区域大小:" + size);

    paint.setColor(Color.parseColor("#9B9B9B"));
    paint.setPathEffect(null);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);

    // The pixel radius is size * value / (2 * rMax); with the default values and size 300, rMin
    // gives 300 * 3 / 10 = 90.
    int r = (int) (size * rMin / (rMax * 2));
    paint.setPathEffect(null);
    canvas.drawCircle(size / 2f, size / 2f, r, paint);

    if (rSector > 0) {
      // 绘制扇形外圆
      r = (int) (size * rSector / (rMax * 2));
      canvas.drawCircle(size / 2f, size / 2f, r, paintDash);
    }

    // Dashed guides: one line from the left edge to the centre, and one at 45 degrees down-right
    // from the centre to the rMin circle, ending sin(45°) * r2 out on each axis.
    canvas.drawLine(0, size / 2f, size / 2f, size / 2f, paintDash);
    double sin = Math.sin(Math.PI / 4);

    int r2 = (int) (size * rMin / (rMax * 2));
    float offset45 = (float) (sin * r2);

    canvas.drawLine(size / 2f, size / 2f, size / 2f + offset45, size / 2f + offset45, paintDash);

    paint.setColor(Color.parseColor("#53c8ff"));
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setPathEffect(null);
    // A start angle of -90 puts the sweep at twelve o'clock, and it runs clockwise for
    // sectorDegree degrees; the true flag closes the shape through the centre into a filled wedge.
    canvas.drawArc(new RectF(size / 2f - r, size / 2f - r, size / 2f + r, size / 2f + r), -90, sectorDegree, true, paint);

    paint.setTextSize(ViewUtils.spToPx(12f, Utils.getApp().getResources().getDisplayMetrics().scaledDensity));
    paint.setStrokeWidth(2);
    paint.setStyle(Paint.Style.STROKE);

    Rect textBound = new Rect();
    paint.getTextBounds("θ", 0, 1, textBound);
    // sectorDegree * PI / 360 is half the sweep in radians, so (x, y) lies on radius r along the
    // wedge's bisector. With 60 degrees that is 30 degrees right of vertical; the symbol is raised
    // by two text heights, less 10 px.
    double sinHalf = Math.sin((sectorDegree * Math.PI / 360));
    double x = sinHalf * r;
    double cosHalf = Math.cos((sectorDegree * Math.PI / 360));
    double y = cosHalf * r;
    canvas.drawText("θ", (float) (size / 2f + x), (float) (size / 2f - y - (textBound.height() * 2) + 10), paint);

    paint.setTextSize(ViewUtils.spToPx(14f, Utils.getApp().getResources().getDisplayMetrics().scaledDensity));
    paint.getTextBounds("R3", 0, 1, textBound);
    canvas.drawText("R3", size / 4f - textBound.width() / 2f, size / 2f - textBound.height(), paint);

    paint.getTextBounds("R2", 0, 1, textBound);
    canvas.drawText("R2", size / 2f + (float) (Math.sin(Math.PI / 4) * (int) (size * rMin / (rMax * 2))) / 2f, size / 2f + (float) (Math.sin(Math.PI / 4) * (int) (size * rMin / (rMax * 2))) / 2f - textBound.height(), paint);

    if (rSector > 0) {
      paint.getTextBounds("R1", 0, 1, textBound);
      canvas.drawText("R1", size / 2f - (textBound.width() * 2) - 10, size / 2f - (float) (Math.sin(Math.PI / 4) * (int) (size * rSector / (rMax * 2)) - textBound.height()) / 2f, paint);
    }
  }
}
