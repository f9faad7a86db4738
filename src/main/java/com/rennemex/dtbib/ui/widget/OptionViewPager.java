/*
 * Turns its XML children into pages. After inflation it records them in order and installs an
 * adapter that returns those same views. Both touch methods return false, so setCurrentItem is the
 * only way to change page.
 */
package com.rennemex.dtbib.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页与筛选页之间切换的 ViewPager：页面是布局里写在它下面的子视图（一直留在视图树里，绑定时就能找到），不能手势滑动，只由代码切换。
 */
public class OptionViewPager extends ViewPager {
    private final List<View> pages = new ArrayList<>();

    public OptionViewPager(Context context) {
        super(context);
    }

    public OptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            pages.add(getChildAt(i));
        }
        // Keeps every page within the offscreen limit; for example, 2 pages give a limit of 2. The
        // max with 1 covers a pager with no children.
        setOffscreenPageLimit(Math.max(1, pages.size()));
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The view is already a child of the pager, so it is returned without being added
                // to the container again.
                return pages.get(position);
            }

            // Left empty so that pages are never removed from the pager.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
