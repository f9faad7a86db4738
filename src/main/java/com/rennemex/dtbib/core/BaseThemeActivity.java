/*
 * Base screen that, in onCreate, initialises Fresco once per process and tints the status bar when
 * a colour resource is given. Subclasses supply that colour and may mark themselves as the root
 * screen.
 */
package com.rennemex.dtbib.core;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.rennemex.dtbib.utils.StatusBarUtil;

/**
 * 另一版本各界面的基类：状态栏颜色（statueBarColorRes，0 表示不改）、是否为根界面（popToRoot 停在根界面），
 * 单按钮提示框。界面里的 AppToolBar 含 Fresco 图片视图，所以在子类 setContentView 之前初始化 Fresco。
 */
public abstract class BaseThemeActivity extends BaseActivity {

    public abstract int statueBarColorRes();

    public boolean isRoot() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco may be initialised only once, so each screen checks first; passing the
        // application context keeps it from holding on to this activity.
        if (!Fresco.hasBeenInitialized()) {
            ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(getApplicationContext());
            if (getApplicationInfo().nativeLibraryDir == null) {
                // 没有本地库目录的宿主（JVM 上的 Robolectric）：SoLoader 不装 .so，图片字节放在 Java 缓冲区
                SoLoader.setInTestMode();
                config.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
            }
            // Subclasses must call super.onCreate before setContentView so this setup runs first.
            Fresco.initialize(getApplicationContext(), config.build());
        }
        // statueBarColorRes() is called twice here, so it should return the same value on every
        // call.
        if (statueBarColorRes() != 0) {
            StatusBarUtil.setStatusBarMode(this, true, statueBarColorRes());
        }
    }

    /**
     * The button has no listener, so tapping it only closes the dialog; the dialog is built on the
     * given context, which need not be this activity.
     */
    public void showSingBtnConfirmDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
