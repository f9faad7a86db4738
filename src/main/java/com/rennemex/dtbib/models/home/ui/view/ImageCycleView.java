/*
 * Builds an auto-advancing banner from a list of ads: a CycleViewPager for the images, plus a row
 * of point images whose highlight follows the selected page. loadBanners rebuilds the points,
 * installs an ImagePagerAdapter and starts a 3000 ms timer on the main-thread Handler. Each timer
 * run moves the pager one page. PointIndicatorListener schedules the next run when scrolling
 * settles, and a touch pauses the timer until the finger lifts. Image loading and click handling
 * are handed to the caller's ImageCycleListener, and the timer and indicator share currentIndex in
 * the pager's numbering, where 1 is the first real ad.
 */
package com.rennemex.dtbib.models.home.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.models.home.network.respmodel.ADInfo;

import java.util.ArrayList;

public class ImageCycleView extends LinearLayout {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 图片轮播视图
     */
    private CycleViewPager viewPager = null;

    /**
     * 滚动图片视图适配器
     */
    private ImagePagerAdapter pagerAdapter;

    /**
     * 图片轮播指示器控件
     */
    private ViewGroup pointContainer;
    /**
     * 手机密度
     */
    private float density;

    /**
     * 滚动图片指示器-视图列表
     */
    private ImageView pointImage = null;
    private ImageView[] pointImages = null;
    /**
     * 当前轮播页
     */
    private int currentIndex = 1;

    private Handler handler = new Handler();
    /**
     * This task never posts itself again. After it moves the pager, the pager reports idle state
     * and PointIndicatorListener schedules the next run.
     */
    private Runnable imageTimerTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (pointImages == null) return;
                // With 3 ads, an index of 3 steps to 4, which equals length + 1, so it wraps to 1
                // and the pager scrolls back to the first real page.
                if (++currentIndex == pointImages.length + 1) {
                    currentIndex = 1;
                }
                viewPager.setCurrentItem(currentIndex);
            } catch (Exception e) {
                LogUtil.e("fk", "ImageCycleView mImageTimerTask  " + e.getMessage());
            }


        }
    };


    public interface ImageCycleListener {
        void loadImage(String imageURL, final ImageView imageView);

        void onItemClick(ADInfo info, int position, View imageView);
    }

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.e("View", "初始化成功");
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        LayoutInflater.from(context).inflate(R.layout.view_banner_content, this);
        viewPager = (CycleViewPager) findViewById(R.id.pager_banner);
        viewPager.setOnPageChangeListener(new PointIndicatorListener());
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any action other than lifting the finger pauses the timer, and lifting restarts
                // it. Returning false leaves the touch for the pager to handle.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    cancelScheduledSlide();
                } else {
                    scheduleNextSlide();
                }
                return false;
            }
        });
        pointContainer = (ViewGroup) findViewById(R.id.viewGroup);
    }

    /**
     * 填充画面视图，并开始轮播图片
     * 默认3秒滚动一次
     *
     * @param ads      轮播广告列表
     * @param listener 轮播监听
     */
    public void loadBanners(ArrayList<ADInfo> ads, ImageCycleListener listener) {

        // Clears the points from an earlier call so they match the new ad count.
        if (pointContainer.getChildCount() > 0) {
            pointContainer.removeAllViews();
        }
        int pointCount = ads.size();
        int i = 0;
        pointImages = new ImageView[pointCount];

        //填充缩略图轮播指示器
        for (i = 0; i < pointCount; i++) {
            pointImage = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not scaled by density.
            params.setMargins(3, 0, 3, 0);
            pointImage.setLayoutParams(params);
            pointImages[i] = pointImage;
            // Only the first point starts highlighted, which matches setAdapter placing the pager
            // on position 1, the first real ad.
            if (i == 0) {
                pointImages[i].setBackgroundResource(R.drawable.icon_point_pre);
            } else {
                pointImages[i].setBackgroundResource(R.drawable.icon_point);
            }

            pointContainer.addView(pointImages[i]);
        }

        pagerAdapter = new ImagePagerAdapter(context, ads, listener);

        // CycleViewPager wraps this adapter and moves to position 1.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        scheduleNextSlide();
    }

    public void startAutoPlay() {
        scheduleNextSlide();
    }

    public void stopAutoPlay() {
        cancelScheduledSlide();
    }


    /**
     * Removing any pending run first keeps at most one timer run queued.
     */
    private void scheduleNextSlide() {
        cancelScheduledSlide();
        handler.postDelayed(imageTimerTask, 3000);
    }

    private void cancelScheduledSlide() {
        handler.removeCallbacks(imageTimerTask);
    }

    /**
     * 轮播图片指示器监听类。
     */
    private final class PointIndicatorListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Restarts the 3000 ms countdown after every settled scroll, whether the timer or a
            // swipe moved the page.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scheduleNextSlide();
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            try {
                //跳过无限滚动首尾两个辅助页
                if (index == 0 || index == pointImages.length + 1) {
                    //nothing to do
                    return;
                } else {
                    // Pager index i shows ad i - 1. With 3 ads, index 2 highlights point 1 and
                    // resets points 0 and 2. The copy indices 0 and length + 1 are skipped because
                    // the pager then jumps to the matching real index and calls this again.
                    currentIndex = index;
                    int newIndex = index - 1;

                    pointImages[newIndex].setBackgroundResource(R.drawable.icon_point_pre);
                    for (int i = 0; i < pointImages.length; i++) {
                        if (newIndex != i) {
                            pointImages[i].setBackgroundResource(R.drawable.icon_point);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e("fk", "ImageCycleView onPageSelected  " + e.getMessage());
            }

        }
    }

    /**
     * 滚动图片适配器，单独成类
     * 注：当滚动到第一张时再向左滚动，则跳到索引为count的位置
     * 当滚动到count时再向右滚动，则跳到索引为0的位置
     */
    private class ImagePagerAdapter extends PagerAdapter {

        /**
         * Views removed in destroyItem wait here and are reused in the order they were added.
         */
        private ArrayList<ImageView> recycledViews;

        private ArrayList<ADInfo> ads = new ArrayList<ADInfo>();

        private Context context;

        private ImageCycleListener listener;

        public ImagePagerAdapter(Context context, ArrayList<ADInfo> ads,
                                 ImageCycleListener listener) {

            this.context = context;
            this.ads = ads;
            this.listener = listener;

            this.recycledViews = new ArrayList<ImageView>();
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = null;
            try {
                String imageURL = ads.get(position).getUrl();


                //从回收站中获取ImageView
                if (!recycledViews.isEmpty()) {
                    // A reused view keeps its earlier layout params and scale type, so those are
                    // set only on new views.
                    imageView = recycledViews.remove(0);
                } else {
                    imageView = new ImageView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                // Rebound on every instantiation, because a recycled view would otherwise report
                // the position of the ad it showed before.
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener given to loadBanners must not be null, or clicks and image
                        // loading fail.
                        listener.onItemClick(ads.get(position), position, v);
                    }
                });

                imageView.setTag(imageURL);

                container.addView(imageView);

                listener.loadImage(imageURL, imageView);
            } catch (Exception e) {
                LogUtil.e("fk", "ImageCycleView instantiateItem  " + e.getMessage());
            }
            // Returns null if an exception was thrown before the view was created.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                //移除已经显示的View，并放入回收站，以备循环利用
                ImageView view = (ImageView) object;
                container.removeView(view);
                // Kept for reuse by the next instantiateItem.
                recycledViews.add(view);

            } catch (Exception e) {
                LogUtil.e("fk", "ImageCycleView destroyItem  " + e.getMessage());
            }

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
