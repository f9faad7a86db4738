// Stand-in for com.pay.swipetoloadrefresh.SwipeTrigger (unpublished repackaged pull-to-refresh
// library): the stages of a pull that a header/footer view follows.
package com.pay.swipetoloadrefresh;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
