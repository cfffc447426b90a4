package platformserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform server (a game's server), for tries and tests on this machine. It
 * listens on the loopback address at the port of the app's setting epd_url_platform and answers
 * every request that the platform sends, from the data file stubs/platform-data.json (games,
 * servers, members with roles and promotion tasks, promoted games with their icons, which lie beside
 * it) and its own memory (gold, task states, download counts, questions, uploaded screenshots),
 * computed from the request. Images are served under /img/. Codes:
 * "1000" success, "1001" unknown game, "1002" unknown member, "1003" unknown server, "1004" reward
 * not claimable, "1005" missing field.
 *
 * Started by itself: java platformserver.PlatformServer [port [data file]] (see the README).
 */
public class PlatformServer {

    public static final int DEFAULT_PORT = 18765;

    private final HttpServer server;
    private final JSONObject data;
    private final File dataDir;
    private final List<Map<String, String>> questions = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Map<String, byte[]> images = Collections.synchronizedMap(new HashMap<String, byte[]>());
    private final Map<String, Integer> downloads = Collections.synchronizedMap(new HashMap<String, Integer>());

    public PlatformServer(int port, File dataFile) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        dataDir = dataFile.getAbsoluteFile().getParentFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/platform-data.json");
        new PlatformServer(port, dataFile).start();
        System.out.println("Platform server stand-in on port " + port);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The questions received (request type 52), each with its fields. */
    public List<Map<String, String>> getQuestions() {
        return questions;
    }

    /** How often each promoted game's download was counted (request type 92). */
    public int getDownloads(String gameCode) {
        Integer count = downloads.get(gameCode);
        return count == null ? 0 : count;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/web/")) {
                String page = "<html><body><h1>" + path.substring(5) + "</h1><p>" + exchange.getRequestURI().getRawQuery() + "</p></body></html>";
                send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                String name = path.substring(5);
                byte[] image = images.containsKey(name) ? images.get(name) : icon(name);
                send(exchange, image == null ? 404 : 200, name.endsWith(".png") ? "image/png" : "image/jpeg", image == null ? new byte[0] : image);
            } else {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONObject reply = reply(path.substring(1), form, "http://" + exchange.getRequestHeaders().getFirst("Host"));
                if (reply == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JSONObject reply(String method, Map<String, String> form, String base) throws Exception {
        JSONObject member = data.getJSONObject("members").optJSONObject(form.get("uid"));
        JSONObject game = data.getJSONObject("games").optJSONObject(form.get("gameCode"));
        if (member == null && !method.equals("floating") && !method.equals("game_info")) {
            return code("1002", "unknown member");
        }
        switch (method) {
            case "floating":
                if (game == null) {
                    return code("1001", "unknown game");
                }
                return member == null ? code("1002", "unknown member") : code("1000", "");
            case "member":
                return code("1000", "").put("accountName", member.getString("account")).put("level", member.getString("level"))
                        .put("gold", member.getInt("gold")).put("giftStatus", member.getBoolean("giftStatus"));
            case "game_info":
                if (game == null) {
                    return code("1001", "unknown game");
                }
                String server = game.getJSONObject("servers").optString(form.get("serverCode"), null);
                if (server == null) {
                    return code("1003", "unknown server");
                }
                JSONArray roles = member == null ? null : member.getJSONObject("roles").optJSONArray(form.get("gameCode") + "/" + form.get("serverCode"));
                if (roles == null) {
                    return code("1002", "unknown member");
                }
                return code("1000", "").put("gameName", game.getString("name")).put("serverName", server).put("roles", roles);
            case "cs_ask":
                for (String field : new String[]{"questionType", "gameCode", "serverCode", "roleId", "uid", "title", "content"}) {
                    if (form.get(field) == null || form.get(field).isEmpty()) {
                        return code("1005", "missing " + field);
                    }
                }
                questions.add(form);
                return code("1000", "");
            case "pic_upload":
                String file = form.get("file");
                if (file == null || file.isEmpty() || file.length() % 2 != 0 || form.get("fileName") == null) {
                    return code("1005", "missing file");
                }
                byte[] bytes = new byte[file.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(file.substring(2 * i, 2 * i + 2), 16);
                }
                String name = form.get("fileName") + "." + form.get("fileType");
                images.put(name, bytes);
                return code("1000", "").put("imgUrl", base + "/img/" + name);
            case "notice_tasks":
                JSONArray beans = new JSONArray();
                JSONArray tasks = member.getJSONArray("tasks");
                for (int i = 0; i < tasks.length(); i++) {
                    String code = tasks.getJSONObject(i).getString("gameCode");
                    JSONObject promotion = data.getJSONObject("promotions").getJSONObject(code);
                    JSONObject gameBean = new JSONObject().put("gameCode", code).put("gameName", promotion.getString("gameName"))
                            .put("smallpic", base + "/img/" + promotion.getString("icon")).put("androidDownload", promotion.getString("androidDownload")).put("packageName", promotion.getString("packageName"));
                    beans.put(new JSONObject().put("currentState", tasks.getJSONObject(i).getString("state")).put("gameBean", gameBean)
                            .put("context", promotion.getString("context")).put("endTime", promotion.getString("endTime"))
                            .put("arrayOfTask", promotion.getJSONArray("arrayOfTask")));
                }
                return code("1000", "").put("actExtensionBeans", beans);
            case "notice_download":
                if (!data.getJSONObject("promotions").has(form.get("gameCode"))) {
                    return code("1001", "unknown game");
                }
                downloads.put(form.get("gameCode"), getDownloads(form.get("gameCode")) + 1);
                return code("1000", "").put("params", "%26utm_campaign%3D" + form.get("fromGameCode") + "%26utm_content%3D" + form.get("uid"));
            case "notice_gift":
                JSONObject task = task(member, form.get("gameCode"));
                if (task == null) {
                    return code("1001", "unknown game");
                }
                if (!task.getString("state").equals("1")) {
                    return code("1004", "the reward is not claimable in state " + task.getString("state"));
                }
                int gold = data.getJSONObject("promotions").getJSONObject(form.get("gameCode")).getInt("gold");
                task.put("state", "2");
                member.put("gold", member.getInt("gold") + gold);
                return code("1000", "").put("goldValue", gold);
            default:
                return null;
        }
    }

    /** A promoted game's icon, read from beside the data file; null for one that no promotion names or that is missing. */
    private byte[] icon(String name) throws Exception {
        JSONObject promotions = data.getJSONObject("promotions");
        File file = new File(dataDir, name);
        for (Iterator<String> codes = promotions.keys(); codes.hasNext(); ) {
            if (name.equals(promotions.getJSONObject(codes.next()).optString("icon")) && file.isFile()) {
                return Files.readAllBytes(file.toPath());
            }
        }
        return null;
    }

    private static JSONObject task(JSONObject member, String gameCode) throws Exception {
        JSONArray tasks = member.getJSONArray("tasks");
        for (int i = 0; i < tasks.length(); i++) {
            if (tasks.getJSONObject(i).getString("gameCode").equals(gameCode)) {
                return tasks.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject code(String code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
