// Stand-in for EasyNavigationBar's tab click animations (com.next.easynavigation.constant.Anim).
package com.next.easynavigation.constant;

public enum Anim {
    BounceIn, ZoomIn, Pulse, Shake, None
}
