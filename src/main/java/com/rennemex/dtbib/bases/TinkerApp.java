/*
 * Manifest Application that enables every Tinker feature and names APLike, as a string, as the
 * real application, with TinkerLoader as the loader.
 */
package com.rennemex.dtbib.bases;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * 清单中的Application：Tinker外壳，生命周期交给APLike
 */
public class TinkerApp extends TinkerApplication {
    public TinkerApp() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.rennemex.dtbib.bases.APLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
