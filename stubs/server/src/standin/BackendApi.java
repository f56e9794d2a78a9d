/*
 * Stands in for the app's backend: the paths of CommonApiService, UserApiService and
 * HomeApiService (com.wellemex.libdatarepository.api). Request bodies are {"param":{...}} (ai/effect
 * takes its fields bare);
 * answers come in the envelope that com.jalvivan.lib_net unwraps,
 * {"code":200,"message":"success","data":...}, and any other code is an error (996: the token in
 * the "token" header is unknown). Users, passwords, tokens, SMS codes, orders and feedback live in
 * memory; the app configuration, plans, resource groups and ad list come from data/backend.json,
 * whose img/... values are answered as URLs of this server, which serves them from img/.
 * Nothing is ever paid: every user stays at level 0 and every order unpaid.
 * ai/effect computes no effect, as the cloud AI stand-in's AI effects: it fetches the image at
 * imageUrl, keeps a copy in the object store and answers {"imageUrlto":<the copy's URL>}.
 */
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendApi {
    static final int OK = 200;
    static final int TOKEN_INVALID = 996;
    static final int BAD_REQUEST = 1001;
    static final int WRONG_PASSWORD = 1002;
    static final int ACCOUNT_EXISTS = 1003;
    static final int WRONG_CODE = 1004;
    static final int NO_ACCOUNT = 1005;
    static final int WRONG_ORDER = 1006;

    private final Path dir;
    private final ObjectStore store;
    private final JsonObject data;
    /** User id → {id, type, account, nickName, unionInfo, level}. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId = 10000;

    BackendApi(Path dir, ObjectStore store) throws IOException {
        this.dir = dir;
        this.store = store;
        data = JsonParser.parseString(Files.readString(dir.resolve("data/backend.json"))).getAsJsonObject();
    }

    void register(StandInServer server) {
        server.handle("/app-v/check", api(request -> data.get("app")));
        server.handle("/user/", api(this::user));
        server.handle("/member-level/list", api(request -> data.get("plans")));
        server.handle("/order/", api(this::order));
        server.handle("/feedback/", api(this::feedback));
        server.handle("/res-ext/list", api(request -> listOf("resources", request.param("type"))));
        server.handle("/category/list", api(request -> listOf("categories", request.param("parentId"))));
        server.handle("/app-ad/list", api(request -> data.get("ads")));
        server.handle("/ai/effect", api(this::effect));
        server.handle("/img/", this::image);
        server.handle("/sms/", this::smsInbox);
    }

    private JsonElement user(Request request) throws Failure {
        String rest = request.path.substring("/user/".length());
        switch (request.method + " " + rest) {
            case "POST login":
                return login(request);
            case "POST accountlogin":
                return tokenFor(accountUser(request.param("account"), request.param("password")));
            case "POST register":
                return register(request);
            case "GET me/":
                return signedIn(request);
            case "PUT phone/pwd/":
                return resetPassword(request);
            case "PUT phone/account/":
                return bindPhone(request);
            default:
        }
        if (request.method.equals("POST")) {
            return sendSmsCode(rest);
        }
        if (request.method.equals("DELETE")) {
            return deleteUser(request, rest);
        }
        throw new Failure(BAD_REQUEST, "未知请求");
    }

    /** type 0: account and password; 2: tourist and 3: WeChat, both kept by unionInfo. */
    private JsonElement login(Request request) throws Failure {
        String type = request.param("type");
        if (type.equals("0")) {
            return tokenFor(accountUser(request.param("account"), request.param("password")));
        }
        String unionInfo = request.param("unionInfo");
        if (!(type.equals("2") || type.equals("3")) || unionInfo.isEmpty()) {
            throw new Failure(BAD_REQUEST, "登录参数错误");
        }
        JsonObject user = users.values().stream()
                .filter(u -> type.equals(u.get("type").getAsString()) && unionInfo.equals(u.get("unionInfo").getAsString()))
                .findFirst().orElse(null);
        if (user == null) {
            user = newUser(type, null, unionInfo);
        }
        if (type.equals("3") && !request.param("nickName").isEmpty()) {
            user.addProperty("nickName", request.param("nickName"));
        }
        return tokenFor(user);
    }

    private JsonElement register(Request request) throws Failure {
        String account = request.param("account");
        String password = request.param("password");
        if (account.isEmpty() || password.isEmpty()) {
            throw new Failure(BAD_REQUEST, "账号和密码不能为空");
        }
        if (findAccount(account) != null) {
            throw new Failure(ACCOUNT_EXISTS, "账号已存在");
        }
        JsonObject user = newUser("0", account, request.param("unionInfo"));
        passwords.put(user.get("id").getAsString(), password);
        return tokenFor(user);
    }

    private JsonElement sendSmsCode(String phone) throws Failure {
        if (!phone.matches("1\\d{10}")) {
            throw new Failure(BAD_REQUEST, "手机号码格式错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("stand-in backend: SMS code for " + phone + ": " + code);
        return new JsonPrimitive("");
    }

    private JsonElement resetPassword(Request request) throws Failure {
        String phone = request.param("phone");
        checkCode(phone, request.param("verifyCode"));
        JsonObject user = findAccount(phone);
        if (user == null) {
            throw new Failure(NO_ACCOUNT, "账号不存在");
        }
        if (request.param("password").isEmpty()) {
            throw new Failure(BAD_REQUEST, "密码不能为空");
        }
        passwords.put(user.get("id").getAsString(), request.param("password"));
        return new JsonPrimitive("");
    }

    private JsonElement bindPhone(Request request) throws Failure {
        JsonObject user = signedIn(request);
        String phone = request.param("phone");
        if (!user.get("id").getAsString().equals(request.param("userId"))) {
            throw new Failure(BAD_REQUEST, "用户不符");
        }
        checkCode(phone, request.param("verifyCode"));
        JsonObject owner = findAccount(phone);
        if (owner != null && owner != user) {
            throw new Failure(ACCOUNT_EXISTS, "该手机号已绑定其他账号");
        }
        user.addProperty("account", phone);
        return new JsonPrimitive("");
    }

    private JsonElement deleteUser(Request request, String id) throws Failure {
        JsonObject user = signedIn(request);
        if (!user.get("id").getAsString().equals(id)) {
            throw new Failure(BAD_REQUEST, "用户不符");
        }
        users.remove(id);
        passwords.remove(id);
        tokens.values().removeIf(id::equals);
        return new JsonPrimitive("");
    }

    /** Records an unpaid order for the plans in goodsList; amount must be their sum. */
    private JsonElement order(Request request) throws Failure {
        JsonObject user = signedIn(request);
        String payerType;
        switch (request.param("recAccount")) {
            case "50":
                payerType = "WX";
                break;
            case "49":
                payerType = "ALI";
                break;
            default:
                throw new Failure(BAD_REQUEST, "不支持的支付方式");
        }
        JsonArray goods = request.param.has("goodsList") ? request.param.getAsJsonArray("goodsList") : new JsonArray();
        int total = 0;
        for (JsonElement line : goods) {
            JsonObject plan = null;
            for (JsonElement p : data.getAsJsonArray("plans")) {
                if (p.getAsJsonObject().get("goodId").getAsString().equals(line.getAsJsonObject().get("id").getAsString())) {
                    plan = p.getAsJsonObject();
                }
            }
            if (plan == null || plan.get("price").getAsInt() != line.getAsJsonObject().get("price").getAsInt()) {
                throw new Failure(WRONG_ORDER, "商品信息有误");
            }
            total += plan.get("price").getAsInt();
        }
        if (goods.size() == 0 || !request.param("amount").equals(String.valueOf(total))) {
            throw new Failure(WRONG_ORDER, "订单金额有误");
        }
        String orderId = String.valueOf(System.currentTimeMillis()) + orders.size();
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("userId", user.get("id").getAsString());
        order.addProperty("amount", total);
        order.addProperty("payerType", payerType);
        order.addProperty("subject", request.param("subject"));
        order.addProperty("status", "UNPAID");
        orders.add(order);

        JsonObject answer = new JsonObject();
        answer.addProperty("payerType", payerType);
        JsonObject wxSign = new JsonObject();
        if (payerType.equals("WX")) {
            wxSign.addProperty("appid", "");
            wxSign.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wxSign.addProperty("package", "Sign=WXPay");
            wxSign.addProperty("partnerid", "");
            wxSign.addProperty("prepayid", orderId);
            wxSign.addProperty("sign", "");
            wxSign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        }
        answer.addProperty("newWxSignOrder", wxSign.toString());
        answer.addProperty("signOrder", payerType.equals("ALI")
                ? "out_trade_no=" + orderId + "&total_amount=" + total / 100.0 + "&subject=" + request.param("subject")
                : "");
        return answer;
    }

    private JsonElement feedback(Request request) throws Failure {
        if (request.param("content").isEmpty()) {
            throw new Failure(BAD_REQUEST, "反馈内容不能为空");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("contact", request.param("contact"));
        entry.addProperty("content", request.param("content"));
        feedback.add(entry);
        return new JsonPrimitive("");
    }

    private JsonElement effect(Request request) throws Failure {
        String imageUrl = request.param("imageUrl");
        byte[] image;
        try (InputStream in = CloudAi.open(imageUrl)) {
            image = in.readAllBytes();
        } catch (Exception e) {
            throw new Failure(BAD_REQUEST, "图片无法下载");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("imageUrlto", store.put(request.exchange, UUID.randomUUID().toString(), image));
        return answer;
    }

    private JsonElement listOf(String section, String id) {
        JsonElement list = data.getAsJsonObject(section).get(id);
        return list == null ? new JsonArray() : list;
    }

    private JsonObject newUser(String type, String account, String unionInfo) {
        String id = String.valueOf(++lastId);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("type", type);
        user.addProperty("account", account != null ? account : String.format("u%010d", lastId));
        user.addProperty("nickName", "");
        user.addProperty("unionInfo", unionInfo);
        user.addProperty("level", 0);
        users.put(id, user);
        return user;
    }

    private JsonObject findAccount(String account) {
        return users.values().stream().filter(u -> account.equals(u.get("account").getAsString())).findFirst().orElse(null);
    }

    private JsonObject accountUser(String account, String password) throws Failure {
        JsonObject user = findAccount(account);
        if (user == null || password.isEmpty() || !password.equals(passwords.get(user.get("id").getAsString()))) {
            throw new Failure(WRONG_PASSWORD, "账号或密码错误");
        }
        return user;
    }

    private JsonElement tokenFor(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsString());
        return new JsonPrimitive(token);
    }

    private JsonObject signedIn(Request request) throws Failure {
        JsonObject user = request.token == null ? null : users.get(tokens.get(request.token));
        if (user == null) {
            throw new Failure(TOKEN_INVALID, "登录已失效,请重新登录");
        }
        return user;
    }

    private void checkCode(String phone, String code) throws Failure {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Failure(WRONG_CODE, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private HttpHandler api(Answer answer) {
        return exchange -> {
            JsonObject envelope = new JsonObject();
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
                JsonElement json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                JsonElement param = json.isJsonObject() ? json.getAsJsonObject().get("param") : null;
                if (param == null && json.isJsonObject()) {
                    param = json;
                }
                Request request = new Request(exchange, param != null && param.isJsonObject() ? param.getAsJsonObject() : new JsonObject());
                JsonElement result = answer.answer(request);
                envelope.addProperty("code", OK);
                envelope.addProperty("message", "success");
                envelope.add("data", withUrls(result, StandInServer.baseUrl(exchange)));
            } catch (Failure failure) {
                envelope.addProperty("code", failure.code);
                envelope.addProperty("message", failure.getMessage());
                envelope.addProperty("data", "");
            }
            StandInServer.send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(UTF_8));
        };
    }

    /** A copy of the answer with every "img/..." text turned into a URL of this server. */
    private static JsonElement withUrls(JsonElement element, String baseUrl) {
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(withUrls(item, baseUrl)));
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(e -> copy.add(e.getKey(), withUrls(e.getValue(), baseUrl)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("img/")) {
            return new JsonPrimitive(baseUrl + element.getAsString());
        }
        return element;
    }

    private void image(HttpExchange exchange) throws IOException {
        Path folder = dir.resolve("img").normalize();
        Path file = folder.resolve(exchange.getRequestURI().getPath().substring("/img/".length())).normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
            StandInServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        StandInServer.send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    /** Stands in for the phone receiving the SMS: GET /sms/{phone} gives the code last sent to it. */
    private void smsInbox(HttpExchange exchange) throws IOException {
        String code = smsCodes.get(exchange.getRequestURI().getPath().substring("/sms/".length()));
        StandInServer.send(exchange, code == null ? 404 : 200, "text/plain", code == null ? new byte[0] : code.getBytes(UTF_8));
    }

    private interface Answer {
        JsonElement answer(Request request) throws Failure;
    }

    private static class Request {
        final HttpExchange exchange;
        final String method;
        final String path;
        final JsonObject param;
        final String token;

        Request(HttpExchange exchange, JsonObject param) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.param = param;
            this.token = exchange.getRequestHeaders().getFirst("token");
        }

        String param(String name) {
            JsonElement value = param.get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    private static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
