/*
 * Shows the goods of one list page in a grid from the "goods" API call. init attaches one adapter
 * to the view's recycler and sends both pull-to-refresh and the reload button to loadGoods.
 * loadGoods turns the page tag into the single request parameter. Its callback then stops the
 * spinner, toggles the reload block and fills the adapter. The adapter is the only state kept
 * across loads, and each success replaces its goods.
 */
package com.ixsaro.shoppingguide.page.index.home.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ixsaro.shoppingguide.model.NormGoodsBean;
import com.ixsaro.shoppingguide.network.ApiClient;
import com.ixsaro.shoppingguide.network.ApiResponse;
import com.ixsaro.shoppingguide.page.index.home.IndexListViewProvider;
import com.ixsaro.shoppingguide.ui.adapter.GoodsListAdapter;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Loads the goods that a list page's tag names and shows them; pull-to-refresh and the reload
 * button load again.
 */
public class GoodsListPresenter {

    /**
     * The anonymous TypeToken subclass keeps the nested generic type so Gson can parse the
     * response; AllSearchPresenterImpl reuses it for the same "goods" call.
     */
    public static final Type GOODS_LIST = new TypeToken<ApiResponse<List<NormGoodsBean>>>() {
    }.getType();

    private final IndexListViewProvider view;
    /**
     * Created once per presenter and reused by every load, so a reload swaps the goods shown
     * instead of building a new list.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public GoodsListPresenter(IndexListViewProvider view) {
        this.view = view;
    }

    /**
     * Wiring only: nothing is loaded here, so the first load needs a separate call to loadGoods.
     */
    public void init() {
        view.getRecyclerView().setLayoutManager(view.getGridLayoutManager());
        view.getRecyclerView().setAdapter(adapter);
        view.getSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGoods();
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods();
            }
        });
    }

    public void loadGoods() {
        // The tag must hold an '='. The limit of 2 splits only at the first one: "cid=12" gives
        // name "cid" and value "12", and "a=b=c" gives "a" and "b=c".
        String[] tag = view.getPageTag().split("=", 2);
        ApiClient.post("goods", Collections.singletonMap(tag[0], tag[1]), GOODS_LIST,
                new ApiClient.Callback<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
                        // The refresh spinner is stopped on success and on failure, so a pull
                        // always ends.
                        view.getSwipeLayout().setRefreshing(false);
                        ((View) view.getReloadButton().getParent()).setVisibility(View.GONE);
                        // An empty result still replaces the old goods, and the next line shows
                        // the empty view for it.
                        adapter.setGoods(response.getData());
                        view.getEmptyView().setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the old goods stay in the adapter and the reload block's
                        // parent is shown, so its button can call loadGoods again.
                        view.getSwipeLayout().setRefreshing(false);
                        ((View) view.getReloadButton().getParent()).setVisibility(View.VISIBLE);
                    }
                });
    }
}
