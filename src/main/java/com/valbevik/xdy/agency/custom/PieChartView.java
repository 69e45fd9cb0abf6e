package com.valbevik.xdy.agency.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形饼图：每项按 weight 占比画一段，段与段之间留 cell 度的间隔
 */
public class PieChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final List<ItemType> list = new ArrayList<>();
    private int cell = 0;//间隔角度
    private float innerRadius = 0f;//内圆半径占外圆半径比例
    private int backGroundColor = Color.WHITE;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCell(int cell) {
        this.cell = cell;
        invalidate();
    }

    public void setInnerRadius(float innerRadius) {
        this.innerRadius = innerRadius;
        invalidate();
    }

    public void setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
        invalidate();
    }

    public void setList(List<ItemType> list) {
        this.list.clear();
        this.list.addAll(list);
        invalidate();
    }

    public void clearItemType() {
        list.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0)
            return;
        int total = 0;
        for (ItemType item : list)
            total += Math.max(item.weight, 0);
        paint.setStyle(Paint.Style.FILL);
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (total > 0) {
            float gap = list.size() > 1 ? cell : 0;
            float start = -90;
            for (ItemType item : list) {
                float sweep = 360f * Math.max(item.weight, 0) / total;
                paint.setColor(item.color);
                canvas.drawArc(rect, start + gap / 2, Math.max(sweep - gap, 0), true, paint);
                start += sweep;
            }
        }
        if (innerRadius > 0) {
            paint.setColor(backGroundColor);
            canvas.drawCircle(cx, cy, radius * innerRadius, paint);
        }
    }

    /**
     * 饼图的一项
     */
    public static class ItemType {
        public String name;//名称
        public String percent;//百分比文字
        public int weight;//占比权重
        public int color;//颜色

        public ItemType(String name, String percent, int weight, int color) {
            this.name = name;
            this.percent = percent;
            this.weight = weight;
            this.color = color;
        }
    }
}
