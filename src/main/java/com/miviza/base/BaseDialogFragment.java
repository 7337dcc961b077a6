package com.miviza.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

/**
 * Base class for dialogs. The content comes from getLayoutID() the same way as in BaseFragment,
 * and the window gets its gravity, size and cancel behaviour from the subclass.
 */
public abstract class BaseDialogFragment extends RxAppCompatDialogFragment {
    private Unbinder unbinder;
    public View dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout draws its own title and background, so the dialog window has neither.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutID is called once: some subclasses inflate their ViewBinding inside it. A
        // returned View is used as is without binding. A layout ID is inflated and bound with
        // ButterKnife.
        Object layout = getLayoutID();
        if (layout instanceof View)
            dialogView = (View) layout;
        else if (layout instanceof Integer) {
            dialogView = inflater.inflate((int) layout, container, false);
            unbinder = ButterKnife.bind(this, dialogView);
        }
        // Back press follows isCancel(); outside touches follow isTouchCancel() (set in onStart).
        setCancelable(isCancel());
        initView();
        return dialogView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isTouchCancel());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = getGravity();
            params.width = getWidth();
            params.height = getHeight();
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder exists only on the layout-ID path.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 返回一个根布局ID
     * return Integer(XML文件ID) or View
     */
    public abstract Object getLayoutID();

    /**
     * 弹窗位置，例如 Gravity.CENTER、Gravity.BOTTOM
     */
    public abstract int getGravity();

    /**
     * 是否可以点击返回键关闭
     */
    public abstract boolean isCancel();

    /**
     * 是否可以点击弹窗外部关闭
     */
    public abstract boolean isTouchCancel();

    /**
     * 弹窗宽度，默认与屏幕同宽
     */
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 弹窗高度，默认包裹内容
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
