// Stand-in for youth banner 1.x (com.youth.banner.listener): click on the banner page at a position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
