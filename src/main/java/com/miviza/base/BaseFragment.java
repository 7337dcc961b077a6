/*
 * Builds the fragment's root from getLayoutID and binds ButterKnife when that value is a layout
 * resource. It then calls initView and initData before returning the view, and releases the
 * binding in onDestroyView.
 */
package com.miviza.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    private Unbinder unbinder;
    /**
     * Stays null when getLayoutID returns neither a View nor an Integer, and onCreateView then
     * returns null.
     */
    public View fragmenView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutID() instanceof View)
            fragmenView = (View) getLayoutID();
        else if (getLayoutID() instanceof Integer) {
            fragmenView = inflater.inflate((int) getLayoutID(), container, false);
            unbinder = ButterKnife.bind(this, fragmenView);
        }
        /*当设置了true,说明你在这个Fragment里处理菜单的增删改。
         * 如果为false表示使用父容器的Activity来管理
         * 注意，当进行了该操作，就不会进行menu管理了*/
        setHasOptionsMenu(true);
        // initView runs before initData, and both run after binding, so either can use bound
        // views.
        initView();
        initData(savedInstanceState);
        return fragmenView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null when the root came from a ready View, since no binding was made on
        // that path.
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
     * 初始化数据
     *
     * @param savedInstanceState Fragment被回收时需要保存的数据
     */
    public abstract void initData(Bundle savedInstanceState);
}
