/*
 * Shows the footprint goods from GuideDatabase in a vertical list, newest first, with an empty
 * view when there are none.
 */
package com.ixsaro.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.model.db.GuideDatabase;
import com.ixsaro.shoppingguide.ui.adapter.GoodsListAdapter;

/** 足迹: the goods browsed before, newest first. */
public class BrowseGoodsActivity extends AppCompatActivity {

    private final GoodsListAdapter adapter = new GoodsListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        RecyclerView list = findViewById(R.id.browse_goods_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Reloaded on every resume, not only on create, so goods recorded while another screen was
     * open appear on return; the empty view follows the adapter's count after setGoods.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.setGoods(GuideDatabase.get(this).getFootprint());
        findViewById(R.id.browse_goods_empty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
