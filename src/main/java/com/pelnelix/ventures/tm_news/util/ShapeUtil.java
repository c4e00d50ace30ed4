/*
 * Builds a GradientDrawable from a fill color and an optional shape, corner radius and stroke. The
 * value -1 for shape, radius or width selects the default or skips that setting, and a null or
 * empty stroke color becomes white.
 */
package com.pelnelix.ventures.tm_news.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtil {


    /**
     * 给不同形状的view设置颜色（ps:还可以设置圆角，描边）
     *
     * @param width         描边宽度
     * @param radius        圆角半径
     * @param shape,        形状
     * @param strokeColor:描边颜色
     * @param color：view的颜色（填充色）
     */
    public static GradientDrawable createShape(int width, int radius, int shape, String strokeColor, String color) {
        int strokColor;
        // Color.WHITE is the int -1, which matters for the stroke check below.
        if (strokeColor == null || strokeColor.equals(""))
            strokColor = Color.WHITE;
        else
            strokColor = Color.parseColor(strokeColor);
        // Color.parseColor throws when the fill color string cannot be parsed.
        int colors = Color.parseColor(color);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(colors);
        // A shape of -1 gives a rectangle; any other value is passed to setShape, which takes the
        // GradientDrawable shape constants.
        if (-1 == shape) {
            drawable.setShape(GradientDrawable.RECTANGLE);
        } else {
            drawable.setShape(shape);
        }
        // A radius of -1 leaves the corners square.
        if (-1 != radius) {
            drawable.setCornerRadius(radius);
        }
        //设置描边
        if (-1 != width && -1 != strokColor) {
            drawable.setStroke(width, strokColor);
        }
        return drawable;
    }

}
