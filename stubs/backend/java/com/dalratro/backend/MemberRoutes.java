package com.dalratro.backend;

import com.google.gson.JsonObject;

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
    }
}
