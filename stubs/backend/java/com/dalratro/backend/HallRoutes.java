package com.dalratro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The two live halls, answered alike on https://api.bidhall.example (mode W, AuctioningActivity) and
 * https://auction-api.example (mode T, AuctioningSyncActivity): the lot's state, paddles, offers,
 * limit bids, the bid lists, assist paddles and the live video. The synchronised hall follows the
 * auction's CURRENT_LOT, which moves on to the next open lot once the current one is closed
 * (BID_STATUS Y, N or C).
 */
final class HallRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(final Backend backend) {
        backend.route("/api/androidapi/getAuctionDeatil", request -> {
            JsonObject lot = backend.find("lots", "PROPERTY_NUM", request.param("propertyNum"));
            JsonObject detail = new JsonObject();
            detail.add("LOT_NUM", lot.get("LOT_NUM"));
            detail.add("LOT_TITLE", lot.get("LOTTITLE"));
            detail.add("AUCTION_ID", lot.get("AUCTION_ID"));
            detail.add("PERFORMANCE_ID", lot.get("PERFORMANCE_ID"));
            detail.add("PROPERTY_NUM", lot.get("PROPERTY_NUM"));
            detail.add("AUC_FIELD", lot.get("AUC_FIELD"));
            detail.add("AUCTIOB_MODE", lot.get("AUCTION_MODE"));
            return Backend.Answer.json(detail);
        });
        backend.route("/api/androidvalues/wangPaiPatSmall", request -> Backend.Answer.json(small(backend,
                backend.find("lots", "PROPERTY_NUM", request.param("_property_num")), request.param("_memberid"))));
        backend.route("/api/values/SyncPaiPat", request -> Backend.Answer.json(AuctionRoutes.lotDetail(backend,
                currentLot(backend, request.param("aid"), request.param("auction_hall")), request.param("mid"))));
        backend.route("/api/androidvalues/SyncPaiPatSmall", request -> {
            String aid = request.param("aid");
            JsonObject lot = currentLot(backend, aid, request.param("auction_hall"));
            JsonObject answer = small(backend, lot, request.param("mid"));
            // the lot the screen showed before, when the hall has moved on since
            JsonObject prev = lotByNum(backend, aid, request.param("templot"));
            if (prev != null && prev != lot) {
                JsonObject leader = leader(backend, prev);
                answer.add("PREV_BID_MEMBERID", leader == null ? null : leader.get("MEMBER_ID"));
                answer.add("PREV_BID_STATUS", prev.get("BID_STATUS"));
                answer.add("PREV_FINAL_PRICE", prev.get("FINAL_PRICE"));
            }
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidapi/offer", request -> {
            JsonObject lot = backend.find("lots", "PROPERTY_NUM", request.param("PROPERTY_NUM"));
            String memberId = request.param("MEMBER_ID");
            int price = (int) Double.parseDouble(request.param("OFFPRICE"));
            String refused = refusal(backend, lot, memberId, price, "A");
            if (refused != null) {
                return Backend.Answer.text(refused);
            }
            JsonObject member = backend.find("members", "MEMBER_ID", memberId);
            String aid = lot.get("AUCTION_ID").getAsString();
            JsonObject chosen = member.has("ASSIST_BID") ? member.getAsJsonObject("ASSIST_BID") : new JsonObject();
            JsonObject bid = new JsonObject();
            bid.add("PROPERTY_NUM", lot.get("PROPERTY_NUM"));
            bid.addProperty("AUCTION_ID", aid);
            bid.add("LOT_NUM", lot.get("LOT_NUM"));
            bid.addProperty("MEMBER_ID", memberId);
            bid.addProperty("BID_NUM", chosen.has(aid) ? chosen.remove(aid).getAsString() : paddle(member, aid));
            bid.addProperty("PRICE", price);
            bid.addProperty("TIME", LocalDateTime.now().format(TIME));
            bid.add("MODE", lot.get("AUCTION_MODE"));
            bid.addProperty("ASSIST", !bid.get("BID_NUM").getAsString().equals(paddle(member, aid)));
            backend.list("bids").add(bid);
            lot.addProperty("FINAL_PRICE", price);
            lot.addProperty("BID_COUNT", lot.get("BID_COUNT").getAsInt() + 1);
            return Backend.Answer.text("OK");
        });
        backend.route("/api/androidapi/ProBidPrice", request -> {
            JsonObject lot = backend.find("lots", "PROPERTY_NUM", request.param("PROPERTY_NUM"));
            String memberId = request.param("MEMBER_ID");
            int price = (int) Double.parseDouble(request.param("OFFPRICE"));
            String refused = refusal(backend, lot, memberId, price, "AH");
            if (refused != null) {
                return Backend.Answer.text(refused);
            }
            backend.list("limits").remove(limit(backend, lot, memberId));
            JsonObject limit = new JsonObject();
            limit.add("PROPERTY_NUM", lot.get("PROPERTY_NUM"));
            limit.addProperty("MEMBER_ID", memberId);
            limit.addProperty("PRICE", price);
            backend.list("limits").add(limit);
            return Backend.Answer.text("OK");
        });
        backend.route("/api/androidvalues/stopLimitPrice", request -> {
            JsonObject lot = backend.find("lots", "PROPERTY_NUM", request.param("property_num"));
            backend.list("limits").remove(limit(backend, lot, request.param("mid")));
            return Backend.Answer.text("OK");
        });
        backend.route("/api/androidvalues/CeckMeIfHadBidPrice", request -> {
            for (JsonObject bid : lotBids(backend, request.param("aid"), request.param("lot_num"))) {
                if (bid.get("MEMBER_ID").getAsString().equals(request.param("mid"))) {
                    return Backend.Answer.text("OK");
                }
            }
            return Backend.Answer.text("NO");
        });
        backend.route("/api/androidvalues/PatSmallBidList", request -> Backend.Answer.json(bidRows(backend, request, false)));
        backend.route("/api/androidvalues/PatSmallBidListWithAssist", request -> Backend.Answer.json(bidRows(backend, request, true)));
        backend.route("/api/androidapi/myBid", request -> {
            JsonObject member = backend.find("members", "MEMBER_ID", request.param("mid"));
            String paddle = member == null ? null : paddle(member, request.param("aid"));
            return Backend.Answer.text(paddle == null ? "-1" : paddle);
        });
        backend.route("/api/androidapi/bidList", request -> Backend.Answer.json(freePaddles(backend, request.param("aid"))));
        backend.route("/api/androidapi/addBid", request -> {
            String aid = request.param("aid");
            JsonObject member = backend.find("members", "MEMBER_ID", request.param("mid"));
            String msg = null;
            if (member == null) {
                msg = "请先登录";
            } else if (!bonded(backend, member, aid)) {
                msg = "未缴纳保证金";
            } else if (paddle(member, aid) != null) {
                msg = "您已有号牌" + paddle(member, aid);
            } else if (!freePaddles(backend, aid).contains(request.param("bid_id"))) {
                msg = "号牌已被选用";
            } else {
                member.getAsJsonObject("PADDLES").addProperty(aid, request.param("bid_id"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("RETURN_VALUE", msg == null ? "success" : "fail");
            answer.addProperty("Msg", msg == null ? "" : msg);
            return Backend.Answer.json(answer);
        });
        backend.route("/api/androidapi/assistBidList", request -> {
            JsonArray rows = new JsonArray();
            for (String bidNum : assistPaddles(backend, request.param("mid"), request.param("aid"))) {
                JsonObject row = new JsonObject();
                row.addProperty("BID_NUM", Integer.parseInt(bidNum));
                row.addProperty("MEMBER_ID", request.param("mid"));
                rows.add(row);
            }
            return Backend.Answer.json(rows);
        });
        backend.route("/api/androidapi/setAssistBid", request -> {
            String aid = request.param("aid");
            if (!assistPaddles(backend, request.param("mid"), aid).contains(request.param("bid_num"))) {
                return Backend.Answer.text("无效的辅助号牌");
            }
            JsonObject member = backend.find("members", "MEMBER_ID", request.param("mid"));
            if (!member.has("ASSIST_BID")) {
                member.add("ASSIST_BID", new JsonObject());
            }
            member.getAsJsonObject("ASSIST_BID").addProperty(aid, request.param("bid_num"));
            return Backend.Answer.text("OK");
        });
        backend.route("/api/androidapi/lotBidList", request -> {
            JsonObject lot = backend.find("lots", "PROPERTY_NUM", request.param("propertyNum"));
            JsonArray rows = new JsonArray();
            for (JsonObject bid : lotBids(backend, lot.get("AUCTION_ID").getAsString(), lot.get("LOT_NUM").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("AUCTION_ID", bid.get("AUCTION_ID"));
                row.addProperty("BID_NUM", Integer.parseInt(bid.get("BID_NUM").getAsString()));
                row.add("BID_TIME", bid.get("TIME"));
                row.addProperty("FINAL_PRICE", AuctionRoutes.money(bid.get("PRICE").getAsInt()));
                row.addProperty("BID_STATUS", rows.size() == 0 ? "领先" : "出局");
                row.addProperty("PHONE", "");
                row.addProperty("NAME", "号牌" + bid.get("BID_NUM").getAsString());
                row.add("MEMBERID", bid.get("MEMBER_ID"));
                rows.add(row);
            }
            return Backend.Answer.json(rows);
        });
        backend.route("/api/androidLive/createPlayerUrl", request -> {
            String room = request.param("roomid");
            boolean known = room != null && !room.isEmpty() && backend.find("performances", "ROOM_ID", room) != null;
            JsonObject entity = new JsonObject();
            entity.addProperty("httpUrl", known ? "https://" + request.host + "/live/" + room + ".m3u8" : "");
            entity.addProperty("webRtcUrl", known ? "webrtc://" + request.host + "/live/" + room : "");
            JsonObject answer = new JsonObject();
            answer.add("entity", entity);
            return Backend.Answer.json(answer);
        });
        backend.route("/home/liveplayer", request -> {
            String url = String.valueOf(request.param("webrtcUrl")).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
            return Backend.Answer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>直播</title></head><body>"
                    + "<video id=\"player\" data-src=\"" + url + "\" autoplay playsinline controls style=\"width:100%\"></video>"
                    + "<button onclick=\"Android.onX5ButtonClicked()\">X5全屏</button>"
                    + "<button onclick=\"Android.onCustomButtonClicked()\">标准全屏</button>"
                    + "<button onclick=\"Android.onLiteWndButtonClicked()\">小窗</button>"
                    + "<button onclick=\"Android.onPageVideoClicked()\">页面内播放</button>"
                    + "</body></html>");
        });
    }

    /** The auction's lot on the stand now; a closed one gives way to the next open lot of the hall. */
    private static JsonObject currentLot(Backend backend, String aid, String hall) {
        JsonObject auction = backend.find("auctions", "AUCTION_ID", aid);
        JsonObject lot = lotByNum(backend, aid, auction.get("CURRENT_LOT").getAsString());
        if (closed(lot)) {
            List<JsonObject> lots = backend.where("lots", "AUCTION_ID", aid);
            lots.sort((a, b) -> a.get("LOT_NUM").getAsInt() - b.get("LOT_NUM").getAsInt());
            for (JsonObject next : lots) {
                if (next.get("LOT_NUM").getAsInt() > lot.get("LOT_NUM").getAsInt() && !closed(next)
                        && (hall == null || hall.equals(next.get("AUC_FIELD").getAsString()))) {
                    auction.add("CURRENT_LOT", next.get("LOT_NUM"));
                    return next;
                }
            }
        }
        return lot;
    }

    private static boolean closed(JsonObject lot) {
        return lot.get("BID_STATUS").getAsString().matches("[YNC]");
    }

    private static JsonObject lotByNum(Backend backend, String aid, String lotNum) {
        for (JsonObject lot : backend.where("lots", "AUCTION_ID", aid)) {
            if (lot.get("LOT_NUM").getAsString().equals(lotNum)) {
                return lot;
            }
        }
        return null;
    }

    /** The lot's bids, newest first. */
    private static List<JsonObject> lotBids(Backend backend, String aid, String lotNum) {
        List<JsonObject> bids = new ArrayList<>();
        for (JsonObject bid : backend.where("bids", "AUCTION_ID", aid)) {
            if (bid.get("LOT_NUM").getAsString().equals(lotNum)) {
                bids.add(bid);
            }
        }
        Collections.reverse(bids);
        return bids;
    }

    private static JsonObject leader(Backend backend, JsonObject lot) {
        List<JsonObject> bids = lotBids(backend, lot.get("AUCTION_ID").getAsString(), lot.get("LOT_NUM").getAsString());
        return bids.isEmpty() ? null : bids.get(0);
    }

    private static JsonObject limit(Backend backend, JsonObject lot, String memberId) {
        for (JsonObject limit : backend.where("limits", "PROPERTY_NUM", lot.get("PROPERTY_NUM").getAsString())) {
            if (limit.get("MEMBER_ID").getAsString().equals(memberId)) {
                return limit;
            }
        }
        return null;
    }

    private static String paddle(JsonObject member, String aid) {
        JsonObject paddles = member.getAsJsonObject("PADDLES");
        return paddles.has(aid) ? paddles.get(aid).getAsString() : null;
    }

    /** The auction's paddles that no member holds yet. */
    private static List<String> freePaddles(Backend backend, String aid) {
        List<String> free = new ArrayList<>();
        for (JsonElement paddle : backend.find("auctions", "AUCTION_ID", aid).getAsJsonArray("PADDLES")) {
            free.add(paddle.getAsString());
        }
        for (JsonElement member : backend.list("members")) {
            String taken = paddle(member.getAsJsonObject(), aid);
            free.remove(taken);
        }
        return free;
    }

    private static List<String> assistPaddles(Backend backend, String memberId, String aid) {
        List<String> paddles = new ArrayList<>();
        JsonObject member = backend.find("members", "MEMBER_ID", memberId);
        if (member != null && member.getAsJsonObject("ASSIST").has(aid)) {
            for (JsonElement paddle : member.getAsJsonObject("ASSIST").getAsJsonArray(aid)) {
                paddles.add(paddle.getAsString());
            }
        }
        return paddles;
    }

    /** VIP, or a deposit for one of the auction's performances. */
    private static boolean bonded(Backend backend, JsonObject member, String aid) {
        for (JsonObject performance : backend.where("performances", "AUCTION_ID", aid)) {
            for (JsonObject lot : backend.where("lots", "PERFORMANCE_ID", performance.get("PERFORMANCE_ID").getAsString())) {
                if (AuctionRoutes.hasBond(backend, lot, member.get("MEMBER_ID").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The member's deposits for a lot: the margin of each performance of the lot's auction paid for,
     * and the single-lot deposit of the lot itself.
     */
    private static int deposit(Backend backend, JsonObject member, JsonObject lot) {
        int total = 0;
        for (JsonElement bond : member.getAsJsonArray("BONDS")) {
            JsonObject performance = backend.find("performances", "PERFORMANCE_ID", bond.getAsString());
            if (performance != null && performance.get("AUCTION_ID").getAsString().equals(lot.get("AUCTION_ID").getAsString())) {
                total += performance.get("MARGIN").getAsInt();
            } else if (bond.getAsString().equals(lot.get("PROPERTY_NUM").getAsString())) {
                total += PayRoutes.lotDeposit(backend, lot);
            }
        }
        return total;
    }

    /**
     * Why an offer or limit bid is refused, or null: login, the lot open (its performance in one of the
     * statuses given), deposit, paddle, leader, ladder, quota.
     */
    private static String refusal(Backend backend, JsonObject lot, String memberId, int price, String statuses) {
        JsonObject member = backend.find("members", "MEMBER_ID", memberId);
        if (member == null) {
            return "请先登录";
        }
        String status = backend.find("performances", "PERFORMANCE_ID", lot.get("PERFORMANCE_ID").getAsString())
                .get("STATUS").getAsString();
        if (closed(lot)) {
            return "本拍品已结束";
        }
        if (!statuses.contains(status)) {
            return "H".equals(status) ? "拍卖尚未开始" : "本专场已结束";
        }
        if (!AuctionRoutes.hasBond(backend, lot, memberId)) {
            return "未缴纳保证金";
        }
        if (paddle(member, lot.get("AUCTION_ID").getAsString()) == null) {
            return "请先选择号牌";
        }
        JsonObject leader = leader(backend, lot);
        if (leader != null && leader.get("MEMBER_ID").getAsString().equals(memberId)) {
            return "您已是最高出价";
        }
        int finalPrice = lot.get("FINAL_PRICE").getAsInt();
        int lowest = finalPrice == 0 ? lot.get("START_PRICE").getAsInt()
                : AuctionRoutes.nextPrice(backend, lot.get("AUCTION_ID").getAsString(), finalPrice);
        if (price < lowest) {
            return "出价不能低于" + AuctionRoutes.money(lowest);
        }
        if (!"Y".equals(member.get("ISVIP").getAsString()) && price > 10 * deposit(backend, member, lot)) {
            return "超出可用额度";
        }
        return null;
    }

    /** LotDetailSmallBean: the lot's moving parts as the member sees them. */
    private static JsonObject small(Backend backend, JsonObject lot, String memberId) {
        JsonObject performance = backend.find("performances", "PERFORMANCE_ID", lot.get("PERFORMANCE_ID").getAsString());
        JsonObject member = backend.find("members", "MEMBER_ID", memberId);
        String aid = lot.get("AUCTION_ID").getAsString();
        JsonObject leader = leader(backend, lot);
        JsonObject limit = limit(backend, lot, memberId);
        boolean vip = member != null && "Y".equals(member.get("ISVIP").getAsString());
        int deposit = member == null ? 0 : deposit(backend, member, lot);

        JsonObject info = new JsonObject();
        info.add("PROPERTY_NUM", lot.get("PROPERTY_NUM"));
        info.addProperty("AUCTION_ID", aid);
        info.add("PERFORMANCE_ID", lot.get("PERFORMANCE_ID"));
        info.add("LOT_NUM", lot.get("LOT_NUM"));
        info.add("LOT_TITLE", lot.get("LOTTITLE"));
        info.add("START_PRICE", lot.get("START_PRICE"));
        info.add("FINAL_PRICE", lot.get("FINAL_PRICE"));
        info.add("BID_STATUS", lot.get("BID_STATUS"));
        info.add("BID_MEMBERID", leader == null ? null : leader.get("MEMBER_ID"));
        info.add("PERFORMANCE_STATUS", performance.get("STATUS"));
        info.add("AUCTIOB_MODE", lot.get("AUCTION_MODE"));
        info.add("BID_COUNT", lot.get("BID_COUNT"));
        info.add("PERFORMANCE_DELAY_SEC", performance.get("DELAY_SEC"));
        info.addProperty("MY_LIMIT_PRICE", limit == null ? null : AuctionRoutes.money(limit.get("PRICE").getAsInt()));
        info.addProperty("USER_VIP", vip ? "VIP" : "");
        info.addProperty("ALLOW_ASSIST_JTP", assistPaddles(backend, memberId, aid).isEmpty() ? "N" : "Y");

        int finalPrice = lot.get("FINAL_PRICE").getAsInt();
        JsonObject answer = new JsonObject();
        answer.add("dtolotinfo", info);
        answer.addProperty("IS_BOND", member != null && AuctionRoutes.hasBond(backend, lot, memberId));
        answer.addProperty("nextPrice", finalPrice == 0 ? lot.get("START_PRICE").getAsInt()
                : AuctionRoutes.nextPrice(backend, aid, finalPrice));
        answer.addProperty("TotalDepositPrice", AuctionRoutes.money(deposit));
        answer.addProperty("offerUpperLimit", vip ? "无上限" : AuctionRoutes.money(10 * deposit));
        answer.addProperty("Start_Time", clock(performance.get("START_TIME_FORMAT").getAsString()));
        answer.addProperty("Over_Time", clock(lot.get("OVER_TIME").getAsString()));
        return answer;
    }

    /** LotBidBean rows, newest first; the member's own bids say 我的出价 (bids under an assist paddle only WithAssist). */
    private static JsonArray bidRows(Backend backend, Backend.Request request, boolean withAssist) {
        List<JsonObject> bids = lotBids(backend, request.param("aid"), request.param("lot_num"));
        JsonArray rows = new JsonArray();
        for (JsonObject bid : bids) {
            boolean own = bid.get("MEMBER_ID").getAsString().equals(request.param("mid"))
                    && (withAssist || !(bid.has("ASSIST") && bid.get("ASSIST").getAsBoolean()));
            JsonObject row = new JsonObject();
            row.addProperty("NO", bids.size() - rows.size());
            row.add("LOT_NUM", bid.get("LOT_NUM"));
            row.add("FINAL_PRICE", bid.get("PRICE"));
            row.addProperty("FINAL_PRICE_FORMAT", AuctionRoutes.money(bid.get("PRICE").getAsInt()));
            row.add("MEMBER_ID", bid.get("MEMBER_ID"));
            row.add("BID_TIME", bid.get("TIME"));
            row.add("BID_TIME_FORMAT", bid.get("TIME"));
            row.addProperty("BID_NAME", "号牌" + bid.get("BID_NUM").getAsString());
            row.addProperty("BID_SHOW", "号牌" + bid.get("BID_NUM").getAsString() + (own ? " 我的出价" : ""));
            row.addProperty("STATUS", rows.size() == 0 ? "领先" : "出局");
            rows.add(row);
        }
        return rows;
    }

    /** "2026-12-13 18:00" as the halls parse it: "2026/12/13 18:00:00". */
    private static String clock(String time) {
        return time.replace('-', '/') + ":00";
    }
}
