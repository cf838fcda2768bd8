package com.peldaren.app.timePicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A vertical wheel: the current number in the middle between the selection dividers, its
 * neighbours above and below, fading with distance. Dragging moves it item by item, a fling moves
 * several items, and a tap on a neighbour selects it.
 */
public class WheelVerticalView extends AbstractWheelView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private float dragOffset;
    private boolean touching;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.BLACK);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float itemHeight = getItemHeight();
                dragOffset -= distanceY;
                while (dragOffset > itemHeight / 2) {
                    dragOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (dragOffset < -itemHeight / 2) {
                    dragOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                setCurrentItem(currentItem - (int) (velocityY / (getItemHeight() * 5)));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                setCurrentItem(currentItem + Math.round((e.getY() - getHeight() / 2f) / getItemHeight()));
                return true;
            }
        });
    }

    // The view's height shared by the visible items, but never so little that the numbers overlap.
    private float getItemHeight() {
        return Math.max((float) getHeight() / visibleItems, paint.getTextSize() * 1.4f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (paint.measureText("0000") + getPaddingLeft() + getPaddingRight());
        int height = (int) (paint.getTextSize() * 2 * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float coeff = touching ? activeCoeff : passiveCoeff;
        int half = (int) (centerY / itemHeight) + 1;
        for (int offset = -half; offset <= half; offset++) {
            String text = getItemText(offset);
            if (text == null) {
                continue;
            }
            float y = centerY + offset * itemHeight + dragOffset;
            paint.setAlpha((int) (255 * Math.pow(coeff, Math.abs(offset))));
            paint.setTypeface(offset == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (selectionDivider != null) {
            int thickness = Math.max(1, (int) (2 * getResources().getDisplayMetrics().density));
            int top = (int) (centerY - itemHeight / 2);
            int bottom = (int) (centerY + itemHeight / 2);
            selectionDivider.setBounds(0, top - thickness, getWidth(), top);
            selectionDivider.draw(canvas);
            selectionDivider.setBounds(0, bottom, getWidth(), bottom + thickness);
            selectionDivider.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touching = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touching = false;
            dragOffset = 0;
            invalidate();
        }
        return true;
    }
}
