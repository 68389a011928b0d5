package com.dalratro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Auctions, performances and their lots, favourites and the bid-increment ladder. */
final class AuctionRoutes {

    static void register(final Backend backend) {
        backend.route("/api/androidvalues/wangPaiPat", request -> {
            JsonObject lot = backend.find("lots", "PROPERTY_NUM", request.param("_property_num"));
            JsonObject detail = lotDetail(backend, lot, request.param("_memberid"));
            detail.getAsJsonObject("dtolotinfo").add("BID_RECORDS", bidRecords(backend, lot));
            return Backend.Answer.json(detail);
        });
        backend.route("/api/androidvalues/WangPaiDetailHand", request -> {
            String memberId = request.param("mId");
            JsonObject performance = backend.find("performances", "PERFORMANCE_ID", request.param("pId"));
            JsonObject member = backend.find("members", "MEMBER_ID", memberId);
            JsonObject answer = performance.deepCopy();
            answer.add("PERFORMANCE_STATUS", performance.get("STATUS"));
            answer.addProperty("LOT_COUNT", backend.where("lots", "PERFORMANCE_ID", request.param("pId")).size());
            answer.addProperty("INFAVER", favourite(backend, memberId, "PERFORMANCE", request.param("pId")) != null);
            answer.addProperty("IS_ALL_BOND", performance.get("IS_ALL_BOND").getAsBoolean()
                    || member != null && member.getAsJsonArray("BONDS").contains(performance.get("PERFORMANCE_ID")));
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidValues/WangPaiDetailM2", request -> {
            List<JsonObject> lots = new ArrayList<>();
            for (JsonObject lot : backend.where("lots", "PERFORMANCE_ID", request.param("perfid"))) {
                if (lot.get("AUCTION_ID").getAsString().equals(request.param("aucid"))) {
                    lots.add(lot);
                }
            }
            // Default: lot number; orderby Y ascending (the list's first load), N descending
            String key = "Look".equals(request.param("aorderby")) ? "VISIT_COUNT"
                    : "StartPrice".equals(request.param("aorderby")) ? "START_PRICE"
                    : "FinalPrice".equals(request.param("aorderby")) ? "FINAL_PRICE" : "LOT_NUM";
            Comparator<JsonObject> order = Comparator.comparingDouble(lot -> lot.get(key).getAsDouble());
            if ("N".equals(request.param("orderby"))) {
                order = order.reversed();
            }
            lots.sort(order.thenComparingInt(lot -> lot.get("LOT_NUM").getAsInt()));
            int page = Integer.parseInt(request.param("pageindex"));
            JsonArray datas = new JsonArray();
            for (JsonObject lot : Backend.page(lots, page)) {
                JsonObject row = new JsonObject();
                for (String field : new String[] {"PERFORMANCE_ID", "PROPERTY_NUM", "LOT_NUM", "AUTHOR", "START_PRICE",
                        "FINAL_PRICE", "BID_STATUS", "OVER_TIME", "VISIT_COUNT", "BID_COUNT"}) {
                    row.add(field, lot.get(field));
                }
                row.add("LOT_TITLE", lot.get("LOTTITLE"));
                row.addProperty("FINAL_PRICE_FORMAT", money(lot.get("FINAL_PRICE").getAsInt()));
                row.add("OVER_TIME_FORMAT", lot.get("OVER_TIME"));
                row.addProperty("IMAGES_IMAGE_URL", firstImage(lot));
                datas.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("PageIndex", page);
            answer.addProperty("PageCount", (lots.size() + Backend.PAGE - 1) / Backend.PAGE);
            answer.addProperty("TotalCount", lots.size());
            answer.add("Datas", datas);
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidValues/UpdateVisit", request -> {
            JsonObject lot = backend.find("lots", "PROPERTY_NUM", request.param("property_num"));
            lot.addProperty("VISIT_COUNT", lot.get("VISIT_COUNT").getAsInt() + 1);
            return Backend.Answer.text("OK");
        });
        backend.route("/api/androidValues/GetLotRefresh", request -> {
            // lot1..lot5: lot numbers within the auction, sent as " 12"; an empty slot stays null
            JsonObject answer = new JsonObject();
            for (int n = 1; n <= 5; n++) {
                JsonObject lot = null;
                for (JsonObject candidate : backend.where("lots", "AUCTION_ID", request.param("auctionid"))) {
                    if (candidate.get("LOT_NUM").getAsString().equals(String.valueOf(request.param("lot" + n)).trim())) {
                        lot = candidate;
                    }
                }
                if (lot == null) {
                    answer.add("FINAL_PRICE_FORMAT" + n, JsonNull.INSTANCE);
                    continue;
                }
                answer.addProperty("FINAL_PRICE_FORMAT" + n, money(lot.get("FINAL_PRICE").getAsInt()));
                answer.add("OVER_TIME_FORMAT" + n, lot.get("OVER_TIME"));
                answer.add("BID_COUNT" + n, lot.get("BID_COUNT"));
                answer.add("VISIT_COUNT" + n, lot.get("VISIT_COUNT"));
                answer.add("BID_STATUS" + n, lot.get("BID_STATUS"));
            }
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidvalues/GetLadder", request ->
                Backend.Answer.json(backend.find("auctions", "AUCTION_ID", request.param("aid")).get("LADDER")));
        backend.route("/api/androidvalues/GetNextPrice", request -> Backend.Answer.text(String.valueOf(
                nextPrice(backend, request.param("_auctionid"), (int) Double.parseDouble(request.param("_price"))))));
        backend.route("/api/androidvalues/GetPrePrice", request -> {
            int price = (int) Double.parseDouble(request.param("_price"));
            return Backend.Answer.text(String.valueOf(price - step(backend, request.param("_auctionid"), price - 1)));
        });
        backend.route("/api/androidApi/SetUserFav", request -> {
            if (backend.find("members", "MEMBER_ID", request.param("mid")) == null) {
                return Backend.Answer.text("请先登录");
            }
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

    /** The lot's first picture, or no URL ("", which the app shows as image_error) for a lot without one. */
    static String firstImage(JsonObject lot) {
        JsonArray images = lot.getAsJsonArray("IMAGES");
        return images.size() == 0 ? "" : images.get(0).getAsString();
    }

    /** A price with thousands separators, as the app shows prices. */
    static String money(int value) {
        return String.format(Locale.US, "%,d", value);
    }

    /** A lot's bids as BidBean, highest first. */
    static JsonArray bidRecords(Backend backend, JsonObject lot) {
        List<JsonObject> bids = backend.where("bids", "PROPERTY_NUM", lot.get("PROPERTY_NUM").getAsString());
        bids.sort(Comparator.comparingDouble((JsonObject bid) -> bid.get("PRICE").getAsDouble()).reversed());
        JsonArray records = new JsonArray();
        for (JsonObject bid : bids) {
            JsonObject member = backend.find("members", "MEMBER_ID", bid.get("MEMBER_ID").getAsString());
            JsonObject record = new JsonObject();
            record.add("AUCTION_ID", bid.get("AUCTION_ID"));
            record.add("BID_NUM", bid.get("BID_NUM"));
            record.add("FINAL_PRICE", bid.get("PRICE"));
            record.add("BID_TIME", bid.get("TIME"));
            record.add("NAME", member.get("NAME"));
            record.add("MEMBERID", bid.get("MEMBER_ID"));
            records.add(record);
        }
        return records;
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
