package com.miviza.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 带提示项的下拉框适配器
 * The last item ("请选择") is the hint: it can be set as the selection, but it is not counted, so
 * the drop-down list does not offer it.
 */
public class MySpinnerAdapter<T> extends ArrayAdapter<T> {

    public MySpinnerAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
