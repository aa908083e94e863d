/*
 * STAND-IN for the app's backend server, which cannot be had. It is not the real server: it runs
 * in-process on OkHttp's MockWebServer, on a free loopback port, and answers every path the app's
 * loaders (TicketControllerLoader, SP9GSportLoader, FbSportLoader) and its socket client
 * (Sport188WSClientServer) call. Its data is the editable file stubs/backend.json (or the file
 * named by the system property "stub.data"); each answer is computed from that data and from the
 * request (paging, filters, the fund-password check), and is wrapped in the {code, message, data}
 * envelope the loaders read (code 200 = success).
 *
 * Dates in the data file may be written relative to the day the server starts: "today",
 * "today-N" / "today+N" (N days before / after), each optionally followed by a time (" 10:30:00").
 *
 * Use: BackendServer server = BackendServer.start(); ConstantsUrls.baseUrl = server.url(); ...
 * server.requests() gives the requests it took; server.shutdown().
 */
package com.ld.sport.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendServer {

    private static final int SUCCESS = 200;
    private static final int FAILURE = 400;
    private static final String DATA_FILE = "stubs/backend.json";

    private static final Pattern RELATIVE_DATE = Pattern.compile("^today(?:([+-])(\\d+))?( .*)?$");

    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    /** The data, read afresh for each server; unBundBank changes this copy only. */
    private final JsonObject data;

    private BackendServer(JsonObject data) {
        this.data = data;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                try {
                    return answer(request);
                } catch (RuntimeException e) {
                    return envelope(500, "Server error: " + e, JsonNull.INSTANCE).setResponseCode(500);
                }
            }
        });
    }

    /** Reads the data file and starts the server on a free loopback port. */
    public static BackendServer start() {
        BackendServer backend = new BackendServer(readData());
        try {
            backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return backend;
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every request taken so far, oldest first. Read a body with getBody().clone().readUtf8(). */
    public List<RecordedRequest> requests() {
        return new ArrayList<>(requests);
    }

    // ---------------------------------------------------------------- data

    private static JsonObject readData() {
        String property = System.getProperty("stub.data");
        File file = property != null && !property.isEmpty() ? new File(property) : new File(DATA_FILE);
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            return resolveDates(json).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("backend data not found: " + file.getAbsolutePath(), e);
        }
    }

    /** Replaces "today" / "today-N" / "today+N" (optionally with a time) by the date they stand for. */
    private static JsonElement resolveDates(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), resolveDates(entry.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(resolveDates(item));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(element.getAsString());
            if (m.matches()) {
                Calendar day = Calendar.getInstance();
                if (m.group(1) != null) {
                    int days = Integer.parseInt(m.group(2));
                    day.add(Calendar.DAY_OF_MONTH, "-".equals(m.group(1)) ? -days : days);
                }
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
                return new JsonPrimitive(m.group(3) == null ? date : date + m.group(3));
            }
        }
        return element;
    }

    private JsonArray list(JsonObject owner, String name) {
        JsonElement element = owner == null ? null : owner.get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    private JsonObject object(JsonObject owner, String name) {
        JsonElement element = owner == null ? null : owner.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject row, String name) {
        JsonElement element = row.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Rows of one page; page numbers start at 1. */
    private static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * Math.max(size, 0);
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    // ---------------------------------------------------------------- answers

    private MockResponse envelope(int code, String message, JsonElement payload) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(gson.toJson(body));
    }

    private MockResponse ok(JsonElement payload) {
        return envelope(SUCCESS, "success", payload);
    }

    private MockResponse fail(String message) {
        return envelope(FAILURE, message, JsonNull.INSTANCE);
    }

    private JsonObject body(RecordedRequest request) {
        String text = request.getBody().clone().readUtf8();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String query(HttpUrl url, String name) {
        String value = url.queryParameter(name);
        return value == null ? "" : value;
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        switch (path) {
            case "/member/queryUserDetails":
                return ok(object(data, "user"));
            case "/member/queryMemberIfBind":
                return queryMemberIfBind(query(url, "currencyType"));
            case "/member/unBundBank":
                return unBundBank(body(request));
            case "/member/changeLeveList":
                return records(list(data, "changeLevelRecords"), body(request));
            case "/member/changeLineRecordsList":
                return records(list(data, "changeLineRecords"), body(request));
            case "/banner/queryBannerById":
                return promotion("id", query(url, "id"));
            case "/banner/queryBannerByRouteUrl":
                return promotion("routeUrl", query(url, "routeUrl"));
            case "/activity/queryDaySignOnRecord":
                return ok(list(data, "daySignRecords"));
            case "/usdt/usdtZf":
                return ok(list(data, "blockchainGames"));
            case "/usdt/queryUsdtOrder":
                return orders(list(data, "liveOrders"), query(url, "type"), query(url, "time"));
            case "/usdt/queryMyUsdtOrder":
                return orders(list(data, "myOrders"), query(url, "type"), query(url, "time"));
            case "/sport/getRanking":
                return ranking(query(url, "seasonId"), query(url, "ballId"));
            case "/fb/getLeagueList":
                return leagueList(body(request));
            case "/ws/blockchain":
                return new MockResponse().withWebSocketUpgrade(new BlockchainRoom());
            default:
                return envelope(404, "Not found: " + path, JsonNull.INSTANCE).setResponseCode(404);
        }
    }

    /** The member's bank cards and wallets, and the company wallets; currencyType "" = all. */
    private MockResponse queryMemberIfBind(String currencyType) {
        JsonObject accounts = object(data, "bankCardInfo");
        JsonObject out = new JsonObject();
        for (String name : new String[]{"memberBankAccountList", "memberUsdtAccountList", "companyUsdtAccountList"}) {
            JsonArray rows = new JsonArray();
            for (JsonElement row : list(accounts, name)) {
                String type = text(row.getAsJsonObject(), "currencyType");
                if (isEmpty(currencyType) || isEmpty(type) || type.equalsIgnoreCase(currencyType)) {
                    rows.add(row);
                }
            }
            out.add(name, rows);
        }
        return ok(out);
    }

    /** Removes the member's card or wallet once the fund password's MD5 matches. */
    private MockResponse unBundBank(JsonObject request) {
        String password = text(request, "tradePassword");
        if (isEmpty(password) || !password.equalsIgnoreCase(text(data, "fundPasswordMd5"))) {
            return fail("Incorrect fund password");
        }
        String id = text(request, "memberBankAccountId");
        JsonObject accounts = object(data, "bankCardInfo");
        for (String name : new String[]{"memberBankAccountList", "memberUsdtAccountList"}) {
            JsonArray rows = list(accounts, name);
            for (int i = 0; i < rows.size(); i++) {
                if (text(rows.get(i).getAsJsonObject(), "id").equals(id)) {
                    rows.remove(i);
                    return envelope(SUCCESS, "Unbound successfully", JsonNull.INSTANCE);
                }
            }
        }
        return fail("Account not found");
    }

    /**
     * Level- or line-change records: account (part of the name, any case), is_handle (state),
     * startTime..endTime (yyyy-MM-dd, both inclusive, on createTime), newest first, then the page.
     */
    private MockResponse records(JsonArray all, JsonObject request) {
        String account = text(request, "account").trim();
        String state = text(request, "is_handle");
        String start = text(request, "startTime");
        String end = text(request, "endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : all) {
            JsonObject row = element.getAsJsonObject();
            String day = text(row, "createTime");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (!isEmpty(account) && !text(row, "account").toLowerCase(Locale.US).contains(account.toLowerCase(Locale.US))) {
                continue;
            }
            if (!isEmpty(state) && !state.equals(text(row, "state"))) {
                continue;
            }
            if (!isEmpty(start) && day.compareTo(start) < 0) {
                continue;
            }
            if (!isEmpty(end) && day.compareTo(end) > 0) {
                continue;
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime")).reversed());
        JsonObject out = new JsonObject();
        out.add("data", page(rows, number(text(request, "page"), 1), number(text(request, "pageCount"), 10)));
        return ok(out);
    }

    /** The promotion whose key field equals value; data null when there is none. */
    private MockResponse promotion(String key, String value) {
        for (JsonElement element : list(data, "promotions")) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return ok(element);
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /** Blockchain orders of game type and time window ("" = any). */
    private MockResponse orders(JsonArray all, String type, String time) {
        JsonArray out = new JsonArray();
        for (JsonElement element : all) {
            JsonObject row = element.getAsJsonObject();
            if (!isEmpty(type) && !type.equals(text(row, "type"))) {
                continue;
            }
            if (!isEmpty(time) && !time.equals(text(row, "time"))) {
                continue;
            }
            out.add(row);
        }
        return ok(out);
    }

    /** The standings of seasonId (and ballId when the table names one); empty when none. */
    private MockResponse ranking(String seasonId, String ballId) {
        for (JsonElement element : list(data, "rankings")) {
            JsonObject row = element.getAsJsonObject();
            String ball = text(row, "ballId");
            if (text(row, "seasonId").equals(seasonId) && (isEmpty(ball) || ball.equals(ballId))) {
                JsonObject out = new JsonObject();
                out.add("tables", list(row, "tables"));
                out.add("promotions", list(row, "promotions"));
                return ok(out);
            }
        }
        return ok(new JsonObject());
    }

    /**
     * Leagues of sportId with their matches. type "1" keeps the in-play matches only; otherwise a
     * leagueId keeps that league. orderBy "1" orders the leagues by their first kick-off, "0" by
     * name. Then the page (current, size).
     */
    private MockResponse leagueList(JsonObject request) {
        String sportId = text(request, "sportId");
        String type = text(request, "type");
        String leagueId = text(request, "leagueId");
        List<JsonObject> leagues = new ArrayList<>();
        for (JsonElement element : list(data, "leagues")) {
            JsonObject league = element.getAsJsonObject();
            if (!isEmpty(sportId) && !sportId.equals(text(league, "sportId"))) {
                continue;
            }
            if (!"1".equals(type) && !isEmpty(leagueId) && !leagueId.equals(text(league, "k"))) {
                continue;
            }
            JsonArray matches = new JsonArray();
            for (JsonElement match : list(league, "list")) {
                if (!"1".equals(type) || match.getAsJsonObject().has("isplay")
                        && match.getAsJsonObject().get("isplay").getAsBoolean()) {
                    matches.add(match);
                }
            }
            if (matches.size() == 0) {
                continue;
            }
            JsonObject copy = league.deepCopy();
            copy.add("list", matches);
            leagues.add(copy);
        }
        if ("1".equals(text(request, "orderBy"))) {
            leagues.sort(Comparator.comparingLong(this::firstKickOff));
        } else {
            leagues.sort(Comparator.comparing((JsonObject league) -> text(league, "d_name")));
        }
        JsonObject out = new JsonObject();
        out.add("records", page(leagues, number(text(request, "current"), 1), number(text(request, "size"), 50)));
        return ok(out);
    }

    private long firstKickOff(JsonObject league) {
        long first = Long.MAX_VALUE;
        for (JsonElement match : list(league, "list")) {
            try {
                first = Math.min(first, Long.parseLong(text(match.getAsJsonObject(), "matchTime").trim()));
            } catch (NumberFormatException ignored) {
                // no kick-off time: the league goes last
            }
        }
        return first;
    }

    /** The blockchain room: a join message is answered with the game list. */
    private class BlockchainRoom extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            if ("join".equals(text(message, "action"))) {
                JsonObject body = new JsonObject();
                body.addProperty("code", SUCCESS);
                body.addProperty("message", "success");
                synchronized (BackendServer.this) {
                    body.add("data", list(data, "blockchainGames").deepCopy());
                }
                webSocket.send(gson.toJson(body));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        }
    }
}
