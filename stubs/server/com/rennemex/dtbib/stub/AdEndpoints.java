package com.rennemex.dtbib.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static com.rennemex.dtbib.stub.Endpoints.str;

/**
 * Stand-in for the outside ad server that the home banner asks: the app reads its root from the setting
 * dtbib.adserver, which the tests and the start command point at this server. Answers ads/&lt;user name&gt;/1.htm with
 * that agent's ads from the seeded "ads" list as {success: 1, result: {list: [{id, title, image, url}]}}; an ad's
 * image is a solid-colour PNG in its seeded colour, drawn here, and its url a page of this stand-in.
 */
class AdEndpoints {
    static final String ROOT = System.getProperty("dtbib.adserver", StubServer.ROOT);
    private static final Pattern ADS = Pattern.compile(".*/ads/([^/]+)/1\\.htm");

    private final StubServer s;

    AdEndpoints(StubServer s) {
        this.s = s;
    }

    void register() {
        s.route("ads/image.png", r -> png(Integer.parseInt(r.get("color"), 16)));
        s.route("ads/page.htm", this::page);
        s.route("/1.htm", this::ads);
    }

    private Object ads(StubServer.Req r) {
        Matcher m = ADS.matcher(r.path);
        List<Map<String, Object>> list = new ArrayList<>();
        JsonArray ads = s.list("ads");
        for (int i = 0; i < ads.size(); i++) {
            JsonObject a = ads.get(i).getAsJsonObject();
            if (!m.matches() || !m.group(1).equals(str(a, "mobile"))) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", i + 1);
            v.put("title", str(a, "title"));
            v.put("image", ROOT + "ads/image.png?color=" + str(a, "color"));
            v.put("url", ROOT + "ads/page.htm?id=" + (i + 1));
            list.add(v);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", 1);
        out.put("result", result);
        return out;
    }

    /** A 720×240 PNG of one colour (RGB): an ad's image, and the server's pictures (Endpoints). */
    static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(720, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The page an ad opens: its title and text. */
    private Object page(StubServer.Req r) {
        int i = Integer.parseInt(r.get("id")) - 1;
        JsonArray ads = s.list("ads");
        if (i < 0 || i >= ads.size()) return "<html><body>广告不存在</body></html>";
        JsonObject a = ads.get(i).getAsJsonObject();
        return "<html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body><h3>"
                + str(a, "title") + "</h3><p>" + str(a, "content") + "</p></body></html>";
    }
}
