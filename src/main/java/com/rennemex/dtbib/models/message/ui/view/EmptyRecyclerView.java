/*
 * Shows a placeholder view instead of the swipe layout wrapping the list whenever the attached
 * adapter has no items. setAdapter and setEmptyViews each end in updateEmptyState, and an observer
 * registered on the current adapter reruns it when items are inserted or removed or the whole data
 * set changes, so either setter may be called first.
 */
package com.rennemex.dtbib.models.message.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.pay.swipetoloadrefresh.SwipeToLoadLayout;

public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    private SwipeToLoadLayout swipeLayout;



    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    final private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            Log.i("fk","onItemRangeInserted"+itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    /**
     * The placeholder shows only when both it and an adapter are set and the item count is 0; with
     * 3 items the placeholder becomes GONE and the swipe layout VISIBLE. If either the placeholder
     * or the adapter is missing, the swipe layout is shown and the placeholder's visibility is
     * left untouched.
     */
    private void updateEmptyState() {
        boolean emptyViewVisible = false;

        if (emptyView != null && getAdapter() != null) {
            final boolean emptyAdapter = getAdapter().getItemCount() == 0;

            if (emptyAdapter) {

                emptyViewVisible = true;
            }
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            swipeLayout.setVisibility(emptyViewVisible?GONE:VISIBLE);

        }else if (swipeLayout!=null){
            swipeLayout.setVisibility(VISIBLE);
        }

    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is read before super.setAdapter, because afterwards getAdapter returns
        // the new one; unregistering it stops the old adapter's changes from toggling these views.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        updateEmptyState();
    }

    public void setEmptyViews(View emptyView,SwipeToLoadLayout swipeLayout){
        this.emptyView =emptyView;
        this.swipeLayout =swipeLayout;
        updateEmptyState();
    }



}
