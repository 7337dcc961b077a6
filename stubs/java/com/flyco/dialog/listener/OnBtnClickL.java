// Stand-in for the unserved FlycoDialog library: a NormalDialog button's click callback.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
