/*
 * Drives the favourites screen. loadData checks for a logged-in user and posts the token to
 * favorites; acting as its own Callback, it then fills the list and the total and invalid counts,
 * or shows the reload layout. Manage mode toggles the checkbox rows and the delete layout. delete
 * posts the chosen ids to favorites/delete, and that answer is handled by the same onSuccess as a
 * load.
 */
package com.ixsaro.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dataoke.shoppingguide.app1225493.R;
import com.google.gson.reflect.TypeToken;
import com.ixsaro.shoppingguide.model.NormGoodsBean;
import com.ixsaro.shoppingguide.model.UserBean;
import com.ixsaro.shoppingguide.network.ApiClient;
import com.ixsaro.shoppingguide.network.ApiResponse;
import com.ixsaro.shoppingguide.page.favorite.CollectView;
import com.ixsaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixsaro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.ixsaro.shoppingguide.util.common.LoginUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 我的收藏: the user's favourites from the API, their counts, and deleting them in manage mode. */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener, ApiClient.Callback<ApiResponse<CollectPresenterImpl.Favorites>> {

    /**
     * Shape of the data field, filled by Gson: total and invalid become the two count texts, and
     * list becomes the adapter's goods.
     */
    static class Favorites {
        int total, invalid;
        List<NormGoodsBean> list;
    }

    /**
     * A TypeToken keeps the generic arguments that erasure would drop, so Gson can build Favorites
     * inside ApiResponse.
     */
    private static final Type FAVORITES = new TypeToken<ApiResponse<Favorites>>() {
    }.getType();

    private final CollectView view;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    private boolean managing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        for (View clickable : new View[]{view.getLinearCollectManage(), view.getTvCollectManage(), view.getLinearCollectDelete(),
                view.getBtnErrorReload(), view.getLinearNotLogin().findViewById(R.id.al)}) {
            clickable.setOnClickListener(this);
        }
    }

    @Override
    public void loadData(int loadType) {
        UserBean user = LoginUtil.getUser(view.getHostActivity());
        view.getLinearNotLogin().setVisibility(user == null ? View.VISIBLE : View.GONE);
        view.getLinearCollectManage().setVisibility(user == null ? View.GONE : View.VISIBLE);
        // Without a user the screen is reset: manage mode off, loading and error hidden, refresh
        // stopped, and no request sent.
        if (user == null) {
            setManaging(false);
            loaded(false);
            return;
        }
        // Only loadType 70002, which the reload click passes, shows the full loading layout; other
        // values post without showing it.
        if (loadType == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        ApiClient.post("favorites", params(user), FAVORITES, this);
    }

    private static Map<String, String> params(UserBean user) {
        Map<String, String> params = new HashMap<>();
        params.put("token", user.getToken());
        return params;
    }

    @Override
    public void onSuccess(ApiResponse<Favorites> response) {
        loaded(false);
        adapter.setGoods(response.getData().list);
        view.getTvCollectAllNum().setText(String.valueOf(response.getData().total));
        view.getTvCollectInvalidNum().setText(String.valueOf(response.getData().invalid));
    }

    @Override
    public void onFailure(String message) {
        loaded(true);
    }

    /**
     * Shared end of every load: hides loading, stops the swipe refresh, and shows the reload
     * layout only on failure.
     */
    private void loaded(boolean failed) {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLinearErrorReload().setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    private void setManaging(boolean managing) {
        this.managing = managing;
        int shown = managing ? View.VISIBLE : View.GONE;
        view.getLinearAllBase().setVisibility(shown);
        view.getLinearInvalidBase().setVisibility(shown);
        view.getLinearCollectDelete().setVisibility(shown);
        view.getTvCollectManage().setText(managing ? R.string.collect_done : R.string.lay_manage);
    }

    private void delete() {
        StringBuilder ids = new StringBuilder();
        for (NormGoodsBean goods : adapter.getGoods()) {
            // && binds tighter than ||, so with the all box checked every item is picked, and with
            // only the invalid box checked only items whose invalid is 1. For example, ids 5
            // (invalid 0) and 6 (invalid 1) with just the invalid box give "6".
            if (view.getCheckboxCollectAll().isChecked() || view.getCheckboxCollectInvalid().isChecked() && goods.getInvalid() == 1) {
                ids.append(ids.length() > 0 ? "," : "").append(goods.getId());
            }
        }
        // No request is sent when nothing matched, but both boxes are cleared either way.
        if (ids.length() > 0) {
            Map<String, String> params = params(LoginUtil.getUser(view.getHostActivity()));
            params.put("ids", ids.toString());
            ApiClient.post("favorites/delete", params, FAVORITES, this);
        }
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
    }

    @Override
    public void onClick(View v) {
        // li deletes, ag reloads with 70002, and al opens UserLoginActivity; any other registered
        // view, such as the manage layout or its text, toggles manage mode.
        if (v.getId() == R.id.li) {
            delete();
        } else if (v.getId() == R.id.ag) {
            loadData(70002);
        } else if (v.getId() == R.id.al) {
            view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
        } else {
            setManaging(!managing);
        }
    }
}
