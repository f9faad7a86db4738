/*
 * Inflates its own layout into this FrameLayout, binds the child views, and lets callers set the
 * title, left and right icons, a right-side text and their click listeners. A theme value, read
 * from XML attributes or set through setNavigateTheme, decides the title colour and the back-arrow
 * image, but only for calls made after it is set. When built from XML, the left icon goes back one
 * screen and the second left icon returns to the root through NavigationController, unless a
 * caller later replaces those listeners.
 */
package com.rennemex.dtbib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.utils.NavigationController;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppToolBar extends FrameLayout {
    /**
     * Light and Dark are the only values the ToolBarTheme annotation accepts, though the XML path
     * also reacts to 2 and 3.
     */
    public static final int Light = 0;
    public static final int Dark = 1;

    @IntDef({Light, Dark})
    @Retention(RetentionPolicy.SOURCE)
    @interface ToolBarTheme {
    }

    private Context mContext;
    /**
     * Stays 0 (Light) until an XML attribute or setNavigateTheme changes it.
     */
    private int theme;

    @BindView(R.id.iv_navigate_left)
    ImageView ivNavigateLeft;

    @BindView(R.id.tv_navigate_title)
    TextView tvNavigateTitle;

    @BindView(R.id.iv_navigate_right)
    ImageView ivNavigateRight;

    @BindView(R.id.iv_navigate_diver)
    View ivNavigateDiver;

    @BindView(R.id.tv_navigate_right)
    TextView tvNavigateRight;

    @BindView(R.id.iv_navigate_left_two)
    ImageView ivNavigateLeftTwo;

    @BindView(R.id.brand_sdv)
    SimpleDraweeView simpleDraweeView;

    @BindView(R.id.main_search_layout)
    View searchLl;

    @BindView(R.id.brand_choice_iv)
    ImageView brandChoiceIv;

    public AppToolBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AppToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView must run before the attribute block, because setTitle and the visibility
        // changes below use the bound child views.
        initView(context);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppToolBar);
            try {
                // styleable indices: 0 theme, 1 title, 2 default back, 3 right text
                theme = typedArray.getInteger(0, Light);
                // theme is read before setTitle so the title gets the matching colour: white for
                // Light, #333333 for anything else.
                setTitle(typedArray.getString(1));
                // Example: theme 3 shows both left icons and hides the divider; Light, or any
                // value not listed, leaves the layout's own visibilities unchanged.
                if (theme == Dark) {
                    ivNavigateDiver.setVisibility(VISIBLE);
                } else if (theme == 2) {
                    ivNavigateDiver.setVisibility(GONE);
                } else if (theme == 3) {
                    ivNavigateLeft.setVisibility(VISIBLE);
                    ivNavigateLeftTwo.setVisibility(VISIBLE);
                    ivNavigateDiver.setVisibility(GONE);
                }
                boolean back = typedArray.getBoolean(2, false);
                String rightTxt=typedArray.getString(3);
                setRightNavigate(rightTxt);
                if (back) {
                    // Passing null installs no listener here; the back action comes from the
                    // listener set on the left icon after this block.
                    setDefaultNavigate(null);
                }
            } catch (Exception e) {
                // A failure while reading attributes is only logged; whatever was already applied
                // stays, and recycle still runs in finally.
                e.printStackTrace();
            } finally {
                typedArray.recycle();
            }
        }
        // These lines run after the attribute block in every two-argument construction, so they
        // replace the null listener from setDefaultNavigate; later calls to setLeftNavigate or
        // setDefaultNavigate replace them in turn.
        ivNavigateLeft.setOnClickListener(v -> NavigationController.getInstance().backWithTimes(1));
        ivNavigateLeftTwo.setOnClickListener(v -> NavigationController.getInstance().popToRoot());
    }

    public View getLeftNavigate() {
        return ivNavigateLeft;
    }

    public void setRightNavigate(String right) {
        // A null or empty text leaves the right text view untouched, including its visibility.
        if (!TextUtils.isEmpty(right)) {
            tvNavigateRight.setVisibility(VISIBLE);
            tvNavigateRight.setText(right);
        }
    }

    public AppToolBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike the two-argument constructor, this one reads no attributes and sets no default
        // left-icon listeners.
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflating with this toolbar as root attaches the layout and returns the toolbar itself,
        // so ButterKnife binds the fields of this very instance.
        View view = LayoutInflater.from(mContext).inflate(R.layout.toolbar_v1, this);
        ButterKnife.bind(view);
    }

    public void setTitle(String title) {
        tvNavigateTitle.setTextColor(Color.parseColor(theme == AppToolBar.Light ? "#FFFFFF" : "#333333"));
        tvNavigateTitle.setText(title);
    }

    public void setTitle(int title) {
        // This overload sets only the text; the colour stays whatever the layout or the last
        // setTitle(String) applied.
        tvNavigateTitle.setText(mContext.getText(title));
    }

    public void setLeftNavigate(int res, OnClickListener onClickListener) {
        ivNavigateLeft.setVisibility(VISIBLE);
        // A res of zero or less keeps the current image, while the icon is still shown and its
        // listener still replaced.
        if (res > 0) {
            ivNavigateLeft.setImageResource(res);
        }
        ivNavigateLeft.setOnClickListener(onClickListener);
    }

    /**
     * 默认退出关闭
     */
    public void setDefaultNavigate(OnClickListener onClickListener) {
        ivNavigateLeft.setVisibility(VISIBLE);
        // White arrow for Light, black arrow for any other theme, judged at call time.
        ivNavigateLeft.setImageResource(theme == Light ?
                R.drawable.ic_arrow_back_white_24dp : R.drawable.ic_arrow_back_black_24dp);
        ivNavigateLeft.setOnClickListener(onClickListener);
    }


    public void setDefaultNavigateTwo(OnClickListener onClickListener) {
        ivNavigateLeftTwo.setVisibility(VISIBLE);
        ivNavigateLeftTwo.setImageResource(theme == Light ?
                R.drawable.icon_nav_cancle2x : R.drawable.icon_nav_cancle2x);
        ivNavigateLeftTwo.setOnClickListener(onClickListener);
    }
    public void setRightNavigate(int res, OnClickListener onClickListener) {
        ivNavigateRight.setVisibility(VISIBLE);
        ivNavigateRight.setImageResource(res);
        ivNavigateRight.setOnClickListener(onClickListener);
    }
    public void setRightNavigateResource(int res) {
        ivNavigateRight.setVisibility(VISIBLE);
        ivNavigateRight.setImageResource(res);
    }
    public ImageView getRightNavigateResource() {
        return ivNavigateRight;
    }

    public void setRightTextView(String text,int id,OnClickListener onClickListener) {
        tvNavigateRight.setVisibility(VISIBLE);
        tvNavigateRight.setText(text);
        tvNavigateRight.setTextColor(Color.WHITE);
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvNavigateRight.setCompoundDrawables(drawable,
                null, null, null);
        tvNavigateRight.setOnClickListener(onClickListener);
    }

    public void setRightNavigate(String text, OnClickListener onClickListener) {
        // With null or empty text nothing changes: the view is not shown and no listener is set.
        if (!TextUtils.isEmpty(text)) {
            tvNavigateRight.setVisibility(VISIBLE);
            tvNavigateRight.setText(text);
            tvNavigateRight.setOnClickListener(onClickListener);
        }
    }

    public void setNavigateTheme(@ToolBarTheme int theme) {
        // Only stores the value; the title colour and arrow already applied are not redrawn, so
        // this must come before setTitle(String) or setDefaultNavigate to affect them.
        this.theme = theme;
    }

    public SimpleDraweeView getSimpleDraweeView() {
        return simpleDraweeView;
    }

    public View getSearchLl() {
        return searchLl;
    }

    public ImageView getBrandChoiceIv() {
        return brandChoiceIv;
    }

    public ImageView getIvNavigateLeft() {
        return ivNavigateLeft;
    }

    public ImageView getIvNavigateLeftTwo() {
        return ivNavigateLeftTwo;
    }
}
