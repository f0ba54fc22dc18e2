/*
 * Binds a list of NormGoodsBean into item_goods rows of a RecyclerView. setGoods swaps the whole
 * list and redraws every row, onCreateViewHolder inflates a row whose Holder keeps its three
 * TextViews, and onBindViewHolder fills them and attaches a click listener on each bind. The list
 * is held by reference, so getGoods returns the caller's own list, and changes made to it show
 * only after another notify.
 */
package com.ixsaro.shoppingguide.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.model.NormGoodsBean;
import com.ixsaro.shoppingguide.model.db.GuideDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品列表: title, price and coupon of each goods. A tap records the goods in the footprint and
 * opens its link.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {

    /**
     * Starts empty, so getItemCount is zero before the first setGoods.
     */
    private List<NormGoodsBean> goods = new ArrayList<>();

    public void setGoods(List<NormGoodsBean> goods) {
        // The caller's list itself is kept, not a copy, and it must not be null because
        // getItemCount calls size() on it.
        this.goods = goods;
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getGoods() {
        return goods;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NormGoodsBean item = goods.get(position);
        final Context context = holder.itemView.getContext();
        holder.title.setText(item.getTitle());
        // Two decimals with the China locale, so a price of 12.5 shows as ¥12.50.
        holder.price.setText(String.format(Locale.CHINA, "¥%.2f", item.getPrice()));
        // Only an invalid flag of exactly 1 shows goods_invalid; any other value formats the
        // coupon into goods_coupon.
        holder.coupon.setText(item.getInvalid() == 1 ? context.getString(R.string.goods_invalid)
                : context.getString(R.string.goods_coupon, item.getCoupon()));
        // A new listener on every bind captures this row's item, so a recycled row opens the goods
        // it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footprint is recorded before the view intent starts, so it is stored even if
                // starting the activity then fails.
                GuideDatabase.get(context).recordFootprint(item);
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView coupon;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.goods_title);
            price = itemView.findViewById(R.id.goods_price);
            coupon = itemView.findViewById(R.id.goods_coupon);
        }
    }
}
