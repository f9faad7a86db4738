// Stand-in for com.pay.swipetoloadrefresh.SwipeRefreshTrigger (unpublished repackaged
// pull-to-refresh library): a header view told when a refresh starts.
package com.pay.swipetoloadrefresh;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
