/*
 * A wheel adapter presenting consecutive integers from minValue to maxValue, optionally followed
 * by one extra label item.
 */
package com.miviza.view.time.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter {
    private int minValue;
    private int maxValue;
    private boolean isShowAll;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public NumericWheelAdapter(int minValue, int maxValue, boolean isShowAll) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isShowAll = isShowAll;
    }

    /**
     * Example with 1..12 and show-all: the count is 13, indexes 0 to 11 return 1 to 12, index 12
     * returns the label, and any out-of-range index returns 0.
     */
    @Override
    public Object getItem(int index) {
        if (isShowAll) {
            if (index >= 0 && index == getItemsCount() - 1) {
                return "全部";
            } else if (index >= 0 && index < (getItemsCount() - 1)) {
                return minValue + index;
            } else {
                return 0;
            }
        } else {
            if (index >= 0 && index < getItemsCount()) {
                return minValue + index;
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getItemsCount() {
        if (isShowAll) {
            // The extra 1 beyond the inclusive range size is the label slot.
            return maxValue - minValue + 2;
        } else {
            return maxValue - minValue + 1;
        }
    }

    @Override
    public int indexOf(Object o) {
        // Null or non-Integer input, including the label string, fails the unboxing or the cast
        // and yields -1; the result is not clamped to the range.
        try {
            return (Integer) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }

}
