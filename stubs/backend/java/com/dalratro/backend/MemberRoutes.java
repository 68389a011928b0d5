package com.dalratro.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/** Members: login and the member's own data. */
final class MemberRoutes {

    static void register(final Backend backend) {
        backend.route("/api/androidUsers/login", request -> {
            JsonObject member = backend.find("members", "MOBILE", request.param("mobile"));
            JsonObject answer = new JsonObject();
            if (member == null || !member.get("PASSWORD").getAsString().equals(request.param("password"))) {
                answer.addProperty("RETURN_VALUE", "fail");
                answer.addProperty("Msg", "手机号或密码错误");
                return Backend.Answer.json(answer);
            }
            answer.addProperty("RETURN_VALUE", "success");
            for (String key : new String[] {"MEMBER_ID", "NAME", "MOBILE", "GENDER", "LEVELTYPE", "ISVIP"}) {
                answer.add(key, member.get(key));
            }
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidUsers/myAddress", request ->
                Backend.Answer.json(backend.where("addresses", "MEMBER_ID", request.param("mid"))));
        backend.route("/api/androidapi/getCompanyInfo", request -> Backend.Answer.json(backend.object("company")));
        backend.route("/api/androidUsers/personal", request -> Backend.Answer.json(personal(backend, request.param("mid"))));
        backend.route("/api/androidUsers/modifyPwd", request -> {
            JsonObject member = backend.find("members", "MEMBER_ID", request.param("mid"));
            if (member == null || !member.get("PASSWORD").getAsString().equals(request.param("oldpwd"))) {
                return Backend.Answer.text("原密码错误");
            }
            member.addProperty("PASSWORD", request.param("newpwd"));
            return Backend.Answer.text("OK");
        });
    }

    /**
     * PersonalBean: the member's orders by state, and the performances the member takes part in
     * (a deposit, a bid or an order there) by status: A/F in auction, H preview, N not yet open, else ended.
     */
    static JsonObject personal(Backend backend, String memberId) {
        JsonObject member = backend.find("members", "MEMBER_ID", memberId);
        JsonObject answer = new JsonObject();
        answer.add("USER", member == null ? null : member.get("NAME"));
        Set<String> performances = new HashSet<>();
        if (member != null) {
            for (JsonElement bond : member.getAsJsonArray("BONDS")) {
                if (backend.find("performances", "PERFORMANCE_ID", bond.getAsString()) != null) {
                    performances.add(bond.getAsString());
                }
            }
        }
        String[] states = {"unpay", "pay", "delivered", "confrim"};
        String[] keys = {"UNPAY_AUC_COUNT", "PAY_AUC_COUNT", "SEND_AUC_COUNT", "CONFRIM_AUC_COUNT"};
        for (int i = 0; i < states.length; i++) {
            answer.addProperty(keys[i], 0);
        }
        for (JsonObject order : backend.where("orders", "MEMBER_ID", memberId)) {
            for (int i = 0; i < states.length; i++) {
                if (states[i].equals(order.get("STATE").getAsString())) {
                    answer.addProperty(keys[i], answer.get(keys[i]).getAsInt() + 1);
                }
            }
            performances.add(backend.find("lots", "PROPERTY_NUM", order.get("PROPERTY_NUM").getAsString())
                    .get("PERFORMANCE_ID").getAsString());
        }
        for (JsonObject bid : backend.where("bids", "MEMBER_ID", memberId)) {
            performances.add(backend.find("lots", "PROPERTY_NUM", bid.get("PROPERTY_NUM").getAsString())
                    .get("PERFORMANCE_ID").getAsString());
        }
        int in = 0, on = 0, pre = 0, off = 0;
        for (String id : performances) {
            String status = backend.find("performances", "PERFORMANCE_ID", id).get("STATUS").getAsString();
            if ("A".equals(status) || "F".equals(status)) {
                in++;
            } else if ("H".equals(status)) {
                pre++;
            } else if ("N".equals(status)) {
                on++;
            } else {
                off++;
            }
        }
        answer.addProperty("IN_AUC_COUNT", in);
        answer.addProperty("ON_AUC_COUNT", on);
        answer.addProperty("PRE_AUC_COUNT", pre);
        answer.addProperty("OFF_AUC_COUNT", off);
        return answer;
    }
}
