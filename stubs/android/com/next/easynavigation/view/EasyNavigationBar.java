// Stand-in for EasyNavigationBar (com.next.easynavigation.view): a bottom tab bar whose tabs switch
// fragments in a container above it, with a red hint dot per tab. Tab i has the view id "tab" + i
// tagged with its title, so a click on a tab title selects that tab. Like the library's pager, it tells each
// fragment whether it is the one shown (setUserVisibleHint).
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    private String[] titles = new String[0];
    private int[] normalIcons, selectIcons;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int normalTextColor = Color.GRAY, selectTextColor = Color.RED;
    private OnTabClickListener listener;
    private final FrameLayout container;
    private final LinearLayout bar;
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private int current = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titles) { this.titles = titles; return this; }
    public EasyNavigationBar normalIconItems(int[] icons) { this.normalIcons = icons; return this; }
    public EasyNavigationBar selectIconItems(int[] icons) { this.selectIcons = icons; return this; }
    public EasyNavigationBar fragmentList(List<Fragment> fragments) { this.fragments = fragments; return this; }
    public EasyNavigationBar fragmentManager(FragmentManager fm) { this.fragmentManager = fm; return this; }
    public EasyNavigationBar addLayoutRule(int rule) { return this; }
    public EasyNavigationBar normalTextColor(int color) { this.normalTextColor = color; return this; }
    public EasyNavigationBar selectTextColor(int color) { this.selectTextColor = color; return this; }
    public EasyNavigationBar addLayoutBottom(int bottom) { return this; }
    public EasyNavigationBar onTabClickListener(OnTabClickListener l) { this.listener = l; return this; }
    /**
     * The animation is ignored in this stub, so tab clicks only switch tabs; the library plays the
     * chosen animation on the clicked tab.
     */
    public EasyNavigationBar anim(Anim anim) { return this; }

    public EasyNavigationBar build() {
        bar.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            FrameLayout iconBox = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            iconBox.addView(icon, new FrameLayout.LayoutParams(60, 60));
            View dot = new View(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(Color.RED);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            iconBox.addView(dot, new FrameLayout.LayoutParams(16, 16, Gravity.END | Gravity.TOP));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            tab.addView(iconBox);
            tab.addView(title);
            tab.setOnClickListener(v -> select(position, true));
            title.setOnClickListener(v -> select(position, true));
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            titleViews.add(title);
            iconViews.add(icon);
            dots.add(dot);
        }
        select(0, false);
        return this;
    }

    private void select(int position, boolean byUser) {
        if (byUser && listener != null && listener.onTabClickEvent(bar.getChildAt(position), position)) {
            return;
        }
        if (position == current) {
            return;
        }
        current = position;
        if (fragmentManager != null && position < fragments.size()) {
            // Fragments are swapped here by hide and show transactions in one container, so a
            // fragment stays added with its view kept once it has been shown; the library pages
            // them in a ViewPager instead.
            FragmentTransaction t = fragmentManager.beginTransaction();
            for (Fragment f : fragments) {
                if (f.isAdded() && f != fragments.get(position)) {
                    t.hide(f);
                }
            }
            Fragment f = fragments.get(position);
            if (f.isAdded()) {
                t.show(f);
            } else {
                t.add(container.getId(), f);
            }
            t.commitNowAllowingStateLoss();
            for (Fragment other : fragments) {
                if (other != f && other.isAdded() && other.getUserVisibleHint()) {
                    other.setUserVisibleHint(false);
                }
            }
            // as the library's pager does: only the shown tab's fragment is visible to the user (told once its view is up)
            if (f.getView() != null) {
                f.setUserVisibleHint(true);
            }
        }
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setTextColor(i == position ? selectTextColor : normalTextColor);
            int[] icons = i == position ? selectIcons : normalIcons;
            if (icons != null && i < icons.length) {
                iconViews.get(i).setImageResource(icons[i]);
            }
        }
    }

    public void setHintPoint(int position, boolean visible) {
        if (position < dots.size()) {
            dots.get(position).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void clearHintPoint(int position) {
        setHintPoint(position, false);
    }
}
