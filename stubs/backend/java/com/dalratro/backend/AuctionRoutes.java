package com.dalratro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Auctions, performances and their lots, favourites and the bid-increment ladder. */
final class AuctionRoutes {

    static void register(final Backend backend) {
        backend.route("/api/androidvalues/wangPaiPat", request -> Backend.Answer.json(
                lotDetail(backend, backend.find("lots", "PROPERTY_NUM", request.param("_property_num")), request.param("_memberid"))));
        backend.route("/api/androidvalues/GetLadder", request ->
                Backend.Answer.json(backend.find("auctions", "AUCTION_ID", request.param("aid")).get("LADDER")));
        backend.route("/api/androidvalues/GetNextPrice", request -> Backend.Answer.text(String.valueOf(
                nextPrice(backend, request.param("_auctionid"), (int) Double.parseDouble(request.param("_price"))))));
        backend.route("/api/androidvalues/GetPrePrice", request -> {
            int price = (int) Double.parseDouble(request.param("_price"));
            return Backend.Answer.text(String.valueOf(price - step(backend, request.param("_auctionid"), price - 1)));
        });
        backend.route("/api/androidApi/SetUserFav", request -> {
            String type = request.param("type");
            String noun = "PERFORMANCE".equals(type) ? "拍场" : "拍品";
            if (favourite(backend, request.param("mid"), type, request.param("id")) != null) {
                return Backend.Answer.text("您已关注了此" + noun);
            }
            JsonObject favourite = new JsonObject();
            favourite.addProperty("MEMBER_ID", request.param("mid"));
            favourite.addProperty("TYPE", type);
            favourite.addProperty("ID", request.param("id"));
            backend.list("favourites").add(favourite);
            return Backend.Answer.text("您关注了此" + noun);
        });
        backend.route("/api/androidApi/RemoveLotFavor", request -> {
            backend.list("favourites").remove(favourite(backend, request.param("mid"), "LOT", request.param("pnum")));
            return Backend.Answer.text("OK");
        });
        backend.route("/api/androidApi/RemovePerFavor", request -> {
            backend.list("favourites").remove(favourite(backend, request.param("mid"), "PERFORMANCE", request.param("pid")));
            return Backend.Answer.text("OK");
        });
        backend.route("/api/androidapi/getMainAuction", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : backend.list("auctions")) {
                JsonObject auction = element.getAsJsonObject();
                String id = auction.get("AUCTION_ID").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("auctionId", id);
                row.add("auctionName", auction.get("AUCTION_NAME"));
                row.add("startTime", auction.get("START_TIME"));
                row.add("auctionAddress", auction.get("AUCTION_ADDRESS"));
                row.add("auctionImage", auction.get("IMAGE"));
                row.add("ONLOOKERS", auction.get("ONLOOKERS"));
                int bidCount = 0;
                for (JsonObject lot : backend.where("lots", "AUCTION_ID", id)) {
                    bidCount += lot.get("BID_COUNT").getAsInt();
                }
                row.addProperty("LOT_COUNT", backend.where("lots", "AUCTION_ID", id).size());
                row.addProperty("BID_COUNT", bidCount);
                JsonArray performances = new JsonArray();
                for (JsonObject performance : backend.where("performances", "AUCTION_ID", id)) {
                    JsonObject item = new JsonObject();
                    item.add("performanceId", performance.get("PERFORMANCE_ID"));
                    item.add("performanceName", performance.get("PERFORMANCE_NAME"));
                    item.add("performanceImage", performance.get("PERFORMANCE_IMAGE_URL_APP"));
                    item.addProperty("status", "H".equals(performance.get("STATUS").getAsString()) ? "预展中" : "拍卖中");
                    performances.add(item);
                }
                row.add("list", performances);
                answer.add(row);
            }
            return Backend.Answer.json(answer);
        });
    }

    static JsonObject favourite(Backend backend, String memberId, String type, String id) {
        for (JsonObject favourite : backend.where("favourites", "MEMBER_ID", memberId)) {
            if (favourite.get("TYPE").getAsString().equals(type) && favourite.get("ID").getAsString().equals(id)) {
                return favourite;
            }
        }
        return null;
    }

    /** The ladder's step for a price: the range holding it; TO 0 has no upper bound. */
    static int step(Backend backend, String auctionId, int price) {
        int step = 0;
        for (JsonElement element : backend.find("auctions", "AUCTION_ID", auctionId).getAsJsonArray("LADDER")) {
            JsonObject range = element.getAsJsonObject();
            if (price >= range.get("FROM").getAsInt()) {
                step = range.get("STEP").getAsInt();
            }
        }
        return step;
    }

    static int nextPrice(Backend backend, String auctionId, int price) {
        return price + step(backend, auctionId, price);
    }

    /** A member may bid on a lot as a VIP or with the deposit of the lot or of its performance. */
    static boolean hasBond(Backend backend, JsonObject lot, String memberId) {
        JsonObject member = backend.find("members", "MEMBER_ID", memberId);
        if (member == null) {
            return false;
        }
        JsonArray bonds = member.getAsJsonArray("BONDS");
        return "Y".equals(member.get("ISVIP").getAsString()) || bonds.contains(lot.get("PERFORMANCE_ID"))
                || bonds.contains(lot.get("PROPERTY_NUM"));
    }

    /** A lot as LotDetailBean: the lot's fields with its performance's, seen by a member. */
    static JsonObject lotDetail(Backend backend, JsonObject lot, String memberId) {
        JsonObject performance = backend.find("performances", "PERFORMANCE_ID", lot.get("PERFORMANCE_ID").getAsString());
        JsonObject info = lot.deepCopy();
        info.add("IMAGES_SMALL", lot.get("IMAGES"));
        info.add("IMAGES_LARGE", lot.get("IMAGES"));
        info.add("PERFORMANCE_STATUS", performance.get("STATUS"));
        info.add("BID_COMMISSION_RATE", performance.get("BID_COMMISSION_RATE"));
        info.add("PERFORMANCE_DELAY_SEC", performance.get("DELAY_SEC"));
        info.add("ONLINE_VIDEO_URL_B2", performance.get("ROOM_ID"));
        info.add("AUCTIOB_MODE", lot.get("AUCTION_MODE"));
        int finalPrice = lot.get("FINAL_PRICE").getAsInt();
        JsonObject detail = new JsonObject();
        detail.addProperty("IS_BOND", hasBond(backend, lot, memberId));
        detail.addProperty("IS_FOLLOW", favourite(backend, memberId, "LOT", lot.get("PROPERTY_NUM").getAsString()) != null ? "OK" : "");
        detail.addProperty("nextPrice", finalPrice == 0 ? lot.get("START_PRICE").getAsInt()
                : nextPrice(backend, lot.get("AUCTION_ID").getAsString(), finalPrice));
        detail.add("dtolotinfo", info);
        return detail;
    }
}
