/*
 * Builds one goods-list page and hands its widgets to GoodsListPresenter through the
 * IndexListViewProvider getters. onCreateView inflates the layout and makes a one-column grid
 * manager. It then creates the presenter, calls init and starts loadGoods before returning the
 * root. Every widget getter looks its view up in rootView on each call.
 */
package com.ixsaro.shoppingguide.page.index.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.page.index.home.presenter.GoodsListPresenter;
import com.ixsaro.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ixsaro.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 商品列表页: one page of the home, 咚咚抢 and 9块9 pagers. Its tag ("cid=1", "session=2",
 * "nine=3") names what the page lists.
 */
public class GoodsListFragment extends Fragment implements IndexListViewProvider {

    /**
     * Set in onCreateView; the getters need it, so calling them earlier throws a
     * NullPointerException.
     */
    private View rootView;
    private GridLayoutManager layoutManager;

    /**
     * The tag goes into the arguments, which the framework keeps when it recreates the fragment,
     * so getPageTag still works after recreation.
     */
    public static GoodsListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
        layoutManager = new GridLayoutManager(getActivity(), 1);
        // rootView and layoutManager are assigned first, so the getters already answer if the
        // presenter calls them from init or loadGoods.
        GoodsListPresenter presenter = new GoodsListPresenter(this);
        presenter.init();
        presenter.loadGoods();
        return rootView;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        // Each call repeats findViewById, so the presenter gets the same view every time as long
        // as rootView is unchanged.
        return rootView.findViewById(R.id.goods_list_recycler);
    }

    @Override
    public String getPageTag() {
        // Relies on newInstance having set the arguments; a fragment built without them makes
        // getArguments null here.
        return getArguments().getString("tag");
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return rootView.findViewById(R.id.goods_list_swipe);
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getHeaderRelativeLayout() {
        return rootView.findViewById(R.id.goods_list_header);
    }

    @Override
    public LinearLayout getHeaderLinearLayout() {
        return rootView.findViewById(R.id.goods_list_header_linear);
    }

    @Override
    public TextView getHeaderTextView() {
        return rootView.findViewById(R.id.goods_list_header_text);
    }

    @Override
    public TextView getHeaderSubTextView() {
        return rootView.findViewById(R.id.goods_list_header_sub);
    }

    @Override
    public LinearLayout getFooterLinearLayout() {
        return rootView.findViewById(R.id.goods_list_footer);
    }

    @Override
    public LinearLayout getFooterLayout() {
        return rootView.findViewById(R.id.goods_list_footer_layout);
    }

    @Override
    public LinearLayout getFilterLayout() {
        return rootView.findViewById(R.id.goods_list_filter);
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return rootView.findViewById(R.id.goods_list_order_by);
    }

    @Override
    public Button getReloadButton() {
        return rootView.findViewById(R.id.goods_list_reload);
    }

    @Override
    public View getEmptyView() {
        return rootView.findViewById(R.id.goods_list_empty);
    }
}
