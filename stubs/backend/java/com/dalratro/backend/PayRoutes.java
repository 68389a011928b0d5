package com.dalratro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Deposits (PayOrder, PayBondOrder), WeChat prepay orders (always left unpaid), offline payment
 * applications with their voucher picture, and the member's orders (myOrdes).
 */
final class PayRoutes {

    /** The parameters UrlUtils.getSign signs (every one the app sends except sign), in key order. */
    private static final String[] SIGNED = {"addressid", "attach", "auctionId", "body", "goods_tag", "lotNumber",
            "memberId", "performanceId", "platform", "rowtype", "spbill_create_ip", "total_fee", "version"};

    static void register(final Backend backend) {
        backend.route("/api/androidapi/getMainPerformance", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : backend.list("performances")) {
                JsonObject performance = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("perId", performance.get("PERFORMANCE_ID"));
                row.add("perName", performance.get("PERFORMANCE_NAME"));
                row.add("perImage", performance.get("PERFORMANCE_IMAGE_URL_APP"));
                row.add("auctionStatus", performance.get("STATUS"));
                answer.add(row);
            }
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidvalues/PayBondOrder", request -> {
            JsonObject performance = backend.find("performances", "PERFORMANCE_ID", request.param("pid"));
            JsonObject answer = new JsonObject();
            if (performance == null) {
                answer.addProperty("RETURN_VALUE", "fail");
                return Backend.Answer.json(answer);
            }
            double margin = performance.get("MARGIN").getAsDouble();
            JsonObject auction = backend.find("auctions", "AUCTION_ID", performance.get("AUCTION_ID").getAsString());
            answer.addProperty("MEMBER_ID", request.param("mid"));
            answer.add("AUCTION_ID", auction.get("AUCTION_ID"));
            answer.add("AUCTION_NAME", auction.get("AUCTION_NAME"));
            answer.add("PERFORMANCE_ID", performance.get("PERFORMANCE_ID"));
            answer.add("PERFORMANCE_NAME", performance.get("PERFORMANCE_NAME"));
            answer.addProperty("ALLMONEY", holdsBond(backend, request.param("mid"), performance.get("PERFORMANCE_ID")) ? 0 : margin);
            answer.addProperty("ALLBOND", margin);
            answer.addProperty("MarginLevel", marginLevel(performance));
            answer.add("MINIMONEY", performance.get("MINIMONEY"));
            answer.addProperty("RETURN_VALUE", "success");
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidvalues/PayOrder", request -> {
            JsonObject lot = backend.find("lots", "PROPERTY_NUM", request.param("propertyNum"));
            JsonObject answer = new JsonObject();
            if (lot == null) {
                answer.addProperty("RETURN_VALUE", "fail");
                return Backend.Answer.json(answer);
            }
            JsonObject performance = backend.find("performances", "PERFORMANCE_ID", lot.get("PERFORMANCE_ID").getAsString());
            int level = marginLevel(performance);
            int mini = performance.get("MINIMONEY").getAsInt();
            answer.add("MODE", lot.get("AUCTION_MODE"));
            answer.addProperty("MEMBER_ID", request.param("mid"));
            answer.addProperty("NAME", "LOT " + lot.get("LOT_NUM").getAsInt() + " " + lot.get("LOTTITLE").getAsString());
            answer.add("LOT_NUM", lot.get("LOT_NUM"));
            answer.add("AUCTION_ID", lot.get("AUCTION_ID"));
            answer.add("PERFORMANCE_ID", lot.get("PERFORMANCE_ID"));
            answer.add("PROPERTY_NUM", lot.get("PROPERTY_NUM"));
            answer.addProperty("ALLMONEY", holdsBond(backend, request.param("mid"), lot.get("PERFORMANCE_ID"))
                    ? 0 : performance.get("MARGIN").getAsInt());
            answer.addProperty("ONEMONEY", lotDeposit(backend, lot));
            answer.addProperty("MINIMONEY", mini);
            answer.addProperty("MarginLevel", String.valueOf(level));
            answer.add("MONEYTYPE", performance.get("AUC_DEPOSIT_MODE"));
            answer.add("BID_COMMISSION_RATE", performance.get("BID_COMMISSION_RATE"));
            answer.addProperty("RETURN_VALUE", "success");
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidapi/getWeChatOrder", request -> {
            JsonObject answer = new JsonObject();
            StringBuilder signed = new StringBuilder();
            for (String key : SIGNED) {
                String value = request.param(key);
                if (value != null && !value.isEmpty()) {
                    signed.append(key).append('=').append(value).append('&');
                }
            }
            String sign = md5(signed.append("key=").append(merchantKey()).toString()).toUpperCase(Locale.ROOT);
            String fee = request.param("total_fee");
            if (!sign.equals(request.param("sign"))) {
                return fail(answer, "签名错误");
            }
            if (backend.find("members", "MEMBER_ID", request.param("memberId")) == null) {
                return fail(answer, "会员不存在");
            }
            if (fee == null || !fee.matches("[1-9][0-9]*")) {
                return fail(answer, "金额无效");
            }
            JsonArray orders = backend.list("wechatOrders");
            String digest = md5(sign + "#" + orders.size());
            JsonObject order = new JsonObject();
            // The prepay id and nonce are made here from an MD5 of the request signature and the
            // count of stored orders, so the order never reaches WeChat Pay; WeChat Pay's
            // unified-order service issues its own prepay_id and nonce_str instead.
            order.addProperty("PREPAY_ID", "wx" + digest.substring(0, 30));
            order.addProperty("NONCE_STR", digest.substring(16));
            order.addProperty("HOST", request.host);
            order.addProperty("MEMBER_ID", request.param("memberId"));
            order.addProperty("BODY", request.param("body"));
            order.addProperty("TOTAL_FEE", Integer.parseInt(fee));
            order.addProperty("AUCTION_ID", request.param("auctionId"));
            order.addProperty("PERFORMANCE_ID", request.param("performanceId"));
            order.addProperty("LOT_NUMBER", request.param("lotNumber"));
            order.addProperty("ROWTYPE", request.param("rowtype"));
            order.addProperty("ADDRESS_ID", request.param("addressid"));
            order.addProperty("TRADE_STATE", "NOTPAY");
            orders.add(order);
            JsonObject body = new JsonObject();
            body.add("prepay_id", order.get("PREPAY_ID"));
            body.add("nonce_str", order.get("NONCE_STR"));
            body.addProperty("trade_type", "APP");
            answer.addProperty("return_code", "SUCCESS");
            answer.add("body", body);
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidapi/auctionApply", request -> {
            if (backend.find("members", "MEMBER_ID", request.param("mid")) == null) {
                return Backend.Answer.text("会员不存在");
            }
            String picture = request.param("base64");
            try {
                if (picture == null || Base64.getDecoder().decode(picture).length == 0) {
                    return Backend.Answer.text("请上传支付凭证");
                }
            } catch (IllegalArgumentException e) {
                return Backend.Answer.text("支付凭证无效");
            }
            JsonObject application = new JsonObject();
            application.addProperty("HOST", request.host);
            application.addProperty("MEMBER_ID", request.param("mid"));
            application.addProperty("BANK", request.param("bank"));
            application.addProperty("BANK_BRANCH", request.param("bankBranch"));
            application.addProperty("BANK_ACCOUNT", request.param("bankAccount"));
            application.addProperty("USER_NAME", request.param("userName"));
            application.addProperty("COST", Double.parseDouble(request.param("cost")));
            application.addProperty("AUCTION_ID", request.param("auctionId"));
            application.addProperty("PERFORMANCE_ID", request.param("performanceId"));
            application.addProperty("LOT_NUM", request.param("lotNum"));
            application.addProperty("BOND_TYPE", request.param("bondType"));
            application.addProperty("ADDRESS_ID", request.param("addressid"));
            application.addProperty("BASE64", picture);
            application.addProperty("STATE", "待审核");
            backend.list("payApplications").add(application);
            return Backend.Answer.text("OK");
        });
        backend.route("/api/androidUsers/myOrdes", request -> {
            List<JsonObject> orders = backend.where("orders", "MEMBER_ID", request.param("mid"));
            orders.removeIf(order -> !order.get("STATE").getAsString().equals(request.param("type")));
            int page = Math.max(1, Integer.parseInt(request.param("pageIndex")));
            JsonArray list = new JsonArray();
            for (JsonObject order : Backend.page(orders, page)) {
                list.add(orderItem(backend, order));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("pageIndex", page);
            answer.addProperty("pageCount", (orders.size() + Backend.PAGE - 1) / Backend.PAGE);
            answer.add("list", list);
            return Backend.Answer.json(answer);
        });
    }

    /** An order as MyOrderBean.ItemBean: its lot, performance and auction, the commission as an amount. */
    private static JsonObject orderItem(Backend backend, JsonObject order) {
        JsonObject lot = backend.find("lots", "PROPERTY_NUM", order.get("PROPERTY_NUM").getAsString());
        JsonObject performance = backend.find("performances", "PERFORMANCE_ID", lot.get("PERFORMANCE_ID").getAsString());
        JsonObject auction = backend.find("auctions", "AUCTION_ID", lot.get("AUCTION_ID").getAsString());
        String state = order.get("STATE").getAsString();
        double finalPrice = order.get("FINAL_PRICE").getAsDouble();
        double rate = performance.get("BID_COMMISSION_RATE").getAsDouble();
        long commission = Math.round(finalPrice * rate / 100);
        JsonObject item = new JsonObject();
        item.add("AUCTION_ID", auction.get("AUCTION_ID"));
        item.add("AUCTION_NAME", auction.get("AUCTION_NAME"));
        item.add("AUCTION_MODE", lot.get("AUCTION_MODE"));
        item.add("PROPERTY_NUM", lot.get("PROPERTY_NUM"));
        item.add("LOT_NUM", lot.get("LOT_NUM"));
        item.add("LOTTITLE", lot.get("LOTTITLE"));
        item.add("AUTHOR", lot.get("AUTHOR"));
        item.add("DISPLAY_AUTHOR", lot.get("AUTHOR"));
        item.addProperty("LOT_IMAGE_URL", AuctionRoutes.firstImage(lot));
        item.addProperty("FINAL_PRICE", finalPrice);
        item.addProperty("FINAL_PRICE_FORMAT", String.format(Locale.US, "%,d", (long) finalPrice));
        item.add("BID_TIME", order.get("BID_TIME"));
        item.add("BID_TIME_FORMAT", order.get("BID_TIME"));
        item.addProperty("PAY_STATUS", "unpay".equals(state) ? "N" : "Y");
        item.addProperty("DELIVERY_STATUS", "delivered".equals(state) || "confrim".equals(state) ? "Y" : "N");
        item.addProperty("RCV_STATUS", "confrim".equals(state) ? "Y" : "N");
        item.add("DELIVERY_COMPANY", order.get("DELIVERY_COMPANY"));
        item.add("EXPRESS_NO", order.get("EXPRESS_NO"));
        item.add("AUC_DEPOSIT_MODE", performance.get("AUC_DEPOSIT_MODE"));
        item.addProperty("COMMISSION_RATE", commission);
        item.addProperty("BID_COMMISSION_RATE", rate);
        item.add("PERFORMANCE_ID", performance.get("PERFORMANCE_ID"));
        item.add("PERFORMANCE_NAME", performance.get("PERFORMANCE_NAME"));
        item.addProperty("CURRENCY_SIGN", "￥");
        item.addProperty("ALL_MONEY", String.format(Locale.US, "%,d", (long) finalPrice + commission));
        return item;
    }

    /** The single-lot deposit: the fewest whole MINIMONEY units whose level covers the lot's price. */
    static int lotDeposit(Backend backend, JsonObject lot) {
        JsonObject performance = backend.find("performances", "PERFORMANCE_ID", lot.get("PERFORMANCE_ID").getAsString());
        int level = marginLevel(performance);
        int mini = performance.get("MINIMONEY").getAsInt();
        int price = Math.max(lot.get("START_PRICE").getAsInt(), lot.get("FINAL_PRICE").getAsInt());
        return Math.max(1, (price + level * mini - 1) / (level * mini)) * mini;
    }

    /** "1比N": the bidding allowance per unit of deposit, the full deposit over the smallest one. */
    private static int marginLevel(JsonObject performance) {
        return performance.get("MARGIN").getAsInt() / performance.get("MINIMONEY").getAsInt();
    }

    private static boolean holdsBond(Backend backend, String memberId, JsonElement performanceId) {
        JsonObject member = backend.find("members", "MEMBER_ID", memberId);
        return member != null && member.getAsJsonArray("BONDS").contains(performanceId);
    }

    private static Backend.Answer fail(JsonObject answer, String message) {
        answer.addProperty("return_code", "FAIL");
        answer.addProperty("return_msg", message);
        return Backend.Answer.json(answer);
    }

    /** The app's _wechat_const_key, read from its string resources beside the stand-in's seed. */
    private static String merchantKey() {
        Path root = Paths.get(System.getProperty("backend.seed")).toAbsolutePath().getParent().getParent().getParent();
        try {
            String strings = new String(Files.readAllBytes(root.resolve("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
            Matcher key = Pattern.compile("<string name=\"_wechat_const_key\">([^<]*)</string>").matcher(strings);
            if (!key.find()) {
                throw new IllegalStateException("no _wechat_const_key in strings.xml");
            }
            return key.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
