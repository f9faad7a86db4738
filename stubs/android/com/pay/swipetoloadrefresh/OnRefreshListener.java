// Stand-in for com.pay.swipetoloadrefresh.OnRefreshListener (an unpublished repackaged pull-to-refresh
// library): called by SwipeToLoadLayout when the user asks for it.
package com.pay.swipetoloadrefresh;

public interface OnRefreshListener {
    void onRefresh();
}
