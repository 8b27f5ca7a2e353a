/*
 * Nothing here reaches the real backend, doorbell.io, OpenWeatherMap or Loggly: every answer is
 * built from in-memory maps and the bundled seed JSON, which are lost when the process ends. Each
 * request goes through one synchronized dispatch that tries the routes in the order routes() added
 * them, so the first pattern matching both path and method wins. Routes added with on need an
 * unexpired bearer token that issueTokens handed out, while routes added with open take no token.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Stands in for the outside servers the app talks to, which can't be had here: the app's REST
 * backend (accounts and OAuth-style tokens, user, profile, consent, questionnaire, devices,
 * plans, promo codes, subscriptions, sleep records and their day/week/month/semester history,
 * nuggets, polls, streak, metadata lists, reports, the event-hub token and the upload it points
 * to, raw-data upload, dream images), Doorbell feedback (doorbell.io), OpenWeatherMap and Loggly.
 * One small JDK HTTP server on this machine; everything it answers comes from what it stores.
 * The app reaches it through the one base-URL setting in api.ApiClient.
 */
public final class StandInServer {

    public static final String SETTING = "drive.server.url";

    private static StandInServer shared;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject seed;

    // storage
    private final Map<String, JsonObject> accountsByEmail = new HashMap<>();
    private final Map<String, JsonObject> accountsById = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Map<String, JsonElement>> userData = new HashMap<>();
    private final Map<String, Map<Long, JsonObject>> records = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> logEvents = new ArrayList<>();
    private final List<JsonObject> hubMessages = new ArrayList<>();
    private final AtomicInteger refreshCount = new AtomicInteger();
    private long tokenLifetimeSeconds = 3600;

    private static final class Token {
        final String userId;
        final long expiresAt;
        Token(String userId, long expiresAt) { this.userId = userId; this.expiresAt = expiresAt; }
    }

    private interface Handler { Reply handle(Call c) throws Exception; }

    private static final class Route {
        final String method; final Pattern path; final boolean open; final Handler handler;
        Route(String method, String path, boolean open, Handler handler) {
            this.method = method; this.path = Pattern.compile(path); this.open = open; this.handler = handler;
        }
    }

    private static final class Reply {
        final int code; final byte[] body; final String type;
        Reply(int code, byte[] body, String type) { this.code = code; this.body = body; this.type = type; }
    }

    private final class Call {
        HttpExchange ex; Matcher m; String userId; byte[] raw; Map<String, String> query = new HashMap<>();
        String group(int i) { return m.group(i); }
        JsonObject json() { return raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject(); }
        JsonObject data() { JsonElement d = json().get("Data"); return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject(); }
        Map<String, String> form() { return parse(new String(raw, StandardCharsets.UTF_8)); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        Map<String, JsonElement> store() { return userData.computeIfAbsent(userId, k -> new LinkedHashMap<>()); }
    }

    /**
     * Starts one server (port from the setting, else or when taken a free one) and points the
     * setting (the system property api.ApiClient reads its base URL from) at it.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            String url = System.getProperty(SETTING, "");
            Matcher m = Pattern.compile(":(\\d+)/?$").matcher(url);
            int port = m.find() ? Integer.parseInt(m.group(1)) : 0;
            try {
                shared = new StandInServer(port);
            } catch (java.net.BindException taken) {
                shared = new StandInServer(0);
            }
            System.setProperty(SETTING, shared.url());
        }
        return shared;
    }

    public StandInServer(int port) throws IOException {
        seed = JsonParser.parseString(SeedData.JSON).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }));
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** Access tokens issued from now on live this long. */
    public synchronized void setTokenLifetimeSeconds(long seconds) { tokenLifetimeSeconds = seconds; }

    /** Number of refresh_token grants answered with new tokens. */
    public int refreshCount() { return refreshCount.get(); }

    /** Ends every session of an account: its refresh tokens are refused from now on. */
    public synchronized void revokeSessions(String email) {
        JsonObject account = accountsByEmail.get(email.toLowerCase());
        if (account == null) return;
        String id = account.get("UserId").getAsString();
        refreshTokens.values().removeIf(id::equals);
        accessTokens.values().removeIf(t -> t.userId.equals(id));
    }

    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }
    public synchronized List<JsonObject> logEvents() { return new ArrayList<>(logEvents); }
    public synchronized List<JsonObject> hubMessages() { return new ArrayList<>(hubMessages); }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            reply = error(500, e.toString());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.body.length == 0) {
            ex.sendResponseHeaders(reply.code, -1);
        } else {
            ex.sendResponseHeaders(reply.code, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(reply.body); }
        }
        ex.close();
    }

    private synchronized Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!m.matches() || !r.method.equals(ex.getRequestMethod())) continue;
            Call c = new Call();
            c.ex = ex; c.m = m;
            try (InputStream in = ex.getRequestBody()) { c.raw = in.readAllBytes(); }
            if (ex.getRequestURI().getRawQuery() != null) c.query = parse(ex.getRequestURI().getRawQuery());
            if (!r.open) {
                String auth = c.header("Authorization");
                Token t = auth == null ? null : accessTokens.get(auth.replaceFirst("^Bearer ", ""));
                if (t == null || t.expiresAt < System.currentTimeMillis()) return error(401, "Authorization has been denied for this request.");
                c.userId = t.userId;
            }
            return r.handler.handle(c);
        }
        return error(404, "No endpoint " + ex.getRequestMethod() + " " + path);
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> out = new HashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private void on(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }
    private void open(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

    private Reply json(int code, JsonElement body) {
        return new Reply(code, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** The backend's envelope: {"StatusCode": 200, "Result": ...}. */
    private Reply ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.add("Result", result == null ? JsonNull.INSTANCE : result);
        return json(200, o);
    }

    private Reply empty(int code) { return new Reply(code, new byte[0], "text/plain"); }

    private Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", code);
        o.addProperty("ErrorMessage", message);
        o.addProperty("UserMessage", message);
        o.addProperty("ReasonPhrase", code == 400 ? "Bad Request" : code == 401 ? "Unauthorized" : "Error");
        return json(code, o);
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String hash(String salt, String password) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        return Base64.getEncoder().encodeToString(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
    }

    /** Seconds asleep (Health Connect stages 2 sleeping, 4 light, 5 deep, 6 REM) and out of bed (3) in one posted session. */
    private static long[] stageSeconds(JsonObject session) {
        long asleep = 0, outOfBed = 0;
        for (JsonElement e : session.getAsJsonArray("Stages")) {
            JsonObject st = e.getAsJsonObject();
            long sec = java.time.Duration.between(Instant.parse(str(st, "StartDate")), Instant.parse(str(st, "EndDate"))).getSeconds();
            int stage = st.get("Stage").getAsInt();
            if (stage == 2 || stage == 4 || stage == 5 || stage == 6) asleep += sec;
            else if (stage == 3) outOfBed += sec;
        }
        return new long[]{asleep, outOfBed};
    }

    private static long inBedSeconds(JsonObject session) {
        return java.time.Duration.between(Instant.parse(str(session, "StartDate")), Instant.parse(str(session, "EndDate"))).getSeconds();
    }

    /** Progress toward the 30 nights the day-zero report covers. */
    private static JsonObject dayZeroStatus(JsonObject sessions) {
        String last = null, lastEnd = null;
        long asleep = 0;
        for (Map.Entry<String, JsonElement> e : sessions.entrySet()) {
            JsonObject n = e.getValue().getAsJsonObject();
            asleep += stageSeconds(n)[0];
            if (lastEnd == null || str(n, "EndDate").compareTo(lastEnd) > 0) { lastEnd = str(n, "EndDate"); last = e.getKey(); }
        }
        int total = sessions.size();
        return obj("LastRecordId", last, "TotalRecords", total, "PercentageComplete", Math.min(100, total * 100 / 30),
                "LastMonth", lastEnd == null ? null : lastEnd.substring(0, 7), "TotalSleepTime", java.time.Duration.ofSeconds(asleep).toString());
    }

    /** Totals and one trend (averages over the nights; consistency = mean distance from the mean bed/wake time). */
    private static JsonObject dayZeroReport(List<JsonObject> nights) {
        long asleep = 0, inBed = 0, outOfBed = 0, bedMean = 0, wakeMean = 0;
        String start = null, end = null;
        for (JsonObject n : nights) {
            long[] s = stageSeconds(n);
            asleep += s[0]; outOfBed += s[1]; inBed += inBedSeconds(n);
            bedMean += Instant.parse(str(n, "StartDate")).atOffset(ZoneOffset.UTC).toLocalTime().toSecondOfDay();
            wakeMean += Instant.parse(str(n, "EndDate")).atOffset(ZoneOffset.UTC).toLocalTime().toSecondOfDay();
            if (start == null || str(n, "StartDate").compareTo(start) < 0) start = str(n, "StartDate");
            if (end == null || str(n, "EndDate").compareTo(end) > 0) end = str(n, "EndDate");
        }
        int count = Math.max(1, nights.size());
        bedMean /= count; wakeMean /= count;
        long bedDev = 0, wakeDev = 0;
        for (JsonObject n : nights) {
            bedDev += Math.abs(Instant.parse(str(n, "StartDate")).atOffset(ZoneOffset.UTC).toLocalTime().toSecondOfDay() - bedMean);
            wakeDev += Math.abs(Instant.parse(str(n, "EndDate")).atOffset(ZoneOffset.UTC).toLocalTime().toSecondOfDay() - wakeMean);
        }
        long waso = Math.max(0, inBed - asleep - outOfBed);
        JsonArray trends = new JsonArray();
        if (!nights.isEmpty()) trends.add(obj("Period", "Month", "StartDate", start, "EndDate", end,
                "SleepDuration", obj("Avg", java.time.Duration.ofSeconds(asleep / count).toString()),
                "SleepEfficiency", obj("Avg", inBed == 0 ? 0.0 : (double) asleep / inBed),
                "BedtimeConsistency", obj("Avg", java.time.Duration.ofSeconds(bedDev / count).toString()),
                "WakeupTimeConsistency", obj("Avg", java.time.Duration.ofSeconds(wakeDev / count).toString()),
                "WASO", obj("Avg", java.time.Duration.ofSeconds(waso / count).toString()),
                "BedExitTime", obj("Avg", java.time.Duration.ofSeconds(outOfBed / count).toString())));
        return obj("StartDate", start, "EndDate", end, "TotalRecords", nights.size(),
                "TotalSleepTime", java.time.Duration.ofSeconds(asleep).toString(),
                "TotalTimeInBed", java.time.Duration.ofSeconds(inBed).toString(), "Values", new JsonObject(), "Trends", trends);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    // ---------------------------------------------------------------- accounts and tokens

    private JsonObject createAccount(String email, String password, String first, String last, String provider) throws Exception {
        String id = java.util.UUID.randomUUID().toString();
        String salt = newToken();
        JsonObject a = obj("UserId", id, "Email", email, "Salt", salt, "Hash", password == null ? null : hash(salt, password),
                "FirstName", first == null ? "" : first, "LastName", last == null ? "" : last, "Provider", provider,
                "RegistrationDate", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        accountsByEmail.put(email.toLowerCase(), a);
        accountsById.put(id, a);
        return a;
    }

    /** OWIN-style token answer (access_token, refresh_token, expires_in, .issued, .expires, ...). */
    private JsonObject issueTokens(JsonObject account) {
        String id = account.get("UserId").getAsString();
        String access = newToken(), refresh = newToken();
        long now = System.currentTimeMillis(), expires = now + tokenLifetimeSeconds * 1000;
        accessTokens.put(access, new Token(id, expires));
        refreshTokens.put(refresh, id);
        DateTimeFormatter rfc = DateTimeFormatter.RFC_1123_DATE_TIME;
        return obj("access_token", access, "token_type", "bearer", "expires_in", tokenLifetimeSeconds,
                "refresh_token", refresh, "as:client_id", "driveAndroidApp",
                "UserId", id, "Email", str(account, "Email"), "Name", str(account, "FirstName"),
                "LastName", str(account, "LastName"), "RegistrationDate", str(account, "RegistrationDate"), "roles", "user",
                ".issued", rfc.format(Instant.ofEpochMilli(now).atZone(ZoneOffset.UTC)),
                ".expires", rfc.format(Instant.ofEpochMilli(expires).atZone(ZoneOffset.UTC)));
    }

    private Reply token(Call c) throws Exception {
        Map<String, String> f = c.form();
        String grant = f.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            JsonObject a = accountsByEmail.get(f.getOrDefault("username", "").toLowerCase());
            if (a == null || str(a, "Hash") == null || !hash(str(a, "Salt"), f.getOrDefault("password", "")).equals(str(a, "Hash"))) {
                return json(400, obj("error", "invalid_grant", "error_description", "The user name or password is incorrect."));
            }
            return json(200, issueTokens(a));
        }
        if (grant.equals("refresh_token")) {
            String id = refreshTokens.remove(f.getOrDefault("refresh_token", ""));
            if (id == null || !accountsById.containsKey(id)) {
                return json(400, obj("error", "invalid_grant", "error_description", "The refresh token is invalid or expired."));
            }
            refreshCount.incrementAndGet();
            return json(200, issueTokens(accountsById.get(id)));
        }
        return json(400, obj("error", "unsupported_grant_type"));
    }

    private Reply register(Call c) throws Exception {
        JsonObject d = c.data();
        String email = str(d, "Email"), password = str(d, "Password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "The Email field is not a valid e-mail address.");
        if (password == null || password.length() < 6) return error(400, "The Password must be at least 6 characters long.");
        if (accountsByEmail.containsKey(email.toLowerCase())) return error(409, "Email '" + email + "' is already taken.");
        JsonObject a = createAccount(email, password, str(d, "FirstName"), str(d, "LastName"), "Email");
        return ok(obj("SleepScoreUserId", str(a, "UserId"), "RSTKey", newToken()));
    }

    private Reply registerExternal(Call c) throws Exception {
        JsonObject d = c.data();
        String provider = str(d, "Provider");
        String secret = str(d, "ExternalAccessToken") != null ? str(d, "ExternalAccessToken") : str(d, "Code");
        if (provider == null || secret == null || secret.isEmpty()) return error(400, "Provider and token are required.");
        // The outside identity is named by what the provider handed over; one identity, one account.
        String email = (provider + "-" + Integer.toHexString(secret.hashCode()) + "@external.invalid").toLowerCase();
        JsonObject a = accountsByEmail.get(email);
        boolean fresh = a == null;
        if (fresh) a = createAccount(email, null, "", "", provider);
        JsonObject tokens = issueTokens(a);
        tokens.addProperty("NewAccount", fresh);
        return ok(tokens);
    }

    // ---------------------------------------------------------------- sleep records and history

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MIDNIGHT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00");

    private static JsonElement find(JsonObject r, String key) {
        if (r.has(key)) return r.get(key);
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has(key)) return e.getValue().getAsJsonObject().get(key);
        }
        return null;
    }

    private static int num(JsonObject r, String key) {
        JsonElement e = find(r, key);
        try { return e == null || e.isJsonNull() ? 0 : (int) Math.round(e.getAsDouble()); } catch (Exception x) { return 0; }
    }

    /**
     * Start of the night (UTC): "StartDateMills", else "StartDate" as epoch millis or ISO text (an
     * offset, if any, is dropped: the local time counts), else the id's seconds since 2001-01-01.
     */
    private static LocalDateTime start(JsonObject r) {
        JsonElement ms = find(r, "StartDateMills");
        if (ms != null && !ms.isJsonNull() && ms.getAsLong() > 0) {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms.getAsLong()), ZoneOffset.UTC);
        }
        JsonElement e = find(r, "StartDate");
        if (e != null && !e.isJsonNull()) {
            try { return LocalDateTime.ofInstant(Instant.ofEpochMilli(e.getAsLong()), ZoneOffset.UTC); } catch (Exception ignore) { }
            try { return LocalDateTime.parse(e.getAsString().replaceAll("(\\.\\d+)?(Z|[+-]\\d\\d:?\\d\\d)?$", "")); } catch (Exception ignore) { }
        }
        return LocalDateTime.of(2001, 1, 1, 0, 0).plusSeconds(r.get("RecordId").getAsLong());
    }

    private List<JsonObject> recordsBetween(String userId, LocalDate from, LocalDate toExclusive) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records.getOrDefault(userId, new HashMap<>()).values()) {
            LocalDate d = start(r).toLocalDate();
            if (!d.isBefore(from) && d.isBefore(toExclusive)) out.add(r);
        }
        out.sort((a, b) -> start(a).compareTo(start(b)));
        return out;
    }

    private static JsonObject day(JsonObject r) {
        return obj("RecordId", r.get("RecordId").getAsLong(), "ConvertedDate", start(r).toLocalDate().format(MIDNIGHT),
                "StartDate", start(r).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")), "EndDate", find(r, "EndDate") == null ? null : find(r, "EndDate").getAsString(),
                "SleepScore", num(r, "SleepScore"), "BodyScore", num(r, "BodyScore"), "MindScore", num(r, "MindScore"),
                "IsDeleted", false, "TotalRecordingTime", num(r, "TotalRecordingTime"),
                "Source", str(r, "Source"), "UtcTimeOffset", num(r, "UtcTimeOffset"));
    }

    /** Averages the keys the history screens show over a list of records. */
    private static void averages(JsonObject into, List<JsonObject> rs) {
        String[][] keys = {{"AvgDeep", "BinSleepScoreDeep"}, {"AvgLight", "BinSleepScoreLight"}, {"AvgOnset", "BinSleepScoreOnset"},
                {"AvgRem", "BinSleepScoreRem"}, {"AvgTrt", "TotalRecordingTime"}, {"AvgTst", "BinSleepScoreTst"},
                {"AvgWaso", "BinSleepScoreWaso"}, {"AvgBodyScore", "BodyScore"}, {"AvgMindScore", "MindScore"}};
        for (String[] k : keys) into.addProperty(k[0], rs.isEmpty() ? 0 : rs.stream().mapToInt(r -> num(r, k[1])).sum() / rs.size());
        int avg = rs.isEmpty() ? 0 : rs.stream().mapToInt(r -> num(r, "SleepScore")).sum() / rs.size();
        into.addProperty("AvgSleepScore", String.valueOf(avg));
        into.addProperty("AvgSleepScoreTrt", avg);
    }

    /** Weeks run Sunday to Saturday, week 1 holding January 1st, as the app's calendar counts them. */
    private static final java.time.temporal.WeekFields WEEKS = java.time.temporal.WeekFields.of(DayOfWeek.SUNDAY, 1);

    private static LocalDate weekStart(LocalDate d) { return d.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)); }

    /** The week of an id made as "(100 + week of year)" followed by the year. */
    private static LocalDate weekOfId(int id) {
        int week = id / 10000 - 100, year = id % 10000;
        return weekStart(LocalDate.of(year, 1, 1).with(WEEKS.weekOfYear(), week));
    }

    /** Week `index` weeks back from the current one (0 = this week), Sunday to Saturday. */
    private JsonObject week(String userId, LocalDate start) {
        List<JsonObject> rs = recordsBetween(userId, start, start.plusDays(7));
        JsonObject w = obj("StartDate", start.format(MIDNIGHT), "EndDate", start.plusDays(6).format(MIDNIGHT));
        averages(w, rs);
        JsonArray days = new JsonArray();
        for (JsonObject r : rs) days.add(day(r));
        w.add("SleepRecords", days);
        return w;
    }

    private JsonObject month(String userId, LocalDate first) {
        LocalDate next = first.plusMonths(1);
        JsonObject m = obj("Date", first.format(DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.ENGLISH)));
        averages(m, recordsBetween(userId, first, next));
        m.addProperty("MonthAvg", m.get("AvgSleepScoreTrt").getAsInt());
        JsonArray weeks = new JsonArray();
        for (LocalDate s = weekStart(first); s.isBefore(next); s = s.plusDays(7)) {
            List<JsonObject> rs = recordsBetween(userId, s, s.plusDays(7));
            JsonObject w = obj("WeekOfTheYear", s.get(WEEKS.weekOfYear()),
                    "StartDate", s.format(MIDNIGHT), "EndDate", s.plusDays(6).format(MIDNIGHT));
            averages(w, rs);
            w.addProperty("AvgSleepScore", w.get("AvgSleepScoreTrt").getAsInt());
            weeks.add(w);
        }
        m.add("Weeks", weeks);
        return m;
    }

    private JsonObject semester(String userId, LocalDate firstMonth) {
        JsonObject s = obj("Date", firstMonth.format(MIDNIGHT));
        averages(s, recordsBetween(userId, firstMonth, firstMonth.plusMonths(6)));
        s.addProperty("SemesterAvg", s.get("AvgSleepScoreTrt").getAsInt());
        JsonArray months = new JsonArray();
        for (int i = 0; i < 6; i++) {
            LocalDate m = firstMonth.plusMonths(i);
            JsonObject mi = obj("Date", m.format(DateTimeFormatter.ofPattern("MMMM", java.util.Locale.ENGLISH)), "StartDate", m.format(MIDNIGHT));
            averages(mi, recordsBetween(userId, m, m.plusMonths(1)));
            mi.addProperty("AvgSleepScore", mi.get("AvgSleepScoreTrt").getAsInt());
            months.add(mi);
        }
        s.add("Months", months);
        return s;
    }

    private JsonArray recordList(String userId, LocalDate from, LocalDate to) {
        JsonArray a = new JsonArray();
        for (JsonObject r : recordsBetween(userId, from, to)) a.add(r);
        return a;
    }

    /** Nights in a row up to the last recorded one, and the total recorded. */
    private JsonObject streak(String userId) {
        List<JsonObject> rs = recordsBetween(userId, LocalDate.of(2001, 1, 1), LocalDate.now(ZoneOffset.UTC).plusDays(2));
        JsonObject o = obj("TotalRecordsToDate", rs.size(), "LastStreak", 0, "StartDate", null, "EndDate", null);
        if (rs.isEmpty()) return o;
        LocalDate end = start(rs.get(rs.size() - 1)).toLocalDate(), first = end;
        java.util.Set<LocalDate> days = new java.util.HashSet<>();
        for (JsonObject r : rs) days.add(start(r).toLocalDate());
        while (days.contains(first.minusDays(1))) first = first.minusDays(1);
        o.addProperty("LastStreak", (int) (end.toEpochDay() - first.toEpochDay()) + 1);
        o.addProperty("StartDate", first.format(DAY));
        o.addProperty("EndDate", end.format(DAY));
        return o;
    }

    // ---------------------------------------------------------------- the routes

    private JsonElement seed(String key) { return seed.get(key).deepCopy(); }

    private JsonElement stored(Call c, String key, JsonElement otherwise) {
        JsonElement e = c.store().get(key);
        return e == null ? otherwise : e.deepCopy();
    }

    private Reply put(Call c, String key, JsonElement value) { c.store().put(key, value); return empty(204); }

    /** The nuggets, each with this user's feedback on it (as sent to its feedback route). */
    private JsonArray nuggets(Call c) {
        JsonArray all = seed("Nuggets").getAsJsonArray();
        for (JsonElement n : all) {
            JsonElement feedback = c.store().get("nugget" + n.getAsJsonObject().get("Id").getAsInt());
            if (feedback != null) n.getAsJsonObject().add("UserFeedback", feedback.getAsJsonObject().get("UserFeedback"));
        }
        return all;
    }

    private void routes() {
        // accounts
        open("POST", "/token", this::token);
        open("POST", "/api/account/register", this::register);
        open("POST", "/api/account/RegisterExternal", this::registerExternal);
        open("POST", "/api/account/RegisterExternalOpenId", this::registerExternal);
        open("GET", "/api/account/providers", c -> ok(seed("Providers")));
        open("POST", "/api/account/ResetPassword", c -> {
            String email = str(c.data(), "Email");
            if (email == null || !accountsByEmail.containsKey(email.toLowerCase())) return error(400, "No account with that email.");
            accountsByEmail.get(email.toLowerCase()).addProperty("ResetToken", newToken());
            return empty(200);
        });
        on("DELETE", "/api/account", c -> {
            JsonObject a = accountsById.remove(c.userId);
            accountsByEmail.remove(str(a, "Email").toLowerCase());
            refreshTokens.values().removeIf(c.userId::equals);
            accessTokens.values().removeIf(t -> t.userId.equals(c.userId));
            records.remove(c.userId);
            userData.remove(c.userId);
            return ok(obj("Deleted", true));
        });

        // user and profile
        on("GET", "/api/user", c -> { JsonObject a = accountsById.get(c.userId);
            return ok(obj("FirstName", str(a, "FirstName"), "LastName", str(a, "LastName"), "Email", str(a, "Email"))); });
        on("PUT", "/api/user", c -> { JsonObject a = accountsById.get(c.userId), d = c.data();
            if (d.has("FirstName")) a.add("FirstName", d.get("FirstName"));
            if (d.has("LastName")) a.add("LastName", d.get("LastName"));
            return empty(200); });
        on("GET", "/api/user/profile", c -> ok(stored(c, "profile", obj("UserId", c.userId))));
        on("PUT", "/api/user/profile", c -> { JsonObject p = c.data(); p.addProperty("UserId", c.userId); c.store().put("profile", p); return empty(200); });
        on("POST", "/api/user/goal", c -> {
            JsonElement goal = c.data().get("GoalId");
            boolean known = false;
            for (JsonElement g : seed("Goals").getAsJsonArray()) known |= g.getAsJsonObject().get("GoalId").equals(goal);
            if (!known) return error(400, "Unknown goal.");
            c.store().put("goal", goal);
            return ok(obj("GoalId", goal));
        });
        on("GET", "/api/user/goal", c -> ok(obj("GoalId", stored(c, "goal", JsonNull.INSTANCE))));
        on("GET", "/api/user/intercom", c -> ok(obj("UserId", c.userId, "Email", str(accountsById.get(c.userId), "Email"),
                "SecurityToken", hash(str(accountsById.get(c.userId), "Salt"), c.userId), "RegistrationDate", str(accountsById.get(c.userId), "RegistrationDate"))));

        // consent, questionnaire, saved answers
        open("GET", "/api/consent/questions", c -> {
            String filter = c.query.get("filter");
            JsonArray all = seed("ConsentQuestions").getAsJsonObject().getAsJsonArray("Questions"), out = new JsonArray();
            for (JsonElement q : all) if (filter == null || filter.isEmpty() || filter.equals(str(q.getAsJsonObject(), "Type"))) out.add(q);
            return ok(obj("Questions", out));
        });
        on("GET", "/api/consent/answers", c -> ok(obj("Answers", stored(c, "consent", new JsonArray()))));
        on("POST", "/api/consent/answers", c -> put(c, "consent", c.data().get("Answers")));
        on("GET", "/api/questionnaire", c -> ok(seed("Questionnaire")));
        on("GET", "/api/user/tabs", c -> {
            // the profile tabs, each with the questionnaire questions that sit on it
            JsonArray tabs = new JsonArray();
            for (JsonElement t : seed("ProfileTabs").getAsJsonArray()) {
                JsonObject tab = t.getAsJsonObject();
                JsonArray questions = new JsonArray();
                for (JsonElement q : seed("Questionnaire").getAsJsonArray())
                    if (q.getAsJsonObject().get("TabId").equals(tab.get("Id"))) questions.add(q);
                tab.add("Questions", questions);
                tabs.add(tab);
            }
            return ok(tabs);
        });
        on("GET", "/api/user/answers/(\\d+)", c -> {
            JsonObject tab = obj("TabId", Integer.parseInt(c.group(1)));
            tab.add("Questions", stored(c, "answers" + c.group(1), new JsonArray()));
            JsonArray tabs = new JsonArray(); tabs.add(tab);
            return ok(obj("Tabs", tabs));
        });
        on("POST", "/api/user/answers", c -> {
            // each answer goes to the tab its question sits on in the questionnaire; the rows posted
            // for a question (one per ticked answer) replace the ones it held
            Set<JsonElement> posted = new HashSet<>();
            for (JsonElement a : c.data().getAsJsonArray("Questions")) posted.add(a.getAsJsonObject().get("QuestionId"));
            Map<Integer, JsonArray> tabs = new HashMap<>();
            for (JsonElement a : c.data().getAsJsonArray("Questions")) {
                int tab = 0;
                for (JsonElement q : seed("Questionnaire").getAsJsonArray())
                    if (q.getAsJsonObject().get("Id").getAsInt() == a.getAsJsonObject().get("QuestionId").getAsInt()) tab = q.getAsJsonObject().get("TabId").getAsInt();
                JsonArray kept = tabs.get(tab);
                if (kept == null) {
                    kept = new JsonArray();
                    for (JsonElement old : stored(c, "answers" + tab, new JsonArray()).getAsJsonArray())
                        if (!posted.contains(old.getAsJsonObject().get("QuestionId"))) kept.add(old);
                    tabs.put(tab, kept);
                }
                kept.add(a);
            }
            tabs.forEach((tab, kept) -> c.store().put("answers" + tab, kept));
            return empty(200);
        });

        // devices
        on("POST", "/api/device", c -> { JsonObject d = c.data(); put(c, "device", d);
            return ok(obj("DeviceId", str(d, "DeviceId"), "ValidationStatus", "VALIDATED")); });
        on("POST", "/api/device/fcm", c -> put(c, "fcm", c.data()));

        // plans, promo codes, subscriptions
        open("GET", "/api/subscription/plans", c -> ok(seed("SubscriptionPlans")));
        on("GET", "/api/user/plan", c -> ok(stored(c, "plan", seed("FreePlan"))));
        // the purchases made, else the plan the user holds
        on("GET", "/api/user/subscriptions", c -> ok(stored(c, "subscriptions", stored(c, "plan", seed("FreePlan")))));
        on("POST", "/api/subscription", c -> {
            JsonObject d = c.data();
            String planToken = str(d, "AppStorePlanToken");
            JsonObject plan = null;
            for (JsonElement p : seed("SubscriptionPlans").getAsJsonArray())
                if (String.valueOf(planToken).equals(str(p.getAsJsonObject(), "AppStorePlanToken"))) plan = p.getAsJsonObject();
            if (plan == null) return error(400, "Unknown plan " + planToken + ".");
            JsonArray subs = stored(c, "subscriptions", new JsonArray()).getAsJsonArray();
            JsonObject sub = obj("Plan", plan, "Status", "Pending", "AppStoreName", "Google Play Store",
                    "AppStoreTransactionToken", str(d, "AppStoreUserToken"), "StartDate", LocalDate.now(ZoneOffset.UTC).format(DAY),
                    "Price", plan.get("Price"));
            subs.add(sub);
            c.store().put("subscriptions", subs);
            return ok(sub);
        });
        on("POST", "/api/subscription/acknowledge", c -> {
            JsonObject d = c.data();
            JsonArray subs = stored(c, "subscriptions", new JsonArray()).getAsJsonArray();
            boolean found = false;
            for (JsonElement s : subs) {
                if (String.valueOf(str(s.getAsJsonObject(), "AppStoreTransactionToken")).equals(str(d, "PurchaseToken"))) {
                    s.getAsJsonObject().addProperty("Status", "Active");
                    JsonArray plans = new JsonArray();
                    plans.add(s);
                    c.store().put("plan", plans);
                    found = true;
                }
            }
            c.store().put("subscriptions", subs);
            return found ? empty(200) : error(404, "No purchase with that token.");
        });
        on("POST", "/api/promo/check", c -> {
            JsonObject code = seed("PromoCodes").getAsJsonObject().getAsJsonObject(String.valueOf(str(c.data(), "Code")).toUpperCase());
            if (code == null) return error(404, "Unknown promo code.");
            return ok(code);
        });
        on("POST", "/api/promo/exchange", c -> {
            String name = String.valueOf(str(c.data(), "Code")).toUpperCase();
            JsonObject code = seed("PromoCodes").getAsJsonObject().getAsJsonObject(name), offer = null;
            // the offer asked for, or the code's first one when the request names none
            if (code != null) for (JsonElement o : code.getAsJsonArray("Offers"))
                if (offer == null && (!c.data().has("OfferId") || o.getAsJsonObject().get("OfferId").equals(c.data().get("OfferId")))) offer = o.getAsJsonObject();
            if (offer == null) return error(404, "Unknown promo code or offer.");
            if (c.store().containsKey("promo" + name)) return error(409, "Promo code already used.");
            c.store().put("promo" + name, c.data());
            // the plan the code gives, from today until the offer expires
            LocalDate today = LocalDate.now(ZoneOffset.UTC), expires = today.plusMonths(3);
            JsonObject plan = seed("PremiumPlan").getAsJsonObject();
            plan.addProperty("StartDate", today.atStartOfDay().toString() + ":00");
            plan.addProperty("EndDate", expires.atStartOfDay().toString() + ":00");
            JsonArray plans = new JsonArray();
            plans.add(plan);
            c.store().put("plan", plans);
            return ok(obj("OfferCode", name, "OfferId", offer.get("OfferId"), "AppStorePlanToken", offer.get("AppStorePlanToken"),
                    "ExpirationDate", expires.format(DAY), "RedemptionUrl", null));
        });
        on("GET", "/api/promo/codable", c -> {
            // the codes this user can still redeem
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : seed("PromoCodes").getAsJsonObject().entrySet())
                if (!c.store().containsKey("promo" + e.getKey())) out.add(obj("Code", e.getKey(), "Node", str(e.getValue().getAsJsonObject().getAsJsonArray("Offers").get(0).getAsJsonObject(), "OfferName")));
            return ok(out);
        });
        on("GET", "/api/user/reimbursable", c -> {
            int nights = records.getOrDefault(c.userId, new HashMap<>()).size();
            return ok(obj("IsEligible", nights >= 36, "NightsTracked", nights, "NightsRequired", 36,
                    "NightsRemaining", Math.max(0, 36 - nights), "DaysLimit", 90, "StartDate", str(accountsById.get(c.userId), "RegistrationDate")));
        });

        // sleep records and history
        on("POST", "/api/records", c -> {
            JsonObject r = c.data();
            if (!r.has("RecordId")) return error(400, "RecordId is required.");
            // a record without pre-sleep answers holds an empty list of them
            if (!r.has("PreSleepQuestions")) r.add("PreSleepQuestions", new JsonArray());
            records.computeIfAbsent(c.userId, k -> new HashMap<>()).put(r.get("RecordId").getAsLong(), r);
            return empty(200);
        });
        on("GET", "/api/records", c -> {
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            return ok(recordList(c.userId, today.minusDays(Integer.parseInt(c.query.getOrDefault("days", "14"))), today.plusDays(2)));
        });
        on("GET", "/api/records/month/(\\d+)/(\\d+)", c -> {
            LocalDate first = LocalDate.of(Integer.parseInt(c.group(1)), Integer.parseInt(c.group(2)), 1);
            return ok(recordList(c.userId, first, first.plusMonths(1)));
        });
        on("GET", "/api/records/(\\d+)", c -> {
            JsonObject r = records.getOrDefault(c.userId, new HashMap<>()).get(Long.parseLong(c.group(1)));
            return r == null ? error(404, "No such record.") : ok(r);
        });
        on("POST", "/api/records/(\\d+)/logs", c -> {
            JsonObject r = records.getOrDefault(c.userId, new HashMap<>()).get(Long.parseLong(c.group(1)));
            if (r == null) return error(404, "No such record.");
            r.add("Events", c.data().get("Events"));
            return empty(200);
        });
        on("POST", "/api/records/(\\d+)/presleep", c -> {
            JsonObject r = records.getOrDefault(c.userId, new HashMap<>()).get(Long.parseLong(c.group(1)));
            if (r == null) return error(404, "No such record.");
            r.add("PreSleepQuestions", c.data().get("PreSleepQuestions"));
            return empty(200);
        });
        on("POST", "/api/records/(\\d+)/raw", c -> {
            CRC32 crc = new CRC32();
            crc.update(c.raw);
            String sent = c.header("Crc");
            if (sent == null || Long.parseLong(sent) != crc.getValue()) return error(422, "CRC mismatch.");
            c.store().put("raw" + c.group(1), obj("Bytes", c.raw.length, "Crc", crc.getValue()));
            return empty(200);
        });
        on("GET", "/api/history/week/(\\d+)", c -> ok(week(c.userId,
                weekStart(LocalDate.now(ZoneOffset.UTC)).minusWeeks(Integer.parseInt(c.group(1))))));
        on("GET", "/api/history/weekid/(\\d+)", c -> ok(week(c.userId, weekOfId(Integer.parseInt(c.group(1))))));
        on("GET", "/api/history/month/(\\d+)", c -> ok(month(c.userId,
                LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).minusMonths(Integer.parseInt(c.group(1))))));
        on("GET", "/api/history/semester/(\\d+)", c -> ok(semester(c.userId,
                LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).minusMonths(5 + 6L * Integer.parseInt(c.group(1))))));
        on("GET", "/api/streak", c -> ok(streak(c.userId)));

        // nuggets and polls
        on("GET", "/api/nuggets", c -> {
            JsonArray all = nuggets(c), out = new JsonArray();
            int page = Integer.parseInt(c.query.getOrDefault("page", "0")), size = Integer.parseInt(c.query.getOrDefault("size", "10"));
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) out.add(all.get(i));
            return ok(out);
        });
        on("GET", "/api/nuggets/after/(\\d+)", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement n : nuggets(c)) if (n.getAsJsonObject().get("Id").getAsInt() > Integer.parseInt(c.group(1))) out.add(n);
            return ok(out);
        });
        on("POST", "/api/nuggets/(\\d+)/feedback", c -> put(c, "nugget" + c.group(1), c.data()));
        on("GET", "/api/polls", c -> ok(seed("Polls")));
        on("POST", "/api/polls/(\\d+)", c -> {
            if (c.store().containsKey("poll" + c.group(1))) return error(409, "Poll already answered.");
            return put(c, "poll" + c.group(1), c.data());
        });
        on("GET", "/api/polls/result", c -> {
            // the latest poll, with how many users (all of them) picked each answer
            JsonObject poll = seed("Polls").getAsJsonObject().getAsJsonArray("Polls").get(0).getAsJsonObject();
            int pollId = poll.get("PollId").getAsInt();
            Map<Integer, Integer> counts = new HashMap<>();
            for (Map<String, JsonElement> u : userData.values()) {
                JsonElement answer = u.get("poll" + pollId);
                if (answer == null) continue;
                for (JsonElement s : answer.getAsJsonObject().getAsJsonArray("SelectedUserPolls"))
                    counts.merge(s.getAsJsonObject().get("AnswerOptionId").getAsInt(), 1, Integer::sum);
            }
            JsonArray out = new JsonArray();
            for (JsonElement a : poll.getAsJsonArray("Answers")) {
                int id = a.getAsJsonObject().get("AnswerId").getAsInt();
                out.add(obj("AnswerId", id, "Count", counts.getOrDefault(id, 0), "Attributes", new JsonArray()));
            }
            return ok(obj("PollId", pollId, "Status", c.store().containsKey("poll" + pollId) ? "Answered" : "Open", "Answers", out));
        });

        // metadata lists (seed data) and the user's choices among them
        for (String list : new String[]{"GoodNightMessages", "PreSleepQuestions", "SleepTips", "SolutionsCategories", "Goals", "ProductRecommendations", "Dashboard"}) {
            on("GET", "/api/metadata/" + list, c -> ok(seed(list)));
        }
        on("GET", "/api/user/categories", c -> ok(obj("Categories", stored(c, "categories", new JsonArray()))));
        on("POST", "/api/user/categories", c -> put(c, "categories", c.data().get("Categories")));
        on("GET", "/api/user/presleep", c -> ok(obj("Questions", stored(c, "presleep", new JsonArray()))));
        on("POST", "/api/user/presleep", c -> put(c, "presleep", c.data().get("Questions")));
        on("GET", "/api/products/(\\d+)/details", c -> {
            for (JsonElement p : seed("Products").getAsJsonArray())
                if (p.getAsJsonObject().get("ProductId").getAsString().equals(c.group(1))) return ok(p);
            return error(404, "No such product.");
        });
        on("GET", "/api/products/(\\d+)", c -> {
            for (JsonElement p : seed("ProductRecommendations").getAsJsonArray())
                if (p.getAsJsonObject().get("ProductId").getAsString().equals(c.group(1))) return ok(p);
            return error(404, "No such product.");
        });

        // day-zero report: the app posts its Health Connect sessions; status and report are computed from them
        on("POST", "/api/reports/DayZero", c -> {
            JsonObject sessions = c.store().containsKey("dzrSessions") ? c.store().get("dzrSessions").getAsJsonObject() : new JsonObject();
            JsonElement posted = c.json().get("Sessions");
            if (posted != null && posted.isJsonArray())
                for (JsonElement e : posted.getAsJsonArray()) sessions.add(str(e.getAsJsonObject(), "Id"), e);
            c.store().put("dzrSessions", sessions);
            return ok(dayZeroStatus(sessions));
        });
        on("GET", "/api/reports/DayZeroStatus", c -> {
            JsonElement sessions = c.store().get("dzrSessions");
            return ok(dayZeroStatus(sessions == null ? new JsonObject() : sessions.getAsJsonObject()));
        });
        on("GET", "/api/reports/DayZero", c -> {
            JsonElement all = c.store().get("dzrSessions");
            if (all == null) return error(404, "No report requested.");
            List<JsonObject> nights = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : all.getAsJsonObject().entrySet()) {
                JsonObject n = e.getValue().getAsJsonObject();
                LocalDate day = LocalDate.ofInstant(Instant.parse(str(n, "EndDate")), ZoneOffset.UTC);
                if (c.query.containsKey("Year") && day.getYear() != Integer.parseInt(c.query.get("Year"))) continue;
                if (c.query.containsKey("Month") && day.getMonthValue() != Integer.parseInt(c.query.get("Month"))) continue;
                nights.add(n);
            }
            return ok(dayZeroReport(nights));
        });

        // reports
        on("POST", "/api/reports/(\\w+)", c -> {
            JsonObject d = c.data();
            int nights = recordList(c.userId, LocalDate.of(2001, 1, 1), LocalDate.now(ZoneOffset.UTC).plusDays(2)).size();
            String from = str(d, "UtcFromDateTime") == null ? str(d, "StartDate") : str(d, "UtcFromDateTime");
            String to = str(d, "UtcToDateTime") == null ? str(d, "EndDate") : str(d, "UtcToDateTime");
            int suitable = 0;
            try { suitable = recordList(c.userId, LocalDate.parse(from.substring(0, 10)), LocalDate.parse(to.substring(0, 10)).plusDays(1)).size(); } catch (Exception ignore) { }
            String job = newToken();
            JsonObject report = obj("Report", c.group(1), "StartDate", from, "EndDate", to, "EmailCopyIsRequested", str(d, "EmailCopyIsRequested"),
                    "NumberOfRecords", nights, "NumberOfSuitableRecords", suitable, "RequestIsAccepted", suitable > 0,
                    "JobId", job, "StatusUrl", url() + "api/reports/" + c.group(1), "Status", suitable > 0 ? "Ready" : "NotEnoughData");
            c.store().put("report" + c.group(1), report);
            return ok(report);
        });
        on("GET", "/api/reports/(\\w+)", c -> {
            JsonElement r = c.store().get("report" + c.group(1));
            return r == null ? error(404, "No report requested.") : ok(r);
        });

        // event hub: the backend hands out a token and the URL to post to, which is here too
        on("GET", "/api/eventhub/token", c -> {
            String t = newToken();
            c.store().put("hubtoken", obj("Token", t));
            return ok(obj("Token", "SharedAccessSignature sr=" + t, "Url", url() + "eventhub/", "Method", "POST",
                    "Expiration", Instant.now().plusSeconds(3600).toString()));
        });
        open("POST", "/eventhub/(.*)", c -> {
            String auth = String.valueOf(c.header("Authorization")).replace("SharedAccessSignature sr=", "");
            boolean known = userData.values().stream().anyMatch(u -> u.containsKey("hubtoken") && auth.equals(str(u.get("hubtoken").getAsJsonObject(), "Token")));
            if (!known) return error(401, "Unknown event-hub token.");
            hubMessages.add(c.json());
            return empty(201);
        });

        // dream images: a picture drawn from the words of the description
        on("POST", "/api/dreams", c -> {
            String text = str(c.data(), "Description");
            if (text == null || text.trim().length() < 3) return error(422, "Describe the dream in a few words.");
            JsonArray made = stored(c, "dreams", new JsonArray()).getAsJsonArray();
            if (made.size() >= 3) return error(429, "Too many dream images today.");
            String id = newToken();
            images.put(id, dream(text));
            JsonObject r = obj("DreamImageId", id, "ImageUrl", url() + "dreams/" + id + ".png", "Created", Instant.now().toString());
            made.add(r);
            c.store().put("dreams", made);
            return ok(r);
        });
        open("GET", "/dreams/([\\w-]+)\\.png", c -> {
            byte[] png = images.get(c.group(1));
            return png == null ? error(404, "No such image.") : new Reply(200, png, "image/png");
        });

        // Doorbell (doorbell.io): open and submit feedback
        open("POST", "/doorbell/api/applications/(\\w+)/open", c -> empty(201));
        // Doorbell's real API also wants the application key as a query parameter, but this stub
        // ignores the query and accepts any application id in the path. It keeps the feedback in a
        // list for feedback() instead of delivering it anywhere.
        open("POST", "/doorbell/api/applications/(\\w+)/submit", c -> {
            JsonObject f = c.json();
            if (str(f, "email") == null || str(f, "message") == null) return error(400, "email and message are required.");
            feedback.add(f);
            return empty(201);
        });

        // OpenWeatherMap: a weather made from the place, the same for the same place and hour
        open("GET", "/weather/data/2.5/weather", c -> {
            // OpenWeatherMap refuses a request whose appid key is missing or invalid, while this
            // stub never reads appid. Its values are made up from the coordinates and the current
            // UTC hour rather than observed, so two calls within the same hour for the same place
            // give the same answer.
            double lat = Double.parseDouble(c.query.getOrDefault("lat", "0")), lon = Double.parseDouble(c.query.getOrDefault("lon", "0"));
            long hour = System.currentTimeMillis() / 3_600_000L;
            // The temperature in °C is 30 minus half the absolute latitude, plus a daily sine
            // swing of ±5 shifted by longitude. For example, at lat 0 and lon 0 when hour % 24 is
            // 6, the sine is 1, giving 35 °C. That reads as 308.15 with no units, since Kelvin is
            // the default here as on the real service, and as 95 with units=imperial.
            double temp = 30 - Math.abs(lat) * 0.5 + 5 * Math.sin((hour % 24 + lon / 15) / 24.0 * 2 * Math.PI);
            boolean metric = "metric".equals(c.query.get("units"));
            double t = metric ? temp : "imperial".equals(c.query.get("units")) ? temp * 9 / 5 + 32 : temp + 273.15;
            // The real service names the nearest place and returns many more fields. Here the name
            // is just the coordinates to two decimals, so lat 51.5 and lon -0.12 give
            // "51.50,-0.12". Only coord, name, main, weather and dt are sent, with dt set to the
            // start of the current hour.
            return json(200, obj("coord", obj("lat", lat, "lon", lon), "name", String.format("%.2f,%.2f", lat, lon),
                    "main", obj("temp", Math.round(t * 10) / 10.0, "humidity", (int) (50 + 30 * Math.cos(lat)), "pressure", 1013),
                    "weather", weather(temp), "dt", hour * 3600));
        });

        // Loggly: events by customer token and tag
        open("POST", "/loggly/inputs/([\\w-]+)(/tag/[\\w,.-]+)?/?", c -> {
            // Loggly also accepts plain-text events, but here a body that is not a JSON object
            // makes json() throw, and the request gets a 500. The customer token in the path is
            // not checked against anything.
            JsonObject e = c.json();
            e.addProperty("tag", c.group(2) == null ? "" : c.group(2).substring(5));
            logEvents.add(e);
            return json(200, obj("response", "ok"));
        });
    }

    private static JsonArray weather(double temp) {
        JsonArray a = new JsonArray();
        // The condition is picked only by the computed temperature: above 20 °C it is code 800
        // (clear sky), otherwise code 803 (broken clouds). The real service reports whatever is
        // observed.
        a.add(temp > 20 ? obj("id", 800, "main", "Clear", "description", "clear sky")
                : obj("id", 803, "main", "Clouds", "description", "broken clouds"));
        return a;
    }

    /** A small night-sky picture: colours and stars come from the description's words. */
    private static byte[] dream(String text) throws IOException {
        int w = 256, h = 256;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.util.Random r = new java.util.Random(text.hashCode());
        int top = 0x101040 + (Math.abs(text.hashCode()) % 0x40), bottom = 0x402060 + r.nextInt(0x3f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            double f = y / (double) h;
            int rr = (int) (((top >> 16) & 255) * (1 - f) + ((bottom >> 16) & 255) * f);
            int gg = (int) (((top >> 8) & 255) * (1 - f) + ((bottom >> 8) & 255) * f);
            int bb = (int) ((top & 255) * (1 - f) + (bottom & 255) * f);
            img.setRGB(x, y, (rr << 16) | (gg << 8) | bb);
        }
        for (String word : text.split("\\s+")) img.setRGB(r.nextInt(w), r.nextInt(h / 2), 0xffffff - (word.length() * 0x0a0a00));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Runs the stand-in on its own: java standin.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8411);
        System.out.println("stand-in server at " + s.url());
    }
}
