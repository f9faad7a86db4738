package com.rennemex.dtbib;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennemex.dtbib.stub.StubServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;

/** What the program's job tests share: the server stand-in, the app started past its intro to the login screen, and log in. */
public abstract class ProgramTestBase {
    protected StubServer server;
    protected AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        app = new AppDriver(null, false);
        app.launch();
        app.exec("wait 2000");
        app.exec("tap jumpBtn");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The login form filled in and sent; returns what the screen shows then. */
    protected String login(String mobile, String password) throws Exception {
        app.exec("type login_name " + mobile);
        app.exec("type login_pw " + password);
        return app.exec("tap login_bt");
    }

    /** Logs in and closes the pop-up notices that follow. */
    protected void enter(String mobile, String password) throws Exception {
        login(mobile, password);
        for (int i = 0; i < 10 && app.find("pop_next") == null; i++) app.settle(300);
        app.exec("tap pop_next");
    }

    /** The home page's bridge: the page navigates to LocalDevice.invoke({type 002, func}), a URL the WebView can't load. */
    protected String bridge(String func) throws Exception {
        return app.exec("go LocalDevice.invoke(" + URLEncoder.encode("{\"type\":\"002\",\"func\":\"" + func + "\"}", "UTF-8") + ")");
    }

    /** Finger strokes up the list ID to its end, then one more: the pull-up for the next page. */
    protected String pullUp(String id) throws Exception {
        for (int i = 0; i < 20 && app.find(id).canScrollVertically(1); i++) app.exec("swipe " + id + " up");
        String pulled = app.exec("swipe " + id + " up");
        app.settle(800);
        return pulled + app.exec("");
    }

    protected JsonObject agent(String mobile) {
        for (JsonElement e : server.data.getAsJsonArray("agents")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The URL the current screen's WebView last loaded. */
    protected String loadedUrl() {
        return shadowOf(AppDriver.webView(app.current().getWindow().getDecorView())).getLastLoadedUrl();
    }

    protected String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** A server on another host name (localhost; the app's is 127.0.0.1): answers every path with BODY, sent with no length, and keeps the loginKey header it heard. */
    protected static class OtherHost implements AutoCloseable {
        final HttpServer http;
        final String root;
        volatile String loginKey = "nothing heard";

        OtherHost(byte[] body) throws IOException {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
            http.createContext("/", ex -> {
                loginKey = ex.getRequestHeaders().getFirst("loginKey");
                ex.sendResponseHeaders(200, 0);
                ex.getResponseBody().write(body);
                ex.close();
            });
            http.start();
            root = "http://localhost:" + http.getAddress().getPort() + "/";
        }

        @Override
        public void close() {
            http.stop(0);
        }
    }
}
