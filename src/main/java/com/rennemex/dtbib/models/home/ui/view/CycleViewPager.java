/*
 * Shows a wrapped adapter's pages in a loop by adding a copy of the last page before the first
 * real page and a copy of the first page after the last real page, so swiping past either end
 * keeps going. InfinitePagerAdapter maps pager positions onto the wrapped adapter and passes its
 * data set changes on to the pager. PageChangeDelegate records the selected position, and when
 * scrolling settles on a copy it jumps to the matching real page with no animation. Both
 * constructors install the delegate, and any listener set later is wrapped in a new delegate, so
 * the jump never depends on a caller-supplied listener.
 */
package com.rennemex.dtbib.models.home.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CycleViewPager extends ViewPager {
    /**
     * Set in setAdapter. PageChangeDelegate reads its count, so idle handling needs an adapter to
     * be set first.
     */
    private InfinitePagerAdapter infiniteAdapter;

    public CycleViewPager(Context context) {
        super(context);
        // This call goes through the override at the bottom of the class, so a delegate with no
        // outer listener is in place from construction on.
        setOnPageChangeListener(null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        infiniteAdapter = new InfinitePagerAdapter(adapter);
        super.setAdapter(infiniteAdapter);
        // Position 1 is the first real page and position 0 is the copy of the last one. With 3
        // real pages the pager has positions 0 to 4.
        setCurrentItem(1);
    }

    //Wraps the real adapter and adds one extra page at each end
    private class InfinitePagerAdapter extends PagerAdapter {
        private PagerAdapter wrappedAdapter;

        public InfinitePagerAdapter(PagerAdapter adapter) {
            this.wrappedAdapter = adapter;
            //Forward data set changes of the wrapped adapter
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // The pager reads getCount again, and that count is derived from the wrapped
                    // count.
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetChanged();
                }
            });
        }

        // Count of the wrapped adapter plus the two boundary pages, or zero when it is empty
        @Override
        public int getCount() {
            int count = wrappedAdapter.getCount();
            return count == 0 ? 0 : count + 2;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return wrappedAdapter.isViewFromObject(arg0, arg1);
        }

        // Generated pages in the wrapped adapter view
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //Return The correct position offset to adapter
            int adjustPos;
            // With 3 wrapped pages, position 0 maps to 2, position 4 maps to 0, and positions 1 to
            // 3 map to 0 to 2.
            if (position == 0) {
                adjustPos = wrappedAdapter.getCount() - 1;
            } else if (position == wrappedAdapter.getCount() + 1) {
                adjustPos = 0;
            } else {
                adjustPos = position - 1;
            }

            return wrappedAdapter.instantiateItem(container, adjustPos);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            wrappedAdapter.destroyItem(container, position, object);
        }

    }

    /**
     * Forwards page change events and jumps over the boundary pages when idle
     */
    private class PageChangeDelegate implements ViewPager.OnPageChangeListener {
        private ViewPager.OnPageChangeListener listener;
        /**
         * Position in the pager's own numbering, including the copy positions 0 and count - 1.
         */
        private int currentPage;

        public PageChangeDelegate(ViewPager.OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
            // Jumping only once the scroll is idle, and without animation, keeps the move from a
            // copy to its real page out of sight. With 3 real pages (count 5), idle at 4 jumps to
            // 1 and idle at 0 jumps to 3.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                //Check pager position in the idle state
                if (currentPage == infiniteAdapter.getCount() - 1) {
                    CycleViewPager.this.setCurrentItem(1, false);
                } else if (currentPage == 0) {
                    CycleViewPager.this.setCurrentItem(infiniteAdapter.getCount() - 2, false);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            this.currentPage = position;
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

    }

    //Wraps the given listener so the cycling logic always runs
    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        super.setOnPageChangeListener(new PageChangeDelegate(listener));
    }

}
