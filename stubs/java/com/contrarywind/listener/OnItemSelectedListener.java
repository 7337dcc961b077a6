// Stand-in for the unserved Android-PickerView wheel library (com.contrarywind): reports the index
// a WheelView settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
