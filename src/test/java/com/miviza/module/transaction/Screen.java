package com.miviza.module.transaction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/** Finds and clicks what a person sees: a text, an item of a list, a button of the latest dialog. */
public final class Screen {

    private Screen() {
    }

    /**
     * Clicks a view and lets the main looper run, as between two real taps (ButterKnife's
     * debouncing listener takes a second click only after its re-enable post has run).
     */
    public static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The visible view whose text equals the given one, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the list item (a direct child of a RecyclerView) that shows the text. */
    public static void clickItem(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no item shows " + text);
        }
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Clicks the view showing the text, or the first clickable parent. */
    public static void click(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a button of the latest plain dialog (DialogUtils.selectDialog) by its text. */
    public static void clickDialogButton(String text) {
        Dialog d = latestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        click(d.getWindow().getDecorView(), text);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
