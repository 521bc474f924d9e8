/*
 * Wraps another adapter and, when the helper's loop flag is set, presents its items as an
 * effectively endless list. While looping with at least one item, the reported count is
 * Integer.MAX_VALUE. Each position is reduced modulo the real count before item ids, view types
 * and binding are delegated. View creation, stable-id settings and data observers go straight to
 * the wrapped adapter.
 */
package com.ralteno.ddc.view.layoutmanager.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 管理adapter的分发
 */
public class NestingRecyclerViewAdapter extends RecyclerView.Adapter {

    public RecyclerView.Adapter wrappedAdapter;
    public LayoutManagerHelper helper;

    public NestingRecyclerViewAdapter(LayoutManagerHelper helper, RecyclerView.Adapter adapter){
        super();
        this.wrappedAdapter = adapter;
        this.helper = helper;
    }

    @Override
    public int getItemCount() {
        // An empty wrapped adapter still reports 0 while looping, which also keeps wrapPosition
        // from dividing by zero.
        return isLooping() && wrappedAdapter.getItemCount() > 0 ? Integer.MAX_VALUE : wrappedAdapter.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(mapPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(mapPosition(position));
    }

    public final int mapPosition(int pos){
        return isLooping()? wrapPosition(pos) : pos;
    }


    public final boolean isLooping(){
        return helper.isLooping();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, mapPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    // 循环
    public final int wrapPosition(int pos){
        int count = wrappedAdapter.getItemCount();
        // For example, with 5 items position 12 maps to 2, while positions below 5 pass through
        // unchanged.
        return pos >= count ? pos % count : pos;
    }


    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Registering the observer on the wrapped adapter as well lets that adapter's change
        // notifications reach the RecyclerView directly.
        wrappedAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
        wrappedAdapter.setHasStableIds(hasStableIds);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        wrappedAdapter.unregisterAdapterDataObserver(observer);
    }
}
