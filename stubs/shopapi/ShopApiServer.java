// Stand-in for the shop's API server (which can't be had here): answers the app's requests from a JSON data file.
package shopapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Data file: categories [{cid,title}], goods [{id,title,price,coupon,url,cid,session,nine}],
 * float {image,link}, hot_words [..], sessions [{id,time}], nine_tabs [{id,title}],
 * users [{name,password,saving:[{coupon_num,time}],favorites:[{goods_id,invalid}]}],
 * versions {old|pro: {version_code,version_name,url}}. /files/NAME serves a file beside it.
 */
public class ShopApiServer {

    private final HttpServer server;
    private final JsonObject data;
    private final File folder;
    private final Map<String, JsonObject> tokens = new HashMap<>();

    private ShopApiServer(int port, File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        folder = dataFile.getAbsoluteFile().getParentFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ShopApiServer start(int port, File dataFile) throws IOException {
        return new ShopApiServer(port, dataFile);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Shop API stand-in on http://localhost:" + args[0] + "/ with " + args[1]);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("files/")) {
                File file = new File(folder, path.substring(6));
                send(exchange, 200, Files.readAllBytes(file.toPath()));
                return;
            }
            Map<String, String> params = params(exchange);
            JsonObject answer = answer(path, params);
            send(exchange, answer == null ? 404 : 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, Map<String, String> params) {
        switch (path) {
            case "categories":
                return ok(data.get("categories"));
            case "goods":
                return ok(goods(params));
            case "float":
                return ok(data.get("float"));
            case "hot_words":
                return ok(data.get("hot_words"));
            case "related_words":
                return ok(relatedWords(param(params, "keyword")));
            case "ddq/sessions":
                return ok(data.get("sessions"));
            case "nine/tabs":
                return ok(data.get("nine_tabs"));
            case "version":
                return ok(data.getAsJsonObject("versions").get(param(params, "channel")));
            case "login":
                return login(param(params, "name"), param(params, "password"));
            default:
                JsonObject user = tokens.get(param(params, "token"));
                if (user == null) {
                    return path.startsWith("favorites") || path.equals("savings") ? fail(2, "请先登录") : null;
                }
                return userAnswer(path, user, params);
        }
    }

    private JsonObject userAnswer(String path, JsonObject user, Map<String, String> params) {
        switch (path) {
            case "favorites":
                return ok(favorites(user));
            case "favorites/delete":
                List<String> ids = Arrays.asList(param(params, "ids").split(","));
                JsonArray kept = new JsonArray();
                for (JsonElement favorite : user.getAsJsonArray("favorites")) {
                    if (!ids.contains(favorite.getAsJsonObject().get("goods_id").getAsString())) {
                        kept.add(favorite);
                    }
                }
                user.add("favorites", kept);
                return ok(favorites(user));
            case "savings":
                JsonObject answer = ok(null);
                answer.addProperty("server_time", System.currentTimeMillis() / 1000);
                JsonObject saving = new JsonObject();
                saving.add("total_saving", user.get("saving"));
                answer.add("data", saving);
                return answer;
            default:
                return null;
        }
    }

    private JsonArray goods(Map<String, String> params) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getKey().equals("keyword")) {
                    match &= goods.get("title").getAsString().contains(param.getValue());
                } else {
                    match &= goods.has(param.getKey()) && goods.get(param.getKey()).getAsString().equals(param.getValue());
                }
            }
            if (match) {
                found.add(goods);
            }
        }
        return found;
    }

    private JsonArray relatedWords(String keyword) {
        JsonArray words = new JsonArray();
        if (keyword.isEmpty()) {
            return words;
        }
        JsonArray candidates = data.getAsJsonArray("hot_words").deepCopy();
        for (JsonElement goods : data.getAsJsonArray("goods")) {
            candidates.add(goods.getAsJsonObject().get("title"));
        }
        for (JsonElement word : candidates) {
            if (word.getAsString().contains(keyword) && !words.contains(word)) {
                words.add(word);
            }
        }
        return words;
    }

    private JsonObject login(String name, String password) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("name").getAsString().equals(name) && user.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                JsonObject logged = new JsonObject();
                logged.addProperty("name", name);
                logged.addProperty("token", token);
                return ok(logged);
            }
        }
        return fail(1, "用户名或密码错误");
    }

    private JsonObject favorites(JsonObject user) {
        JsonArray list = new JsonArray();
        int invalid = 0;
        for (JsonElement element : user.getAsJsonArray("favorites")) {
            JsonObject favorite = element.getAsJsonObject();
            for (JsonElement goods : data.getAsJsonArray("goods")) {
                if (goods.getAsJsonObject().get("id").getAsString().equals(favorite.get("goods_id").getAsString())) {
                    JsonObject item = goods.getAsJsonObject().deepCopy();
                    int isInvalid = favorite.has("invalid") && favorite.get("invalid").getAsBoolean() ? 1 : 0;
                    item.addProperty("invalid", isInvalid);
                    invalid += isInvalid;
                    list.add(item);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.addProperty("invalid", invalid);
        answer.add("list", list);
        return answer;
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return answer;
    }

    private static JsonObject fail(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String param(Map<String, String> params, String name) {
        return params.containsKey(name) ? params.get(name) : "";
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String form = (query == null ? "" : query) + "&" + new String(body.toByteArray(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
