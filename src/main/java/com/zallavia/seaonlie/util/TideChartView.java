/*
 * Custom View that draws a tide chart from a list of TidesDto: a grid, a smoothed height curve
 * with red dots and value labels, time labels under the x axis and a height scale on the left.
 * setData stores the list and requests a redraw, and onDraw does nothing while the list is null or
 * empty. Drawing runs grid first, then curve, then labels, so later layers paint over earlier
 * ones. Each draw recomputes the min and max heights from the list, so the chart always scales to
 * the data it holds.
 */
package com.zallavia.seaonlie.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import com.zallavia.seaonlie.data.bean.TidesDto;

import java.util.List;

public class TideChartView extends View {

    /**
     * Paints are built once in init and reused by every draw, keeping onDraw free of allocation
     * for them.
     */
    private Paint linePaint;
    private Paint textPaint;
    private Paint gridPaint;

    private List<TidesDto> dataList;

    public TideChartView(Context context) {
        super(context);
        init();
    }

    public TideChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TideChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 初始化线条画笔
        linePaint = new Paint();
        linePaint.setColor(Color.BLUE);
        linePaint.setStrokeWidth(5f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        // 初始化文本画笔
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(30f);
        textPaint.setAntiAlias(true);

        // 初始化网格画笔
        gridPaint = new Paint();
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The list is kept by reference; invalidate schedules onDraw to paint it.
     */
    public void setData(List<TidesDto> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        drawTideChart(canvas);
    }

    private void drawTideChart(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A 50 px margin on every side, so the plot area is the view size minus 100 in each
        // direction.
        int padding = 50; // 设置边距

        // 绘制网格
        drawGrid(canvas, width, height, padding);

        // 绘制折线图
        drawLineChart(canvas, width, height, padding);

        // 绘制标签
        drawLabels(canvas, width, height, padding);
    }

    private void drawGrid(Canvas canvas, int width, int height, int padding) {
        // 垂直网格线
        for (int i = 0; i <= 4; i++) {
            // The product and division are int arithmetic and truncate before the float
            // conversion; for width 1103, the first inner line sits at 50 + 1003/4 = 300.
            float x = padding + (width - 2 * padding) * i / 4;
            canvas.drawLine(x, padding, x, height - padding, gridPaint);
        }

        // 水平网格线
        for (int i = 0; i <= 5; i++) {
            // Five bands match the five levels in drawLabels, so each y-axis label lines up with a
            // grid line.
            float y = padding + (height - 2 * padding) * i / 5;
            canvas.drawLine(padding, y, width - padding, y, gridPaint);
        }
    }

    private void drawLineChart(Canvas canvas, int width, int height, int padding) {
        // 如果数据少于2个，不绘制折线
        if (dataList.size() < 2) {
            return;
        }

        float chartWidth = width - 2 * padding;
        float chartHeight = height - 2 * padding;

        // 计算数据最小值和最大值
        float minHeight = Float.MAX_VALUE;
        float maxHeight = Float.MIN_VALUE;
        for (TidesDto dto : dataList) {
            if (dto.getHeight() < minHeight) {
                minHeight = dto.getHeight();
            }
            if (dto.getHeight() > maxHeight) {
                maxHeight = dto.getHeight();
            }
        }

        // 定义点坐标数组
        float[] points = new float[dataList.size() * 2];

        // 计算每个点的坐标
        for (int i = 0; i < dataList.size(); i++) {
            TidesDto dto = dataList.get(i);
            // Evenly spaced points. For example, 5 points and width 1100 give chartWidth 1000 and x =
            // 50, 300, 550, 800, 1050.
            float x = padding + chartWidth * i / (dataList.size() - 1);
            // Screen y grows downward, so the lowest height lands at height minus padding and the
            // highest at padding; with height 600, min 0.5, max 2.5 and a value of 1.5, y = 600 −
            // 50 − 500 × 0.5 = 300.
            float y = height - padding - chartHeight * (dto.getHeight() - minHeight) / (maxHeight - minHeight);
            points[i * 2] = x;
            points[i * 2 + 1] = y;
        }

        // 绘制平滑的曲线
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        // Each segment's control points sit one third and two thirds along x, at the start and end
        // heights, so the curve is flat at every data point and eases between them.
        for (int i = 0; i < points.length - 2; i += 2) {
            if (i + 2 < points.length) {
                float x1 = points[i];
                float y1 = points[i + 1];
                float x2 = points[i + 2];
                float y2 = points[i + 3];

                // 添加曲线段
                path.cubicTo(
                        x1 + (x2 - x1) / 3, y1,
                        x1 + 2 * (x2 - x1) / 3, y2,
                        x2, y2
                );
            }
        }

        canvas.drawPath(path, linePaint);

        // 在每个数据点处绘制圆点
        for (int i = 0; i < dataList.size(); i++) {
            TidesDto dto = dataList.get(i);
            float x = points[i * 2];
            float y = points[i * 2 + 1];

            Paint dotPaint = new Paint();
            dotPaint.setColor(Color.RED);
            dotPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, 8f, dotPaint);

            // 绘制每个点的数值
            String label = String.format("%.1f", dto.getHeight());
            // The value is drawn up and right of its dot so the text does not cover it.
            canvas.drawText(label, x + 15, y - 15, textPaint);
        }
    }

    private void drawLabels(Canvas canvas, int width, int height, int padding) {
        // 绘制X轴标签（只有一个数据点时避免除以0）
        int xSteps = Math.max(dataList.size() - 1, 1);
        for (int i = 0; i < dataList.size(); i++) {
            TidesDto dto = dataList.get(i);
            float x = padding + (width - 2 * padding) * i / xSteps;
            // forecastTime must be epoch milliseconds as a decimal string; anything else makes
            // Long.parseLong throw NumberFormatException, and the time is shown as 24-hour HH:mm
            // in the device's time zone.
            String timeText = DateFormat.format("HH:mm", Long.parseLong(dto.getForecastTime())).toString();
            canvas.drawText(timeText, x - 30, height - padding + 40, textPaint);
        }

        // 计算Y轴刻度值
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        float minHeight = Float.MAX_VALUE;
        float maxHeight = Float.MIN_VALUE;
        for (TidesDto dto : dataList) {
            if (dto.getHeight() < minHeight) {
                minHeight = dto.getHeight();
            }
            if (dto.getHeight() > maxHeight) {
                maxHeight = dto.getHeight();
            }
        }

        float chartHeight = height - 2 * padding;
        int levels = 5; // 定义Y轴刻度层数

        // 绘制Y轴刻度值
        for (int i = 0; i <= levels; i++) {
            float y = padding + (chartHeight * i / levels);
            // Levels run top to bottom from max to min; with min 0.5 and max 2.5 the labels read
            // 2.5, 2.1, 1.7, 1.3, 0.9, 0.5.
            float value = minHeight + (maxHeight - minHeight) * (levels - i) / levels;
            String label = String.format("%.1f", value);
            // The label starts 10 px from the left edge, and the baseline is dropped 10 px to
            // centre the text roughly on its grid line.
            canvas.drawText(label, padding - 40, y + 10, textPaint);
        }
    }
}
