/*
 * A check box that raises a flag while a click is being performed, so listeners can tell a
 * tap-driven toggle from a setChecked call.
 */
package com.miviza.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class UserCheckBox extends AppCompatCheckBox {
    private boolean isUserClick = false;

    public UserCheckBox(Context context) {
        super(context);
    }

    public UserCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        isUserClick = true;

        // CompoundButton toggles and notifies its change listener inside this call, so the flag
        // reads true only during that callback.
        boolean result = super.performClick();

        isUserClick = false;

        return result;
    }

    public boolean isUserClick() {
        return isUserClick;
    }
}
