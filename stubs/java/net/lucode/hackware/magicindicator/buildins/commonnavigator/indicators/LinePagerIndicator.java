/* Stand-in for MagicIndicator (JitPack, not served): a rounded line under the selected title that slides with
   the pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    /**
     * Takes the title views here, whereas MagicIndicator's interface passes a list of
     * PositionData; this stub reads each title's edges from the views in bounds() on every draw.
     */
    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float[] bounds(View title) {
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(String.valueOf(text.getText()));
            float center = title.getLeft() + title.getWidth() / 2f;
            return new float[]{center - width / 2, center + width / 2};
        }
        if (mode == MODE_WRAP_CONTENT) {
            return new float[]{title.getLeft() + title.getPaddingLeft(), title.getRight() - title.getPaddingRight()};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleViews.isEmpty() || position >= titleViews.size()) {
            return;
        }
        float[] from = bounds(titleViews.get(position));
        float[] to = position + 1 < titleViews.size() ? bounds(titleViews.get(position + 1)) : from;
        rect.set(from[0] + (to[0] - from[0]) * positionOffset, getHeight() - lineHeight,
                from[1] + (to[1] - from[1]) * positionOffset, getHeight());
        // Picks one colour by position and switches it at once, whereas MagicIndicator's
        // LinePagerIndicator blends the colours of this and the next position by positionOffset.
        paint.setColor(colors.isEmpty() ? 0xFF000000 : colors.get(position % colors.size()));
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
