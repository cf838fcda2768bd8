package com.peldaren.app.adapter;

import android.content.Context;

/**
 * The numbers min..max for a wheel, each shown with the given format (e.g. "%02d").
 */
public class CustomNumericWheelAdapter {

    private int minValue;
    private int maxValue;
    private String format;

    public CustomNumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        return String.format(format, minValue + index);
    }
}
