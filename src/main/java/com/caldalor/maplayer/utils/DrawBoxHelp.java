/*
 * Places a text box around a reference rectangle. getRectF moves the rectangle by fixed x and y
 * offsets toward one of eight neighbouring positions, intersects tests two rectangles for overlap,
 * and rotate turns a rectangle about the origin and returns axis-aligned bounds. All methods are
 * static and keep no state apart from the two offset fields that getRectF reads.
 */
package com.caldalor.maplayer.utils;

import android.graphics.RectF;

import androidx.annotation.IntDef;

import com.caldalor.architecture.utils.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 文字描述：文字box操作类
 */

public class DrawBoxHelp {

  /*  文字box位置如下：
            1.center表示文字中心位置
            2.右上角:1  右下角:2
            3.左下角:3  左上角:4
            4.右:5  下:6  左:7  上:8
        * */
    @IntDef({CENTER, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT, TOP_LEFT, RIGHT, BOTTOM, LEFT, TOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawPosition{}

    /**
     * Shared by every shifted position in getRectF; the fields are not final, so changing them
     * moves every candidate box.
     */
    private static int deltaX = 60;     //x偏移量
    private static int deltay = 60;     //y偏移量
    public static final int CENTER = 0; //中心点
    public static final int TOP_RIGHT = 1; //右上角
    public static final int BOTTOM_RIGHT = 2; //右下角
    public static final int BOTTOM_LEFT = 3; //左下角
    public static final int TOP_LEFT = 4;  //左上角
    public static final int RIGHT = 5;//右
    public static final int BOTTOM = 6;//下
    public static final int LEFT = 7;//左
    public static final int TOP = 8;//上
    /**
     * Matches the nine position constants, CENTER (0) through TOP (8), so a loop from 0 to
     * getSize()-1 covers every DrawPosition.
     */
    public static int getSize(){
        return 9;
    }

    /**
     * 通过相对位置确定叠加得区域
     * @param rectF  原矩形
     * @param position  相对位置
     * @return 新的矩形
     */
    public static RectF getRectF(RectF rectF,@DrawPosition int position){
        // Each case builds a new RectF of the same size, moved by deltaX along x and/or deltay
        // along y; positions named TOP add deltay and those named BOTTOM subtract it. Example:
        // (0,0,100,50) with TOP_RIGHT gives (60,60,160,110).
        RectF temp = null;
        switch (position){
            case TOP_RIGHT:
                temp = new RectF();
                temp.left = rectF.left + deltaX;
                temp.right = rectF.right +deltaX;
                temp.top = rectF.top + deltay;
                temp.bottom = rectF.bottom + deltay;
                break;
            case BOTTOM_RIGHT:
                temp = new RectF();
                temp.left = rectF.left + deltaX;
                temp.right = rectF.right +deltaX;
                temp.top = rectF.top - deltay;
                temp.bottom = rectF.bottom - deltay;
                break;
            case TOP_LEFT:
                temp = new RectF();
                temp.left = rectF.left - deltaX;
                temp.right = rectF.right - deltaX;
                temp.top = rectF.top + deltay;
                temp.bottom = rectF.bottom + deltay;
                break;
            case BOTTOM_LEFT:
                temp = new RectF();
                temp.left = rectF.left - deltaX;
                temp.right = rectF.right - deltaX;
                temp.top = rectF.top -deltay;
                temp.bottom = rectF.bottom - deltay;
                break;
            case RIGHT:
                temp = new RectF();
                temp.left = rectF.left + deltaX;
                temp.right = rectF.right +deltaX;
                temp.top = rectF.top;
                temp.bottom = rectF.bottom;
                break;
            case BOTTOM:
                temp = new RectF();
                temp.left = rectF.left ;
                temp.right = rectF.right;
                temp.top = rectF.top -deltay;
                temp.bottom = rectF.bottom - deltay;
                break;
            case LEFT:
                temp = new RectF();
                temp.left = rectF.left - deltaX;
                temp.right = rectF.right -deltaX;
                temp.top = rectF.top;
                temp.bottom = rectF.bottom;
                break;
            case TOP:
                temp = new RectF();
                temp.left = rectF.left;
                temp.right = rectF.right;
                temp.top = rectF.top + deltay;
                temp.bottom = rectF.bottom + deltay;
                break;
            default:
                // CENTER and any value outside 1–8 return the caller's own instance rather than a
                // new one, so changing the result also changes the input.
                return rectF;
        }
        return temp;
    }

    /**
     * 判断两矩形是否相交
     */
    public static boolean intersects(RectF m, RectF n){
        // Strict comparisons mean rectangles that only share an edge do not intersect: m.right 10
        // against n.left 10 gives false. The y test treats top as the smaller value.
        return m.left < n.right && m.right > n.left
                && m.bottom > n.top
                && m.top < n.bottom;
    }

    /**
     * Rotates the corners (left, bottom) and (right, top) about the origin by mAngle in radians,
     * as Math.cos and Math.sin expect, then orders the results so left ≤ right and top holds the
     * larger y. Example: (0,0,10,20) at angle 0 becomes left 0, top 20, right 10, bottom 0.
     */
    public static RectF rotate(RectF mSrc,double mAngle) {
        double x1 = mSrc.left * Math.cos(mAngle) - mSrc.bottom * Math.sin(mAngle);
        double y1 = mSrc.left * Math.sin(mAngle) + mSrc.bottom * Math.cos(mAngle);
        double x2 = mSrc.right * Math.cos(mAngle) - mSrc.top * Math.sin(mAngle);
        double y2 = mSrc.right * Math.sin(mAngle) + mSrc.top * Math.cos(mAngle);

        float left,right,top,bottom;
        if(x1 < x2) {
            left = (float) x1;
            right = (float) x2;
        } else{
            left = (float) x2;
            right = (float) x1;
        }
        if(y1 < y2) {
            top = (float) y2;
            bottom = (float) y1;
        }else {
            top = (float) y1;
            bottom = (float) y2;
        }
        RectF rotateRect = new RectF(left,top,right,bottom);
        // Logs the rectangle before and after rotation on every call.
        Log.d("旋转","旋转前"+mSrc.toString());
        Log.d("旋转","旋转后"+rotateRect.toString());
        return rotateRect;
    }
}
