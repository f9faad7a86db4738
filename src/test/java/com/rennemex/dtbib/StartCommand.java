package com.rennemex.dtbib;

import android.hardware.fingerprint.FingerprintManager;

import com.rennemex.dtbib.stub.StubServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The start command (see README): the server stand-in on 127.0.0.1, then the manifest's Application and the
 * launcher under Robolectric, on a device whose fingerprint sensor has one enrolled finger; then one command a line
 * from standard input, acting on the current screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    public static void main(String[] args) {
        Result r = new JUnitCore().run(StartCommand.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        try (StubServer server = StubServer.start()) {
            ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
            sensor.setIsHardwareDetected(true);
            sensor.setDefaultFingerprints(1);
            AppDriver app = new AppDriver(new File("target/screens"), true);
            app.launch();
            app.screen();
            app.exec("wait 2000");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    app.exec(line);
                } catch (Exception e) {
                    System.out.println("  [error] " + e);
                }
            }
        }
    }
}
