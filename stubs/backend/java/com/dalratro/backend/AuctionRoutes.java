package com.dalratro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Auctions, performances and their lots. */
final class AuctionRoutes {

    static void register(final Backend backend) {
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
}
