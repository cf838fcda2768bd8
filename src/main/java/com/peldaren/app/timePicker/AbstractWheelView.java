package com.peldaren.app.timePicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.peldaren.app.adapter.CustomNumericWheelAdapter;

/**
 * State of a number wheel: its items, the current one, and how it looks. A cyclic wheel wraps
 * round at both ends; otherwise the current item stays within the items.
 */
public abstract class AbstractWheelView extends View {

    protected CustomNumericWheelAdapter viewAdapter;
    protected int currentItem;
    protected boolean cyclic;
    protected int visibleItems = 5;
    protected float activeCoeff = 0.8f;
    protected float passiveCoeff = 0.6f;
    protected Drawable selectionDivider;

    public AbstractWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(CustomNumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
    }

    public void setActiveCoeff(float activeCoeff) {
        this.activeCoeff = activeCoeff;
        invalidate();
    }

    public void setPassiveCoeff(float passiveCoeff) {
        this.passiveCoeff = passiveCoeff;
        invalidate();
    }

    public void setSelectionDivider(Drawable selectionDivider) {
        this.selectionDivider = selectionDivider;
        invalidate();
    }

    protected int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count > 0) {
            index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        }
        currentItem = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    // The text of the item "offset" places from the current one, or null past an end.
    protected String getItemText(int offset) {
        int count = getItemsCount();
        int index = currentItem + offset;
        if (count == 0 || (!cyclic && (index < 0 || index >= count))) {
            return null;
        }
        return viewAdapter.getItemText(((index % count) + count) % count);
    }
}
