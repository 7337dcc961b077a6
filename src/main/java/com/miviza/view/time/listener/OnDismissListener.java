package com.miviza.view.time.listener;

/**
 * Dismissal callback. The dialog arrives as an Object, so callers must cast it.
 */
public interface OnDismissListener {
    /**
     * This method will be invoked when a dialog is dismissed.
     *
     * @param dialog The dialog that was dismissed will be passed into the
     *               method.
     */
    void onDismiss(Object dialog);

}
