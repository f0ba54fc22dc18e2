/*
 * Base for the search page fragments: onCreate runs initPresenter, onCreateView stores the
 * activity and returns whatever rootView inflateRootView set, and onViewCreated records whether
 * the page starts hidden, registers a window focus listener and calls initView. prepared is never
 * set in this class, so onRefocus fires only after a subclass sets it to true. lazyLoad runs on
 * every unhide, and onInvisible runs on every pause.
 */
package com.ixsaro.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Base of the search pages: inflates through inflateRootView, sets up in initView, and calls
 * onRefocus each time the page's window gains focus again.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected View rootView;
    //视图是否初始化完成
    protected boolean prepared;
    //页面是否可见
    protected boolean visible;
    //页面统计是否开始
    protected boolean pageStatEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        inflateRootView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from isHidden because onHiddenChanged reports only later changes.
        visible = !isHidden();
        // Focus comes back, for example, when a dialog or an activity on top goes away; only gains
        // of focus are forwarded.
        view.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus && prepared) {
                    onRefocus();
                }
            }
        });
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageStatEnabled = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onInvisible runs on every pause, even for a page that is already hidden, while hiding
        // alone never calls it.
        onInvisible();
        pageStatEnabled = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visible = !hidden;
        if (visible) {
            lazyLoad();
        }
    }

    public void initPresenter() {
    }

    /**
     * Must assign rootView; whatever is left there, null included, is what onCreateView returns.
     */
    protected abstract void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    public void onRefocus() {
    }

    protected void onInvisible() {
    }
}
