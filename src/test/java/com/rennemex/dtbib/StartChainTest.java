/*
 * Runs the app's own start path without any command input: checks what the Application sets up,
 * the splash screen's routing after its 2000 ms delay to the intro and then login, that backing
 * out of the splash before the delay opens nothing, and that a logged-in status set before launch
 * routes the splash to the tab bar.
 */
package com.rennemex.dtbib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.TinkerApp;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.personalcenter.login.LoginActivity;
import com.rennemex.dtbib.models.wecome.IntroAty;
import com.rennemex.dtbib.models.wecome.UIappstart;
import com.rennemex.dtbib.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application and the launcher, as the start command runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void splashRoutesToIntroAndIntroToLogin() throws Exception {
        // The Application has already set the location service and the image loader before any
        // screen starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof TinkerApp);
        assertNotNull(APLike.locationService);
        assertTrue(ImageLoader.getInstance().isInited());

        AppDriver app = new AppDriver(null, false);
        app.launch();
        assertEquals(UIappstart.class, app.current().getClass());
        app.exec("wait 2000");
        assertEquals(IntroAty.class, app.current().getClass());

        app.exec("tap jumpBtn");
        assertEquals(LoginActivity.class, app.current().getClass());
        assertTrue(app.find("login_name") instanceof EditText);
        assertTrue(app.find("login_pw") instanceof EditText);
        assertTrue(APLike.checkIntroPager());
    }

    @Test
    public void splashLeftWithBackOpensNothing() throws Exception {
        AppDriver app = new AppDriver(null, false);
        app.launch();
        // Back arrives before the splash's delay ends, so when the wait runs out no screen is
        // left.
        app.exec("back");
        app.exec("wait 2000");
        assertNull(app.current());
    }

    @Test
    public void loggedInAgentGoesToTabBar() throws Exception {
        try (StubServer server = StubServer.start()) {
            // The status is set before launch, since the splash reads it when its delay ends; the
            // server runs only inside the try.
            APLike.setLoginStatus(true);
            AppDriver app = new AppDriver(null, false);
            app.launch();
            app.exec("wait 2000");
            assertEquals(UINavi.class, app.current().getClass());
        }
    }
}
