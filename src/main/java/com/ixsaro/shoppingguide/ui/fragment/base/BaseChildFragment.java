/*
 * Drives subclass hooks through the fragment lifecycle: onCreate builds the presenter,
 * onCreateView runs all five inflation hooks in order, and onViewCreated runs the set-up hooks and
 * then marks the view ready. From then on setShown is the single place where visibility changes.
 * It is called once on view creation when the fragment is not hidden, and on every later hidden
 * change. It sets all the visibility flags together and fires either the shown or the hidden hook
 * chain.
 */
package com.ixsaro.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the index tabs. The tabs name the same hooks and flags differently, so each step calls
 * every name: presenter creation, inflation into rootView or contentView, set-up after binding,
 * and the shown / hidden hooks with the lazy loads, driven by IndexActivity's show and hide.
 */
public abstract class BaseChildFragment extends Fragment {

    //宿主Activity, static because IndexHomeFragment's static menu methods read it; cleared with the view
    protected static Activity activity;
    protected View rootView;
    protected View contentView;

    //页面是否可见
    protected boolean visible, userVisible, isVisibleToUser, loadEnabled;
    //视图是否初始化完成
    protected boolean isPrepared, viewPrepared, isViewCreated;
    //页面统计是否开始
    protected boolean pageStatEnabled, pageEnabled, isStatStarted;

    /**
     * Survives view destruction, so onFirstVisible fires once per fragment instance, not once per
     * created view.
     */
    private boolean shownBefore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        inflateViews(inflater, container, savedInstanceState);
        findViews(inflater, container, savedInstanceState);
        inflateContentView(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        createContentView(inflater, container, savedInstanceState);
        // rootView wins when both are set; if no hook set either, null is returned, the fragment
        // gets no view, and onViewCreated and setShown never run.
        return rootView != null ? rootView : contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initAppBarListener();
        initEvents();
        initData();
        // Set only after the set-up hooks have run, so setShown below and later hidden changes
        // reach a fully set-up view.
        isPrepared = viewPrepared = isViewCreated = true;
        // A fragment added while already hidden runs no shown hook until its first
        // onHiddenChanged(false).
        if (!isHidden()) {
            setShown(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden changes before the view exists or after onDestroyView are dropped; onViewCreated
        // catches up with the current state instead.
        if (isViewCreated) {
            setShown(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = viewPrepared = isViewCreated = false;
        // The field is shared by all instances, so this clears it for every tab, and the next
        // onCreateView of any tab sets it again.
        activity = null;
    }

    private void setShown(boolean shown) {
        // All four visibility flags always hold the same value after this line.
        visible = userVisible = isVisibleToUser = loadEnabled = shown;
        if (shown) {
            pageStatEnabled = pageEnabled = isStatStarted = true;
            // onFirstVisible runs before the other shown hooks, so one-time set-up done there is
            // in place when they run.
            if (!shownBefore) {
                shownBefore = true;
                onFirstVisible();
            }
            onVisible();
            onPageResumed();
            onFragmentVisible();
            showPage();
            // Each load hook runs on every show, not just the first, so a subclass that should
            // load only once must track that itself.
            loadDataIfVisible();
            loadDataIfNeeded();
            loadData();
            ensureLoaded();
        } else {
            // The hidden hooks mirror the shown ones in order, with no first-time case.
            onInvisible();
            onPagePaused();
            onFragmentInvisible();
            hidePage();
        }
    }

    /**
     * Empty defaults: a subclass overrides only the names it uses, and each is called at its fixed
     * point in onCreate, onCreateView, onViewCreated or setShown.
     */
    public void createPresenter() {
    }

    public void initPresenter() {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void findViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    protected void initAppBarListener() {
    }

    protected void initEvents() {
    }

    protected void initData() {
    }

    protected void loadDataIfVisible() {
    }

    protected void loadDataIfNeeded() {
    }

    protected void loadData() {
    }

    protected void ensureLoaded() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    protected void onPageResumed() {
    }

    protected void onFragmentVisible() {
    }

    protected void showPage() {
    }

    protected void onInvisible() {
    }

    protected void onPagePaused() {
    }

    protected void onFragmentInvisible() {
    }

    protected void hidePage() {
    }
}
