/*
 * Shows search results. loadData sets up the result list, the empty view and the search bar
 * handlers, including switching from the keyword display back to the edit box. doSearch stores the
 * word in the history, then posts it to the same "goods" call the list pages use and fills the
 * shared adapter. Suggested words go back through the view's searchKeyword.
 */
package com.ixsaro.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.model.NormGoodsBean;
import com.ixsaro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixsaro.shoppingguide.model.db.GuideDatabase;
import com.ixsaro.shoppingguide.network.ApiClient;
import com.ixsaro.shoppingguide.network.ApiResponse;
import com.ixsaro.shoppingguide.page.index.home.presenter.GoodsListPresenter;
import com.ixsaro.shoppingguide.page.search.SearchView;
import com.ixsaro.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.Collections;
import java.util.List;

/** 搜索结果P层: the goods matching the keyword; a search records the keyword in the history. */
public class AllSearchPresenterImpl implements SearchPresenter {

    private final SearchView view;
    /**
     * Created once; each search replaces its goods.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * Set in loadData, so loadData must run before any search response arrives.
     */
    private View empty;

    public AllSearchPresenterImpl(SearchView view) {
        this.view = view;
    }

    /** The search action and the right icon search the typed word. */
    static void bindSearch(final SearchView view) {
        view.getSearchEditText().setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes only the search action; other editor actions keep their
            // default handling.
            boolean search = actionId == EditorInfo.IME_ACTION_SEARCH;
            if (search) {
                view.searchKeyword(view.getSearchKeyword());
            }
            return search;
        });
        view.getRightSearchIcon().setOnClickListener(v -> view.searchKeyword(view.getSearchKeyword()));
    }

    @Override
    public void loadData() {
        // The result list and empty view are found from the root of the search bar's window, not
        // through the view interface.
        View root = view.getSearchTextLayout().getRootView();
        RecyclerView list = root.findViewById(R.id.search_result_list);
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        list.setAdapter(adapter);
        empty = root.findViewById(R.id.search_result_empty);
        // Without this, neither the search action nor the right icon would trigger a search.
        bindSearch(view);
        // a tap on the keyword opens the box to type another
        view.getSearchTextLayout().setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            ((View) view.getSearchEditText().getParent()).setVisibility(View.VISIBLE);
            view.getSearchEditText().requestFocus();
        });
    }

    @Override
    public void doSearch(Goods_Search_Hot_New word) {
        // Final so the failure callback can show its toast.
        final Activity activity = view.getHostActivity();
        // Saved before the request, so a word is stored in the history even when the search fails.
        GuideDatabase.get(activity).saveSearch(word);
        // Uses the same call and response type as GoodsListPresenter, with "keyword" instead of a
        // page tag.
        ApiClient.post("goods", Collections.singletonMap("keyword", word.getName()), GoodsListPresenter.GOODS_LIST,
                new ApiClient.Callback<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
                        adapter.setGoods(response.getData());
                        // An empty result replaces the goods shown earlier and shows the empty
                        // view.
                        empty.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the earlier results stay in the list.
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void searchSuggested(Goods_Search_Hot_New word) {
        // Goes through view.searchKeyword so a suggested word takes the same path as a typed one.
        view.searchKeyword(word.getName());
    }
}
