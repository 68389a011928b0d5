package com.dalratro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/** System messages, the lot search and consignment applications with their pictures. */
final class ContentRoutes {


    static void register(final Backend backend) {
        backend.route("/api/androidApi/getSystemMessage", request -> {
            List<JsonObject> rows = new ArrayList<>();
            int index = 0;
            for (JsonElement element : backend.list("messages")) {
                JsonObject message = element.getAsJsonObject();
                index++;
                if (!message.get("MEMBER_ID").getAsString().equals(request.param("memberId"))) {
                    continue;
                }
                JsonObject row = lotRow(backend, backend.find("lots", "PROPERTY_NUM", message.get("PROPERTY_NUM").getAsString()));
                row.addProperty("MSG_ID", String.valueOf(index));
                for (String key : new String[] {"MSG_TITLE", "MSG_MEMO", "MSG_DATE"}) {
                    row.add(key, message.get(key));
                }
                row.add("LOT_TITLE", row.get("LOTTITLE"));
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Code", 0);
            answer.addProperty("Message", "");
            answer.add("Datas", Backend.GSON.toJsonTree(Backend.page(rows, Integer.parseInt(request.param("pageindex")))));
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidValues/LotsSearch", request -> {
            String query = request.param("querystr");
            boolean all = query == null || query.trim().isEmpty() || query.startsWith("NULL");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : backend.list("lots")) {
                JsonObject lot = element.getAsJsonObject();
                if (all || lot.get("LOTTITLE").getAsString().contains(query.trim())
                        || lot.get("AUTHOR").getAsString().contains(query.trim())
                        || lot.get("LOT_NUM").getAsString().equals(query.trim())
                        || lot.get("PROPERTY_NUM").getAsString().equals(query.trim())) {
                    rows.add(lotRow(backend, lot));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("PageIndex", Integer.parseInt(request.param("pageindex")));
            answer.addProperty("TotalCount", rows.size());
            answer.add("Datas", Backend.GSON.toJsonTree(Backend.page(rows, Integer.parseInt(request.param("pageindex")))));
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidapi/applyLot", request -> {
            JsonArray applications = backend.list("applications");
            int id = 1;
            for (JsonElement element : applications) {
                id = Math.max(id, element.getAsJsonObject().get("ID").getAsInt() + 1);
            }
            JsonObject application = new JsonObject();
            application.addProperty("ID", id);
            application.addProperty("MEMBER_ID", request.param("mid"));
            application.addProperty("LOT_TITLE", request.param("lotname"));
            application.addProperty("APPLE_PHONE", request.param("mobile"));
            application.addProperty("LOT_DESC", request.param("lotdesc"));
            application.addProperty("APPLY_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            JsonArray pictures = new JsonArray();
            for (String picture : request.param("base64").split(Pattern.quote("[@@**]"))) {
                if (!picture.isEmpty()) {
                    Base64.getDecoder().decode(picture);
                    pictures.add(picture);
                }
            }
            application.add("PICTURES", pictures);
            applications.add(application);
            return Backend.Answer.text("OK");
        });
        backend.route("/api/androidapi/GetUserapplylot", request -> {
            JsonObject answer = new JsonObject();
            JsonArray imgs = new JsonArray();
            JsonObject application = backend.find("applications", "ID", request.param("recruitid"));
            if (application != null && application.get("MEMBER_ID").getAsString().equals(request.param("mid"))) {
                JsonArray pictures = application.getAsJsonArray("PICTURES");
                for (int n = 0; n < pictures.size(); n++) {
                    JsonObject img = new JsonObject();
                    img.addProperty("IMG_NAME", (n + 1) + ".jpg");
                    img.addProperty("IMG_URL", "http://api.lotsite.example/api/androidapi/applyLotImage?id="
                            + application.get("ID").getAsString() + "&n=" + n);
                    imgs.add(img);
                }
                application = application.deepCopy();
                application.remove("PICTURES");
            }
            answer.add("applylot", application);
            answer.add("imgs", imgs);
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidapi/GetUserapplylotList", request -> {
            // RecruitBean rows: the member's applications, newest first
            List<JsonObject> applications = backend.where("applications", "MEMBER_ID", request.param("mid"));
            Collections.reverse(applications);
            JsonArray rows = new JsonArray();
            for (JsonObject application : applications) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"ID", "LOT_TITLE", "LOT_DESC", "APPLY_TIME", "APPLE_PHONE"}) {
                    row.add(key, application.get(key));
                }
                rows.add(row);
            }
            return Backend.Answer.json(rows);
        });
        backend.route("/api/androidapi/applyLotImage", request -> {
            JsonObject application = backend.find("applications", "ID", request.param("id"));
            int n = Integer.parseInt(request.param("n"));
            if (application == null || n >= application.getAsJsonArray("PICTURES").size()) {
                return Backend.Answer.status(404, "no picture");
            }
            return Backend.Answer.image("image/jpeg",
                    Base64.getDecoder().decode(application.getAsJsonArray("PICTURES").get(n).getAsString()));
        });
    }

    /** A lot with its auction's and performance's fields, as the message and search rows read them. */
    static JsonObject lotRow(Backend backend, JsonObject lot) {
        JsonObject auction = backend.find("auctions", "AUCTION_ID", lot.get("AUCTION_ID").getAsString());
        JsonObject performance = backend.find("performances", "PERFORMANCE_ID", lot.get("PERFORMANCE_ID").getAsString());
        JsonObject row = new JsonObject();
        for (String key : new String[] {"PROPERTY_NUM", "LOT_NUM", "LOTTITLE", "AUTHOR", "FINAL_PRICE", "BID_STATUS",
                "AUCTION_ID", "AUCTION_MODE", "PERFORMANCE_ID", "AUC_FIELD", "BID_COUNT", "VISIT_COUNT", "OVER_TIME"}) {
            row.add(key, lot.get(key));
        }
        row.add("AUCTION_NAME", auction.get("AUCTION_NAME"));
        row.add("PERFORMANCE_NAME", performance.get("PERFORMANCE_NAME"));
        row.add("PERFORMANCE_STATUS", performance.get("STATUS"));
        row.addProperty("IMAGES_IMAGE_URL", AuctionRoutes.firstImage(lot));
        row.addProperty("FINAL_PRICE_FORMAT", AuctionRoutes.money(lot.get("FINAL_PRICE").getAsInt()));
        row.add("OVER_TIME_FORMAT", lot.get("OVER_TIME"));
        return row;
    }
}
