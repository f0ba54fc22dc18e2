/*
 * A horizontal strip of text labels that shows one label as selected in red and the rest in dark
 * grey. setItems copies the labels into the view's own list, setSelectedPosition recolours every
 * label and scrolls the chosen one into view, and tapping a label selects it before telling the
 * listener. The adapter is built once in init and reads items and selectedPosition directly, so
 * every change must go through these setters to trigger a redraw.
 */
package com.ixsaro.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerIndicatorView extends RecyclerView {
    private static final int NORMAL_COLOR = 0xFF333333;
    private static final int SELECTED_COLOR = 0xFFE53935;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The view's own copy, so later changes to the list passed to setItems do not show here.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * Starts at 0, so the first label is selected before any call, and it is kept across setItems
     * even when it lies past the new end.
     */
    private int selectedPosition;
    private OnItemClickListener listener;

    public RecyclerIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new LabelAdapter());
    }

    public void setItems(List<String> labels) {
        items.clear();
        // A null list just empties the strip.
        if (labels != null) {
            items.addAll(labels);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        getAdapter().notifyDataSetChanged();
        // An out-of-range position such as -1 is still stored and redrawn, leaving no label red,
        // but nothing is scrolled.
        if (position >= 0 && position < items.size()) {
            smoothScrollToPosition(position);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private class LabelAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // 14dp converted to pixels, for example 42px at density 3.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
            text.setPadding(padding, 0, padding, 0);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Full strip height, so each label is centred vertically.
            text.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            // ViewHolder is abstract, hence the empty anonymous subclass.
            final ViewHolder holder = new ViewHolder(text) {
            };
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured, because the holder is rebound to
                    // other positions; NO_POSITION means the data changed and has not been laid
                    // out yet.
                    int position = holder.getAdapterPosition();
                    if (position == NO_POSITION) {
                        return;
                    }
                    // Selection and redraw happen before the listener runs, so getSelectedPosition
                    // already returns the new value inside onItemClick.
                    setSelectedPosition(position);
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(items.get(position));
            text.setTextColor(position == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
