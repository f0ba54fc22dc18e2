/*
 * Drives the home page from the "categories" API call. On success the categories fill a shared
 * static list, one pager page and tab per category, after which a pushed category can be opened.
 * The category grid reads that same list later, so it only has names after a successful load. The
 * float view is loaded separately and shown only when the server returns data. The error layout
 * and its button retry the category load.
 */
package com.ixsaro.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.reflect.TypeToken;
import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.model.db.Today_Classify;
import com.ixsaro.shoppingguide.network.ApiClient;
import com.ixsaro.shoppingguide.network.ApiResponse;
import com.ixsaro.shoppingguide.page.index.home.IndexHomeFragment;
import com.ixsaro.shoppingguide.page.index.home.IndexHomeViewProvider;
import com.ixsaro.shoppingguide.page.search.SearchActivity;
import com.ixsaro.shoppingguide.ui.adapter.GoodsPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页P层: categories into the tab strip, the pager and the category grid, the float view and the
 * error reload.
 */
public class IndexPresenter {

    //首页分类
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    /**
     * Every view lookup goes through this provider when it is needed, so listeners use the current
     * views.
     */
    private final IndexHomeViewProvider view;

    public IndexPresenter(IndexHomeViewProvider view) {
        this.view = view;
    }

    public void initData() {
        view.getTitleSearchView().setText(R.string.index_search_hint);
    }

    /**
     * Posts with no parameters. Each success rebuilds the pager, so a retry through
     * initErrorReload replaces the pages instead of adding to them.
     */
    public void loadCategories() {
        ApiClient.post("categories", Collections.<String, String>emptyMap(),
                new TypeToken<ApiResponse<List<Today_Classify>>>() {
                }.getType(), new ApiClient.Callback<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<Today_Classify>> response) {
                        // Replaces the shared static list that initCategoryGrid reads, so any grid
                        // built earlier keeps the old names.
                        todayClassifyList = response.getData();
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        // Titles and tags are filled in the same order, so tab i shows the title
                        // and loads the tag of category i. A cid of 3 gives the tag "cid=3", the
                        // name=value form that GoodsListPresenter.loadGoods splits.
                        List<String> titles = new ArrayList<>();
                        List<String> tags = new ArrayList<>();
                        for (Today_Classify classify : todayClassifyList) {
                            titles.add(classify.getTitle());
                            tags.add("cid=" + classify.getCid());
                        }
                        // Child fragment manager, because the pages are fragments nested inside
                        // the home fragment.
                        view.getViewPager().setAdapter(new GoodsPagerAdapter(
                                view.getFragment().getChildFragmentManager(), titles, tags));
                        // Runs after the adapter is set, so the tabs take their titles from the
                        // new pages.
                        view.getTabLayout().setupWithViewPager(view.getViewPager());
                        // Called last, when the pages exist, so a jump to a pushed category can
                        // reach its page.
                        IndexHomeFragment.jumpToPushedCategory();
                    }

                    @Override
                    public void onFailure(String message) {
                        // The old pages stay as they are; only the error layout appears over them.
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Reads the static list when called, so a call before the first successful load gives an empty
     * grid, and later loads do not update it.
     */
    public void initCategoryGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getTitle());
        }
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_category_grid, names));
    }

    /**
     * Any failure, or a success without data, leaves the float view hidden.
     */
    public void initFloatView() {
        ApiClient.post("float", Collections.<String, String>emptyMap(),
                new TypeToken<ApiResponse<FloatInfo>>() {
                }.getType(), new ApiClient.Callback<ApiResponse<FloatInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<FloatInfo> response) {
                        // Final so the click listener below can open its link.
                        final FloatInfo info = response.getData();
                        if (info == null) {
                            view.getDragFloatView().setVisibility(View.GONE);
                            return;
                        }
                        view.getDragFloatView().setVisibility(View.VISIBLE);
                        ApiClient.loadImage(info.image, view.getFloatImageView());
                        view.getFloatImageView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the link with ACTION_VIEW, so the system picks the app
                                // that handles that kind of URI.
                                view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.link)));
                            }
                        });
                        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hides the float view only until the next successful
                                // initFloatView shows it again.
                                view.getDragFloatView().setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        view.getDragFloatView().setVisibility(View.GONE);
                    }
                });
    }

    public void initErrorReload() {
        // Only the view R.id.ag inside the error layout retries; a tap elsewhere on the layout
        // does nothing.
        view.getErrorReloadLayout().findViewById(R.id.ag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategories();
            }
        });
    }

    /**
     * No keyword extra is added, so SearchActivity opens its entry page rather than results.
     */
    public void toSearch() {
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    /**
     * 首页悬浮窗: picture and link
     */
    static class FloatInfo {
        /**
         * Image address handed to ApiClient.loadImage; Gson fills it from the JSON key of the same
         * name.
         */
        String image;
        /**
         * Parsed as a Uri and opened when the float image is tapped.
         */
        String link;
    }
}
