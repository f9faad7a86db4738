package com.rennemex.dtbib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.app.TabActivity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as Android would under Robolectric: keeps the activity stack, starts what the app starts,
 * finishes what it finishes, and acts on the current screen as a finger would (tap, type, back, wait, js, open,
 * swipe, hold), or as the device would (photo, send, finger, place).
 * Used by the start command (StartCommand) and by the tests.
 */
public class AppDriver {
    private static final String PKG = "com.rennemex.dtbib";
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> sentIntents = new ArrayList<>();
    /** Intents no declared activity answers (a camera, an album), as the app sent them; a test answers them. */
    public final List<Intent> unresolved = new ArrayList<>();
    private final List<Activity> unresolvedSenders = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    private final Map<Activity, Map<String, ActivityController<? extends Activity>>> tabs = new HashMap<>();
    private final Map<Activity, String> shownTab = new HashMap<>();
    private final File screens;
    private int shot, toastsSeen;
    /** What happened to the page since the last screen (its confirm()/alert() answered). */
    private final StringBuilder notes = new StringBuilder();
    private boolean printing;

    public AppDriver(File screens, boolean printing) {
        this.screens = screens;
        this.printing = printing;
        if (screens != null) screens.mkdirs();
        // where real graphics run, the window draws its frames as a display does: view animations run, and end, as time passes
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) ShadowView.setUseRealDrawTraversals(true);
        // FileProvider keeps each authority's roots in a static cache, but each test has a new external storage directory
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher from the manifest, as a tap on the app icon. */
    public void launch() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PKG);
        push(main, -1, main);
        settle(300);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** One command line; returns what the screen shows afterwards. */
    public String exec(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "tap": tap(rest.trim()); break;
            case "type": {
                String[] a = rest.split("\\s", 2);
                View v = find(a[0]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no EditText " + a[0]);
                // as a finger taps into it: the field left loses focus
                v.requestFocus();
                ((EditText) v).setText(a.length > 1 ? a[1] : "");
                break;
            }
            case "back": back(); break;
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(rest.trim()))); break;
            case "js": js(rest.trim().split("\\s+")); break;
            case "open": open(rest.trim().split("\\s+")); break;
            case "confirm": case "alert": page(w[0], rest.trim()); break;
            case "go": go(rest.trim()); break;
            case "photo": photo(); break;
            case "swipe": swipe(rest.trim().split("\\s+")); break;
            case "hold": hold(rest.trim()); break;
            case "send": send(rest.trim().split("\\s+")); break;
            case "finger": finger(rest.trim()); break;
            case "place": place(rest.trim().split("\\s+")); break;
            case "": break;
            default: throw new IllegalArgumentException("unknown command " + w[0]);
        }
        settle(400);
        return screen();
    }

    /** Runs the main looper and the app's background work for about ms real milliseconds, longer while requests are on the way. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            try { Thread.sleep(10); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        } while (System.currentTimeMillis() < end || (busy() && System.currentTimeMillis() < end + 15000));
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Whether the app's HTTP clients still have requests on the way (a loaded machine answers late). */
    private static boolean busy() {
        return com.rennemex.dtbib.bases.okhttp.OkHttpUtil.getInstance().okHttpClient.dispatcher().runningCallsCount()
                + com.rennemex.dtbib.network.OkHttp3Creator.instance().getOkHttp3Client().dispatcher().runningCallsCount() > 0;
    }

    /** Starts each activity the app asked for and closes each one that finished. */
    private void follow() {
        ShadowApplication sa = shadowOf(RuntimeEnvironment.getApplication());
        Intent next;
        while ((next = sa.getNextStartedActivity()) != null) {
            int code = -1;
            ShadowActivity.IntentForResult r;
            while (current() != null && (r = shadowOf(current()).getNextStartedActivityForResult()) != null) {
                if (r.intent.filterEquals(next)) code = r.requestCode;
            }
            if (next.getComponent() == null) {
                ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (ri == null || ri.activityInfo == null) {
                    print("[intent] " + next);
                    unresolved.add(next);
                    unresolvedSenders.add(current());
                    continue;
                }
                // launch a copy: Robolectric keys the request code by the intent as the app sent it
                push(new Intent(next).setClassName(ri.activityInfo.packageName, ri.activityInfo.name), code, next);
                continue;
            }
            push(next, code, next);
        }
        Intent svc;
        while ((svc = sa.getNextStartedService()) != null) startService(svc);
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) pop(i);
        }
        hostTab();
    }

    /**
     * Robolectric's TabHost starts no tab activity, so this does what LocalActivityManager does: it runs the
     * current tab's activity and puts its window's content into the tab content frame.
     */
    private void hostTab() {
        if (!(current() instanceof TabActivity)) return;
        TabActivity host = (TabActivity) current();
        TabHost.TabSpec spec = shadowOf(host.getTabHost()).getCurrentTabSpec();
        if (spec == null) return;
        ShadowTabHost.ShadowTabSpec ss = Shadow.extract(spec);
        Map<String, ActivityController<? extends Activity>> kids = tabs.computeIfAbsent(host, k -> new HashMap<>());
        ViewGroup content = host.findViewById(android.R.id.tabcontent);
        if (ss.getContentAsIntent() == null || content == null || spec.getTag().equals(shownTab.get(host))) return;
        ActivityController<? extends Activity> old = kids.get(shownTab.get(host));
        if (old != null) old.pause();
        ActivityController<? extends Activity> kid = kids.get(spec.getTag());
        if (kid == null) {
            kid = Robolectric.buildActivity(activityClass(ss.getContentAsIntent()), ss.getContentAsIntent());
            kid.create().start().postCreate(null).resume();
            kids.put(spec.getTag(), kid);
        } else {
            kid.resume();
        }
        shownTab.put(host, spec.getTag());
        content.removeAllViews();
        content.addView(kid.get().getWindow().getDecorView());
        settleLooper();
    }

    private void settleLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = services.get(name);
        if (c == null) {
            try {
                c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name, c);
        }
        c.withIntent(intent).startCommand(0, ++startId);
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode, Intent asSent) {
        Activity top = current();
        if (top != null) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
        stack.add(c);
        requestCodes.add(requestCode);
        sentIntents.add(asSent);
        c.setup();
    }

    private void pop(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        int code = requestCodes.remove(i);
        Intent asSent = sentIntents.remove(i);
        boolean wasTop = i == stack.size();
        Activity a = c.get();
        ShadowActivity sa = shadowOf(a);
        if (!a.isDestroyed()) c.pause().stop().destroy();
        Activity under = current();
        if (under != null && wasTop) {
            if (code >= 0) shadowOf(under).receiveResult(asSent, sa.getResultCode(), sa.getResultIntent());
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** The newest shown dialog of the current screen (its activity, or the tab activity it hosts). */
    private Dialog dialog() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c != null && onTop((Activity) c)) return d;
        }
        return null;
    }

    private boolean onTop(Activity a) {
        Activity top = current();
        if (a == top) return true;
        Map<String, ActivityController<? extends Activity>> kids = tabs.get(top);
        return kids != null && kids.get(shownTab.get(top)) != null && kids.get(shownTab.get(top)).get() == a;
    }

    private void back() {
        Dialog d = dialog();
        if (d != null) {
            d.onBackPressed();
        } else if (current() != null) {
            Activity a = current();
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** A finger's touch on the tapped view, or on its nearest ancestor that takes clicks; else its list row is clicked; else a finger on what it shows at its centre. */
    private void tap(String id) {
        View v = find(id);
        if (v == null) throw new IllegalArgumentException("nothing to tap: " + id);
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        if (!target.isClickable() && target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int pos = list.getPositionForView(target);
            list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
        } else if (target.isClickable()) {
            touch(target, 0);
        } else if (v instanceof ViewGroup) {
            // nothing takes clicks up to the window, but what shows inside may (a pager's page)
            touch(v, 0);
        } else {
            v.performClick();
        }
    }

    /** A finger put on the view's centre, held ms milliseconds, and lifted. */
    private static void touch(View v, long ms) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A long press on the view, else on its nearest ancestor that takes one (a list row). */
    private void hold(String name) {
        View v = find(name);
        if (v == null) throw new IllegalArgumentException("nothing to hold: " + name);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        touch(v, ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
    }

    /**
     * A slow finger stroke from the view's centre towards up, down, left or right, over a third of its height (width)
     * past the touch slop, in small steps a frame apart, through the window as a finger's touch goes; the finger rests
     * before it lifts, and the screen runs on a while after. A pull down on a refresh layout starts at its top and
     * goes over its height, as a finger pulls a page down.
     */
    private void swipe(String[] a) {
        View v = find(a[0]);
        if (v == null || a.length < 2) throw new IllegalArgumentException("swipe ID up|down|left|right");
        float dx = a[1].equals("left") ? -1 : a[1].equals("right") ? 1 : 0, dy = a[1].equals("up") ? -1 : a[1].equals("down") ? 1 : 0;
        if (dx == 0 && dy == 0) throw new IllegalArgumentException("swipe ID up|down|left|right");
        View root = v.getRootView(), pull = v;
        while (!(pull instanceof SwipeRefreshLayout) && pull.getParent() instanceof View) pull = (View) pull.getParent();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        float slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop() + 1, reach = (dx != 0 ? v.getWidth() : v.getHeight()) / 3f;
        if (dy > 0 && pull instanceof SwipeRefreshLayout) {
            pull.getLocationInWindow(at);
            y = at[1] + 1;
            reach = pull.getHeight() - slop - 2;
        }
        int steps = (int) Math.ceil((slop + reach) / 4);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps + 3; i++) {
            float d = (slop + reach) * Math.min(i, steps) / steps;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i <= steps ? 16 : 150));
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * d, y + dy * d, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx * (slop + reach), y + dy * (slop + reach), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The device delivers a broadcast to the app, as a push service does: ACTION with string extras key=value. */
    private void send(String[] a) {
        Intent i = new Intent(a[0]).addCategory(PKG).setPackage(PKG);
        putExtras(i, a);
        RuntimeEnvironment.getApplication().sendBroadcast(i);
    }

    /** The string extras key=value that follow a command's first word. */
    private static void putExtras(Intent i, String[] a) {
        for (int k = 1; k < a.length; k++) {
            int eq = a[k].indexOf('=');
            i.putExtra(a[k].substring(0, eq), a[k].substring(eq + 1));
        }
    }

    /** A finger on the fingerprint sensor: the enrolled one (ok) or another (bad); the app must be listening. */
    private void finger(String which) {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        if (which.equals("ok")) sensor.authenticationSucceeds();
        else if (which.equals("bad")) sensor.authenticationFails();
        else throw new IllegalArgumentException("finger ok|bad");
    }

    /** The device's GPS provider has a fix at LAT LNG (its last known location, heard by whoever listens). */
    private void place(String[] a) {
        ShadowLocationManager lm = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(a[0]));
        fix.setLongitude(Double.parseDouble(a[1]));
        fix.setTime(System.currentTimeMillis());
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.simulateLocation(fix);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (pop != null && pop.isShowing() && pop.getContentView() != null) roots.add(pop.getContentView().getRootView());
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        Map<String, ActivityController<? extends Activity>> kids = tabs.get(current());
        // a hosted tab's window is a root of its own: findViewById does not enter it from the host
        if (kids != null && kids.get(shownTab.get(current())) != null) roots.add(kids.get(shownTab.get(current())).get().getWindow().getDecorView());
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** A view by its id name, else the shown view whose text is the word. */
    public View find(String name) {
        for (View root : roots()) {
            for (String pkg : new String[] {PKG, "android"}) {
                int id = root.getResources().getIdentifier(name, "id", pkg);
                View v = id == 0 ? null : root.findViewById(id);
                if (v != null && v.isShown()) return v;
            }
        }
        for (View root : roots()) {
            View v = byText(root, name);
            if (v != null) return v;
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = byText(g.getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private void js(String[] a) throws Exception {
        WebView wv = currentWebView();
        Object bridge = shadowOf(wv).getJavascriptInterface(a[0]);
        if (bridge == null) throw new IllegalArgumentException("no JavaScript interface " + a[0]);
        int n = a.length - 2;
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(a[1]) && m.getParameterCount() == n) {
                Object[] args = new Object[n];
                for (int i = 0; i < n; i++) {
                    Class<?> t = m.getParameterTypes()[i];
                    String s = a[i + 2];
                    args[i] = t == int.class ? Integer.valueOf(s) : t == boolean.class ? Boolean.valueOf(s) : s;
                }
                Object r = m.invoke(bridge, args);
                if (r != null) print("[js] " + a[1] + " -> " + r);
                return;
            }
        }
        throw new IllegalArgumentException("no method " + a[1] + " with " + n + " arguments on " + a[0]);
    }

    /** The page calls confirm() or alert() with TEXT: the WebView hands it to the screen's WebChromeClient. */
    private void page(String kind, String message) throws Exception {
        WebView wv = currentWebView();
        WebChromeClient client = shadowOf(wv).getWebChromeClient();
        if (client == null) throw new IllegalArgumentException("the WebView has no WebChromeClient");
        String url = shadowOf(wv).getLastLoadedUrl();
        JsResult result = new JsResult(r -> notes.append("  [page] ").append(kind).append(" answered\n"));
        boolean handled = kind.equals("confirm") ? client.onJsConfirm(wv, url, message, result) : client.onJsAlert(wv, url, message, result);
        if (!handled) notes.append("  [page] ").append(kind).append(" not handled by the app: the WebView would show its own dialog\n");
    }

    /** The page navigates to URL: the WebViewClient may take it; else it loads, or its error callback hears why not. */
    private void go(String url) throws Exception {
        WebView wv = currentWebView();
        WebViewClient client = shadowOf(wv).getWebViewClient();
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        if (client != null && client.shouldOverrideUrlLoading(wv, request)) return;
        int error = 0;
        String why = null;
        if (!url.matches("(?i)(https?|file|about|data|javascript):.*")) {
            error = WebViewClient.ERROR_UNSUPPORTED_SCHEME;
            why = "net::ERR_UNKNOWN_URL_SCHEME";
        } else if (url.matches("(?i)https?:.*")) {
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                c.setConnectTimeout(3000);
                c.getResponseCode();
                c.disconnect();
            } catch (java.io.IOException e) {
                error = WebViewClient.ERROR_CONNECT;
                why = "net::ERR_CONNECTION_REFUSED";
            }
        }
        if (client != null) client.onPageStarted(wv, url, null);
        if (error == 0) {
            wv.loadUrl(url);
        } else if (client != null) {
            int code = error;
            String text = why;
            client.onReceivedError(wv, request, new WebResourceError() {
                public int getErrorCode() { return code; }
                public CharSequence getDescription() { return text; }
            });
        }
        if (client != null) client.onPageFinished(wv, url);
    }

    /**
     * The camera or album answers the newest capture or pick intent the app sent: a plain picture is written where
     * the app asked (a capture's EXTRA_OUTPUT), or handed back as a file (a pick), with RESULT_OK.
     */
    private void photo() throws Exception {
        for (int i = unresolved.size() - 1; i >= 0; i--) {
            Intent sent = unresolved.get(i);
            Intent capture = null, pick = null;
            List<Intent> asked = new ArrayList<>();
            asked.add(sent);
            if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
                if (sent.getParcelableExtra(Intent.EXTRA_INTENT) != null) asked.add(sent.getParcelableExtra(Intent.EXTRA_INTENT));
                android.os.Parcelable[] more = sent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
                if (more != null) for (android.os.Parcelable p : more) asked.add((Intent) p);
            }
            for (Intent a : asked) {
                if (MediaStore.ACTION_IMAGE_CAPTURE.equals(a.getAction())) capture = a;
                else if (Intent.ACTION_PICK.equals(a.getAction()) || Intent.ACTION_GET_CONTENT.equals(a.getAction())) pick = a;
            }
            if (capture == null && pick == null) continue;
            Activity sender = unresolvedSenders.get(i);
            unresolved.remove(i);
            unresolvedSenders.remove(i);
            Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(70, 110, 160));
            Intent answer = null;
            Uri out = capture == null ? null : capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (capture != null && out != null) {
                try (OutputStream f = sender.getContentResolver().openOutputStream(out)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, f);
                }
            } else if (capture != null) {
                answer = new Intent().putExtra("data", picture);
            } else {
                File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo_" + System.currentTimeMillis() + ".jpg");
                f.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(f)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
                }
                answer = new Intent().setData(Uri.fromFile(f));
            }
            shadowOf(sender).receiveResult(sent, Activity.RESULT_OK, answer);
            return;
        }
        throw new IllegalArgumentException("the app has asked for no photo");
    }

    private WebView currentWebView() {
        WebView wv = webView(current().getWindow().getDecorView());
        if (wv == null) throw new IllegalArgumentException("no WebView on this screen");
        return wv;
    }

    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView r = webView(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private void open(String[] a) {
        Intent i;
        ActivityController<? extends Activity> running = null;
        if (a[0].contains(":")) {
            // a URI: a VIEW intent, as another app sends it, to the activity whose intent filter takes it
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(a[0]));
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0);
            if (ri == null) throw new IllegalArgumentException("no activity takes " + a[0]);
            android.content.pm.ActivityInfo ai = ri.activityInfo;
            i.setClassName(ai.packageName, ai.name);
            // singleTop: the one on top hears it; singleTask/singleInstance: the running one, once those above it are closed
            for (int k = stack.size() - 1; k >= 0 && ai.launchMode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE; k--) {
                if (stack.get(k).get().getClass().getName().equals(ai.name)) {
                    running = stack.get(k);
                    for (int j = stack.size() - 1; j > k; j--) stack.get(j).get().finish();
                    break;
                }
                if (ai.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP) break;
            }
        } else {
            String cls = a[0].startsWith(".") ? PKG + a[0] : a[0].contains(".") ? a[0] : PKG + "." + a[0];
            i = new Intent().setClassName(PKG, cls);
        }
        putExtras(i, a);
        if (running == null) {
            push(i, -1, i);
        } else {
            follow();
            running.pause().newIntent(i).resume();
        }
    }

    /** What the screen shows: activity, texts, dialog, new toasts; writes a PNG. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("== ").append(a == null ? "(no activity: the app has closed)" : a.getClass().getName()).append('\n');
        if (a != null) texts(a.getWindow().getDecorView(), sb, "  ");
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            sb.append("  [dialog ").append(d.getClass().getSimpleName()).append("]\n");
            texts(d.getWindow().getDecorView(), sb, "    ");
        }
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (pop != null && pop.isShowing() && pop.getContentView() != null) {
            sb.append("  [popup]\n");
            texts(pop.getContentView(), sb, "    ");
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            sb.append("  [toast] ").append(textOf(toasts.get(toastsSeen))).append('\n');
        }
        sb.append(notes);
        notes.setLength(0);
        if (a != null && screens != null) sb.append("  [png] ").append(png(a, d)).append('\n');
        print(sb.toString().trim());
        return sb.toString();
    }

    private static String textOf(Toast t) {
        View v = t.getView();
        StringBuilder sb = new StringBuilder();
        if (v != null) texts(v, sb, "");
        return sb.length() > 0 ? sb.toString().trim() : ReflectionHelpers.getField(Shadow.extract(t), "text");
    }

    private static void texts(View v, StringBuilder sb, String indent) {
        if (!v.isShown()) return;
        if (v instanceof WebView) {
            sb.append(indent).append("[web] ").append(shadowOf((WebView) v).getLastLoadedUrl()).append('\n');
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            String id = v.getId() > 0 ? idName(v) : "";
            String text = t.getText().toString();
            if (text.isEmpty() && t instanceof EditText && t.getHint() != null) text = "(hint) " + t.getHint();
            if (!text.isEmpty() || t instanceof EditText) {
                sb.append(indent).append(id.isEmpty() ? "" : id + ": ").append(text.replace('\n', ' ')).append('\n');
            }
        } else if (v instanceof Checkable && v.getId() > 0) {
            sb.append(indent).append(idName(v)).append(": ").append(((Checkable) v).isChecked() ? "on" : "off").append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb, indent);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private String png(Activity a, Dialog d) {
        try {
            View root = a.getWindow().getDecorView();
            DisplayMetrics dm = a.getResources().getDisplayMetrics();
            int w = root.getWidth() > 0 ? root.getWidth() : dm.widthPixels;
            int h = root.getHeight() > 0 ? root.getHeight() : dm.heightPixels;
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            root.draw(c);
            if (d != null && d.getWindow() != null) {
                View dv = d.getWindow().getDecorView();
                c.translate(Math.max(0, (w - dv.getWidth()) / 2f), Math.max(0, (h - dv.getHeight()) / 2f));
                dv.draw(c);
            }
            File f = new File(screens, String.format("%03d-%s.png", ++shot, a.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f.getPath();
        } catch (Exception | LinkageError e) {
            return "(not drawn: " + e + ")";
        }
    }

    private void print(String s) {
        if (printing) System.out.println(s);
    }
}
