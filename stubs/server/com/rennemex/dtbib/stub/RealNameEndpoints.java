package com.rennemex.dtbib.stub;

import static com.rennemex.dtbib.stub.Endpoints.NOT_LOGGED_IN;
import static com.rennemex.dtbib.stub.Endpoints.fail;
import static com.rennemex.dtbib.stub.Endpoints.ok;
import static com.rennemex.dtbib.stub.Endpoints.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The stand-in's real-name, bank, region, branch, liveness, agreement and H5 page endpoints,
 * with a plain stand-in for the server's recognition endpoint that the server pages name (ocr/recognize).
 */
class RealNameEndpoints {
    private final StubServer s;

    RealNameEndpoints(StubServer s) {
        this.s = s;
    }

    void register() {
        s.route("recommender/getRealNameInfo", this::getRealNameInfo);
        s.route("def/getOrganizationList", this::getOrganizationList);
        s.route("recommender/getBranchBank", this::getBranchBank);
        s.route("recommender/queryRecommenderByICNo", this::queryRecommenderByICNo);
        s.route("recommender/commitAuthenticationRealName2", this::commitRealName);
        s.route("getImg", this::getImg);
        s.route("recommender/faceRecoIdentify", this::faceRecoIdentify);
        s.route("recommender/faceRecoPairVerify", this::faceRecoPairVerify);
        s.route("uploadcontractimg", this::uploadContractImg);
        s.route("customer/saveUChatCustomer", this::saveUChatCustomer);
        s.route("sign/toSignCustomerList", this::signList);
        s.route("sign/uploadPhoto", this::uploadPhoto);
        // the recognition endpoint: the app uploads the photo to the server root + the suffix the page names
        s.route("ocr/recognize", this::recognize);
        s.route("income/customerList", r -> page(r, "商户分润", this::customerProfit));
        s.route("income/expandList", r -> page(r, "推广分润", this::expandProfit));
        s.route("income/productList", r -> page(r, "产品分润", this::productProfit));
        s.route("html/agreement.html", r -> page(r, "用户协议", this::agreement));
        s.route("newMerchant.html", r -> page(r, "新增商户", this::newMerchant));
        s.route("merchantQuery.html", r -> page(r, "商户查询", this::merchants));
        s.route("pos/buyPos", r -> page(r, "机具采购", this::buyPos));
    }

    // ---------------------------------------------------------------- real name

    /** The agent's stored real-name data; province/city come as codes, with their names in the ...NM fields. */
    private Object getRealNameInfo(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        JsonObject rn = realName(str(r.agent, "mobile"));
        if (rn == null) return fail("1", "暂无实名认证信息，请填写");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("name", str(rn, "name"));
        c.put("identityCardId", str(rn, "identityCardId"));
        c.put("openBankPlaceProvince", str(rn, "openBankPlaceProvince"));
        c.put("openBankPlaceProvinceNM", regionName(str(rn, "openBankPlaceProvince")));
        c.put("openBankPlaceCity", str(rn, "openBankPlaceCity"));
        c.put("openBankPlaceCityNM", regionName(str(rn, "openBankPlaceCity")));
        c.put("openBankName", str(rn, "name"));
        c.put("bankName", str(rn, "openBankName"));
        c.put("openBankNo", str(rn, "openBankNo"));
        c.put("bankAccountId", str(rn, "bankAccountId"));
        c.put("postAddress", str(rn, "postAddress"));
        c.put("identityCardFile1", str(rn, "identityCardFile1"));
        return ok("content", c);
    }

    /** Provinces (parentNo "") or the cities of one province. */
    private Object getOrganizationList(StubServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : s.list("regions")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "parentNo").equals(r.get("parentNo"))) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("name", str(g, "name"));
                v.put("code", str(g, "code"));
                out.add(v);
            }
        }
        return ok("content", out);
    }

    /** Branches in an area (a city, or every city of a province) whose name or bank code holds the typed text: a bare array. */
    private Object getBranchBank(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String area = r.get("areaCode"), word = r.get("bankName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : s.list("branches")) {
            JsonObject b = e.getAsJsonObject();
            String a = str(b, "areaCode");
            if (!(a.equals(area) || area.equals(parentOf(a)))) continue;
            if (!word.isEmpty() && !str(b, "name").contains(word) && !str(b, "code").startsWith(word)) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("name", str(b, "name"));
            v.put("code", str(b, "code"));
            v.put("clearingBankCode", str(b, "clearingBankCode"));
            v.put("providerCode", str(b, "providerCode"));
            out.add(v);
        }
        return out;
    }

    /** An ID number already real-named by another agent can't be used again. */
    private Object queryRecommenderByICNo(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String id = r.get("identityNo");
        if (!idCardValid(id)) return fail("1", "身份证号码有误");
        JsonObject other = byIdCard(id);
        if (other != null && !str(other, "mobile").equals(str(r.agent, "mobile"))) return fail("2", "该身份证号已被其他推荐人认证");
        return ok(null, null);
    }

    /**
     * The real-name form (multipart): checks it, keeps the photo, stores the data. A new submission waits for the face
     * check (SUBMISSION, "0"); the same person resubmitting after passing it is real-named at once ("1001").
     */
    private Object commitRealName(StubServer.Req r) {
        Map<String, byte[]> files = multipart(r);
        if (r.agent == null) return NOT_LOGGED_IN;
        String mobile = str(r.agent, "mobile");
        String name = r.get("name"), id = r.get("identityCardId"), card = r.get("bankAccountId");
        String prov = r.get("openBankPlaceProvince"), city = r.get("openBankPlaceCity");
        if (name.isEmpty()) return fail("1", "请输入用户名");
        if (!idCardValid(id)) return fail("1", "身份证号码有误");
        JsonObject other = byIdCard(id);
        if (other != null && !str(other, "mobile").equals(mobile)) return fail("2", "该身份证号已被其他推荐人认证");
        if (regionName(prov).isEmpty() || !prov.equals(parentOf(city))) return fail("3", "开户行地区有误");
        JsonObject branch = null;
        for (JsonElement e : s.list("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "code").equals(r.get("alliedBankCode")) && str(b, "areaCode").equals(city)) branch = b;
        }
        if (branch == null) return fail("3", "开户支行不在所选地区");
        if (!luhn(card)) return fail("4", "银行卡号有误");
        JsonObject old = realName(mobile);
        String photo;
        if (files.containsKey("identityCardFile1") && files.get("identityCardFile1").length > 0) {
            photo = "files/idcard-" + mobile + "-" + System.currentTimeMillis() + ".jpg";
            s.data.getAsJsonObject("files").addProperty(photo, Base64.getEncoder().encodeToString(files.get("identityCardFile1")));
        } else if (old != null && !r.get("identityCardFilePath1").isEmpty() && r.get("identityCardFilePath1").equals(str(old, "identityCardFile1"))) {
            photo = str(old, "identityCardFile1");
        } else {
            return fail("5", "请上传本人正面手持身份证正面照片");
        }
        boolean samePerson = old != null && old.has("faceVerified") && old.get("faceVerified").getAsBoolean()
                && str(old, "name").equals(name) && str(old, "identityCardId").equals(id);
        JsonObject rn = new JsonObject();
        rn.addProperty("mobile", mobile);
        for (String k : new String[] {"name", "identityCardId", "openBankName", "openBankNo", "alliedBankCode", "sabkCode",
                "openBankPlaceProvince", "openBankPlaceCity", "bankAccountId", "postAddress", "areaCode", "coordinate"}) {
            rn.addProperty(k, r.get(k));
        }
        rn.addProperty("identityCardFile1", photo);
        rn.addProperty("faceVerified", samePerson);
        if (old != null) s.list("realNames").remove(old);
        s.list("realNames").add(rn);
        if (samePerson) {
            r.agent.addProperty("realNameStatus", "SUCCESS");
            return fail("1001", "实名认证成功");
        }
        r.agent.addProperty("realNameStatus", "SUBMISSION");
        r.agent.addProperty("faceTries", 0);
        return ok(null, null);
    }

    /** A stored file (ID photo, contract image) by its path, from the query or the form. */
    private Object getImg(StubServer.Req r) {
        JsonObject files = s.data.getAsJsonObject("files");
        String path = r.get("url");
        if (files == null || !files.has(path)) return fail("404", "no such file");
        return Base64.getDecoder().decode(files.get(path).getAsString());
    }

    // ---------------------------------------------------------------- face liveness

    /** The liveness SDK's answers: {code, msg, data}; "0000" is success. */
    private static Map<String, Object> face(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    /**
     * Identity lookup before the face compare: only an agent waiting for the face check (SUBMISSION), whose name and ID
     * number are those of the submitted real-name data, gets a one-time faceCode and the ID photo to compare against.
     * Each lookup is one try; after faceLimit tries the agent must submit the real-name form again.
     */
    private Object faceRecoIdentify(StubServer.Req r) {
        if (r.agent == null) return face("0009", "登录已失效，请重新登录", null);
        if (!"SUBMISSION".equals(str(r.agent, "realNameStatus"))) return face("0002", "当前状态无需进行活体检测", null);
        JsonObject rn = realName(str(r.agent, "mobile"));
        if (rn == null || !str(rn, "name").equals(r.get("name")) || !str(rn, "identityCardId").equalsIgnoreCase(r.get("citizenId"))) {
            return face("0003", "身份信息与实名资料不符", null);
        }
        int tries = r.agent.has("faceTries") ? r.agent.get("faceTries").getAsInt() : 0;
        if (tries >= s.data.get("faceLimit").getAsInt()) return face("0004", "今日认证次数已达上限，请重新提交实名资料", null);
        JsonObject files = s.data.getAsJsonObject("files");
        String photo = str(rn, "identityCardFile1");
        if (files == null || !files.has(photo)) return face("0005", "未找到实名照片，请重新提交实名资料", null);
        r.agent.addProperty("faceTries", tries + 1);
        String faceCode = StubServer.newKey();
        r.agent.addProperty("faceCode", faceCode);
        StubServer.log("faceCode " + faceCode + " for " + str(r.agent, "mobile") + ", try " + (tries + 1));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("faceCode", faceCode);
        d.put("databaseImageContent", files.get(photo).getAsString());
        return face("0000", "成功", d);
    }

    /**
     * The face compare: takes the faceCode issued by the lookup (once), the ID photo it handed out, and the liveness
     * SDK's capture package (Base64; the package starts with "CYLV"). A pass real-names the agent (SUCCESS).
     */
    private Object faceRecoPairVerify(StubServer.Req r) {
        if (r.agent == null) return face("0009", "登录已失效，请重新登录", null);
        String issued = str(r.agent, "faceCode");
        if (issued.isEmpty() || !issued.equals(r.get("faceCode"))) return face("0006", "认证码无效，请重新认证", null);
        r.agent.remove("faceCode");
        JsonObject rn = realName(str(r.agent, "mobile"));
        JsonObject files = s.data.getAsJsonObject("files");
        String photo = rn == null ? "" : str(rn, "identityCardFile1");
        if (files == null || !files.has(photo) || !files.get(photo).getAsString().equals(r.get("database_image_content"))) {
            return face("0007", "比对底图与实名照片不符", null);
        }
        byte[] pack;
        try {
            pack = Base64.getDecoder().decode(r.get("query_image_package"));
        } catch (IllegalArgumentException e) {
            pack = new byte[0];
        }
        if (pack.length <= 8 || !new String(pack, 0, 4, StandardCharsets.ISO_8859_1).equals("CYLV")) {
            return face("0008", "活体数据无效，比对失败", null);
        }
        rn.addProperty("faceVerified", true);
        r.agent.addProperty("realNameStatus", "SUCCESS");
        return face("0000", "比对成功", null);
    }

    // ---------------------------------------------------------------- agreement e-signature

    /**
     * The signed agreement (multipart: loginKey, contractNo, customerNo, file "fileQm"): one of this agent's unsigned
     * contracts; the signature image is stored and the contract marked signed. Answers {returnCode, showMsg}.
     */
    private Object uploadContractImg(StubServer.Req r) {
        Map<String, byte[]> files = multipart(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("returnCode", "FAIL");
        if (r.agent == null) {
            m.put("showMsg", "登录已失效，请重新登录");
            return m;
        }
        JsonObject contract = null;
        for (JsonElement e : s.list("contracts")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "mobile").equals(str(r.agent, "mobile")) && str(c, "contractNo").equals(r.get("contractNo"))
                    && str(c, "customerNo").equals(r.get("customerNo"))) contract = c;
        }
        byte[] image = files.get("fileQm");
        if (contract == null) {
            m.put("showMsg", "合同不存在");
        } else if (contract.has("signImage")) {
            m.put("showMsg", "该合同已签署");
        } else if (image == null || image.length == 0) {
            m.put("showMsg", "请上传签名图片");
        } else {
            String path = "files/sign-" + str(contract, "contractNo") + ".jpg";
            s.data.getAsJsonObject("files").addProperty(path, Base64.getEncoder().encodeToString(image));
            contract.addProperty("signImage", path);
            contract.addProperty("signedAt", System.currentTimeMillis());
            m.put("returnCode", "SUCCESS");
            m.put("showMsg", "签署成功");
        }
        return m;
    }

    // ---------------------------------------------------------------- H5 pages and their bridges

    /** Keeps the U聊 customer data the merchant page hands over for one of this agent's merchants. */
    private Object saveUChatCustomer(StubServer.Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (r.agent == null) {
            m.put("code", "0009");
            m.put("msg", "登录已失效，请重新登录");
            return m;
        }
        if (r.get("customerNo").isEmpty() || r.get("licenseNo").isEmpty() || r.get("uChatCustomerStr").isEmpty()) {
            m.put("code", "0001");
            m.put("msg", "商户信息不完整");
            return m;
        }
        if (!owns(r.agent, r.get("customerNo"))) {
            m.put("code", "0002");
            m.put("msg", "该商户不是您的商户");
            return m;
        }
        JsonObject c = new JsonObject();
        c.addProperty("mobile", str(r.agent, "mobile"));
        c.addProperty("customerNo", r.get("customerNo"));
        c.addProperty("licenseNo", r.get("licenseNo"));
        c.addProperty("uChatCustomerStr", r.get("uChatCustomerStr"));
        s.list("uChatCustomers").add(c);
        m.put("code", "0000");
        m.put("isAllowed", "1");
        m.put("msg", "保存成功");
        return m;
    }

    /**
     * The agent's contracts: a row still to sign hands "sign_contract@pic@customer@contract" to the app by confirm(), a
     * signed one "show_sign_pic@signed picture". Below them the merchant's photo and ID card: the app takes the photo,
     * uploads it under the field named last, and hands the answer to the page's function of that name.
     */
    private Object signList(StubServer.Req r) {
        if (r.agent == null) return "<html><body><p>登录已失效，请重新登录</p></body></html>";
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>协议签订</title></head><body><ul>");
        for (JsonElement e : s.list("contracts")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "mobile").equals(str(r.agent, "mobile"))) continue;
            String msg = c.has("signImage") ? "show_sign_pic@" + str(c, "signImage")
                    : "sign_contract@" + str(c, "picPath") + "@" + str(c, "customerNo") + "@" + str(c, "contractNo");
            sb.append("<li onclick=\"confirm('").append(msg).append("')\">").append(str(c, "customerName")).append(" ")
                    .append(str(c, "contractNo")).append("</li>");
        }
        return sb.append("</ul><p onclick=\"confirm('open_camera@sign/uploadPhoto@storePhoto')\">门店照片 <span id=\"storePhoto\"></span></p>")
                .append("<p onclick=\"confirm('identifyImg@1@ocr/recognize@idCardNo')\">法人身份证 <span id=\"idCardNo\"></span></p>")
                .append("<script>function storePhoto(r){document.getElementById('storePhoto').textContent=JSON.parse(r).showMsg}")
                .append("function idCardNo(n){document.getElementById('idCardNo').textContent=n}</script></body></html>").toString();
    }

    /**
     * A photo a server page had the app take (multipart, the agent's Cookie LOGINKEY), kept under the field it came in;
     * answers {returnCode, showMsg, path}.
     */
    private Object uploadPhoto(StubServer.Req r) {
        Map<String, byte[]> files = multipart(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("returnCode", "FAIL");
        if (r.agent == null) {
            m.put("showMsg", "登录已失效，请重新登录");
        } else if (files.isEmpty() || !isImage(files.values().iterator().next())) {
            m.put("showMsg", "请上传照片");
        } else {
            String field = files.keySet().iterator().next();
            String path = "files/photo-" + str(r.agent, "mobile") + "-" + field + "-" + System.currentTimeMillis() + ".jpg";
            s.data.getAsJsonObject("files").addProperty(path, Base64.getEncoder().encodeToString(files.get(field)));
            m.put("returnCode", "SUCCESS");
            m.put("showMsg", "上传成功");
            m.put("path", path);
        }
        return m;
    }

    /**
     * The server's recognition endpoint the pages name (licence and ID-card numbers): it recognises nothing; given an
     * image under a field, it answers the number seeded for that field ("ocr" in data-realname.json), as plain text.
     */
    private Object recognize(StubServer.Req r) {
        Map<String, byte[]> files = multipart(r);
        if (files.isEmpty() || !isImage(files.values().iterator().next())) return "未收到图片";
        JsonObject seeded = s.data.getAsJsonObject("ocr");
        String field = files.keySet().iterator().next();
        return seeded.has(field) ? seeded.get(field).getAsString() : "未能识别";
    }

    /** A JPEG or PNG, by its first bytes. */
    private static boolean isImage(byte[] b) {
        return b.length > 3 && (b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 || b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N');
    }

    /** A server page of the request's agent (by its LOGINKEY): its title and one list item a row, built only when logged in. */
    private Object page(StubServer.Req r, String title, Function<StubServer.Req, List<String>> rows) {
        if (r.agent == null) return "<html><body><p>登录已失效，请重新登录</p></body></html>";
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title).append("</title></head><body><ul>");
        for (String row : rows.apply(r)) sb.append("<li>").append(row).append("</li>");
        return sb.append("</ul></body></html>").toString();
    }

    /** The agent's entries of one account type, summed. */
    private BigDecimal entrySum(StubServer.Req r, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : s.list("accountEntries")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "mobile").equals(str(r.agent, "mobile")) && str(x, "type").equals(type)) sum = sum.add(x.get("amount").getAsBigDecimal());
        }
        return sum.setScale(2);
    }

    /** The agent's merchants (the other version's, for its h5/dtb/ page), or the one whose number the page asks for. */
    private List<JsonObject> agentMerchants(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        String no = r.get("customerNo").equals("null") ? "" : r.get("customerNo");
        for (JsonElement e : s.list(r.path.contains("h5/dtb/") ? "dtbCustomers" : "merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "agent").equals(str(r.agent, "mobile")) && (no.isEmpty() || no.equals(str(m, "customerNo")))) out.add(m);
        }
        return out;
    }

    private List<String> customerProfit(StubServer.Req r) {
        List<String> rows = new ArrayList<>();
        for (JsonObject m : agentMerchants(r)) rows.add(str(m, "shortName") + " " + str(m, "customerNo"));
        rows.add("分润合计 " + entrySum(r, "分润") + " 元");
        return rows;
    }

    private List<String> expandProfit(StubServer.Req r) {
        List<String> rows = new ArrayList<>();
        for (JsonElement e : s.list("subAgents")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "parent").equals(str(r.agent, "mobile"))) rows.add(str(a, "name") + " " + str(a, "mobile"));
        }
        rows.add("推荐奖励合计 " + entrySum(r, "推荐奖励") + " 元");
        return rows;
    }

    /** The agent's order profit summed by product (brand). */
    private List<String> productProfit(StubServer.Req r) {
        List<String> rows = new ArrayList<>();
        for (JsonElement b : s.list("dtbBrands")) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : s.list("dtbOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "agent").equals(str(r.agent, "mobile")) && str(o, "brandCode").equals(str(b.getAsJsonObject(), "brandCode"))) {
                    sum = sum.add(o.get("profit").getAsBigDecimal());
                }
            }
            rows.add(str(b.getAsJsonObject(), "brandName") + " 分润 " + sum.setScale(2, RoundingMode.HALF_UP) + " 元");
        }
        return rows;
    }

    private List<String> agreement(StubServer.Req r) {
        return Arrays.asList("甲方：" + str(r.agent, "name") + "（" + str(r.agent, "mobile") + "）",
                "甲方推荐商户、提现分润，遵守平台的服务规则。");
    }

    private List<String> newMerchant(StubServer.Req r) {
        return Arrays.asList("推荐人：" + str(r.agent, "name") + "（" + str(r.agent, "mobile") + "）",
                "已有商户 " + agentMerchants(r).size() + " 户");
    }

    /** The POS purchase page: the buyer, and the postal address of its real-name data that the machines go to. */
    private List<String> buyPos(StubServer.Req r) {
        JsonObject rn = realName(str(r.agent, "mobile"));
        return Arrays.asList("采购人：" + str(r.agent, "name") + "（" + str(r.agent, "mobile") + "）",
                "收货地址：" + (rn == null ? "请先完成实名认证" : str(rn, "postAddress")));
    }

    private List<String> merchants(StubServer.Req r) {
        List<String> rows = new ArrayList<>();
        for (JsonObject m : agentMerchants(r)) rows.add(str(m, "shortName") + " " + str(m, "customerNo") + " " + str(m, "legalName"));
        if (rows.isEmpty()) rows.add("暂无商户");
        return rows;
    }

    // ---------------------------------------------------------------- helpers

    /** Whether the merchant is the agent's: in the merchant list, or one of its contracts. */
    private boolean owns(JsonObject agent, String customerNo) {
        for (JsonElement e : s.list("merchants")) {
            if (str(e.getAsJsonObject(), "customerNo").equals(customerNo) && str(e.getAsJsonObject(), "agent").equals(str(agent, "mobile"))) return true;
        }
        for (JsonElement e : s.list("contracts")) {
            if (str(e.getAsJsonObject(), "customerNo").equals(customerNo) && str(e.getAsJsonObject(), "mobile").equals(str(agent, "mobile"))) return true;
        }
        return false;
    }

    JsonObject realName(String mobile) {
        for (JsonElement e : s.list("realNames")) {
            if (str(e.getAsJsonObject(), "mobile").equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject byIdCard(String id) {
        for (JsonElement e : s.list("realNames")) {
            if (str(e.getAsJsonObject(), "identityCardId").equalsIgnoreCase(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject region(String code) {
        for (JsonElement e : s.list("regions")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private String regionName(String code) {
        JsonObject g = region(code);
        return g == null ? "" : str(g, "name");
    }

    private String parentOf(String code) {
        JsonObject g = region(code);
        return g == null ? "" : str(g, "parentNo");
    }

    /** 18 characters, the last the check character of the first 17 (GB 11643). */
    static boolean idCardValid(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static boolean luhn(String card) {
        if (card == null || !card.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = card.length() - 1, j = 0; i >= 0; i--, j++) {
            int k = card.charAt(i) - '0';
            if (j % 2 == 1) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            sum += k;
        }
        return sum % 10 == 0;
    }

    /**
     * A multipart/form-data body (the Req carries no Content-Type, so the boundary is the body's first line): text
     * parts go into r.form, file parts are returned by field name. The agent is found from the form's loginKey.
     */
    Map<String, byte[]> multipart(StubServer.Req r) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        byte[] b = r.body;
        if (b == null || b.length < 4 || b[0] != '-' || b[1] != '-') return files;
        String text = new String(b, StandardCharsets.ISO_8859_1);
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int pos = 0;
        while (true) {
            int start = text.indexOf(boundary, pos);
            if (start < 0 || text.startsWith("--", start + boundary.length())) break;
            int head = start + boundary.length() + 2;
            int bodyAt = text.indexOf("\r\n\r\n", head);
            int end = text.indexOf("\r\n" + boundary, bodyAt);
            if (bodyAt < 0 || end < 0) break;
            String headers = text.substring(head, bodyAt);
            byte[] value = java.util.Arrays.copyOfRange(b, bodyAt + 4, end);
            String name = attr(headers, "name");
            if (headers.contains("filename=")) files.put(name, value);
            else r.form.put(name, new String(value, StandardCharsets.UTF_8));
            pos = end + 2;
        }
        if (r.agent == null) r.agent = s.agentByKey(r.form.get("loginKey"));
        return files;
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "";
    }
}
