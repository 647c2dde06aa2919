/*
 * A stand-in for the operator's server that the app talks to (accounts, payments, app data); not the
 * real one. It answers every path of the app's request tasks from their inputs and keeps its state
 * in memory: the app info and the seed accounts come from appdata.json beside it, the page status
 * is a flag, what the real server sends by SMS is written to this log (standard output), and the
 * images that the app info names are the placeholders in img/ beside it.
 *
 * Run from the project's folder: java -cp <gson jar> stubs/StandInServer.java [port] [dummy_status]
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StandInServer {

    private final HttpServer server;
    private final JsonObject appInfo;
    private final boolean dummyStatus;
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> slips = new HashMap<>();
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        StandInServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8888,
                args.length > 1 && Boolean.parseBoolean(args[1]));
        System.out.println("stand-in server on port " + stub.port());
    }

    public static StandInServer start(int port, boolean dummyStatus) throws IOException {
        return new StandInServer(port, dummyStatus);
    }

    private StandInServer(int port, boolean dummyStatus) throws IOException {
        this.dummyStatus = dummyStatus;
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "appdata.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        appInfo = data.getAsJsonObject("app_info");
        appInfo.addProperty("status", "SUCCESS");
        for (var seed : data.getAsJsonArray("accounts")) {
            JsonObject account = seed.getAsJsonObject();
            account.add("transactions", new JsonArray());
            accounts.put(account.get("account").getAsString(), account);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The app info that every app_info request gets, to change for a run. */
    public JsonObject appInfo() {
        return appInfo;
    }

    /** An account with its password, phone, token and transactions, or null. */
    public JsonObject account(String name) {
        return accounts.get(name);
    }

    /** The bytes of a deposit slip that arrived under this file name, or null. */
    public byte[] slip(String name) {
        return slips.get(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("img/")) {
            Path image = Paths.get("stubs", "img", Paths.get(path).getFileName().toString());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, Files.isRegularFile(image) ? Files.readAllBytes(image) : null);
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> form = new HashMap<>();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            readMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), form);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String reply;
        synchronized (this) {
            reply = answer(path, form);
        }
        send(exchange, reply == null ? null : reply.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the bytes, or a 404 for null. */
    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes == null ? new byte[0] : bytes);
        }
    }

    /** Fields go into form; a file part is kept in slips under its file name, which "slip" then names. */
    private void readMultipart(byte[] body, String boundary, Map<String, String> form) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                slips.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                form.put(name, fileName);
            } else {
                form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private String answer(String path, Map<String, String> form) {
        switch (path) {
            case "page_status":
                JsonObject status = new JsonObject();
                status.addProperty("dummy_status", dummyStatus);
                return status.toString();
            case "app_info":
                return appInfo.toString();
            case "register":
                return register(form.getOrDefault("phone", ""));
            case "forgot_password":
                return forgotPassword(form.getOrDefault("phone", ""));
            case "login":
                return login(form.getOrDefault("account", ""), form.getOrDefault("password", ""));
            case "token_check":
            case "profile":
            case "deposit":
            case "withdraw":
            case "transaction_log":
                JsonObject account = accounts.get(form.getOrDefault("username", ""));
                if (account == null || !account.has("token")
                        || !account.get("token").getAsString().equals(form.get("token"))) {
                    return reply("ERROR TOKEN INVALID");
                }
                return signedIn(path, account, form);
            default:
                return null;
        }
    }

    private String register(String phone) {
        if (!phone.matches("[0-9]{10,11}")) {
            return reply("ERROR");
        }
        if (findByPhone(phone) != null) {
            return reply("ERROR NUMBER REGISTERED");
        }
        JsonObject account = new JsonObject();
        account.addProperty("account", "u" + phone);
        account.addProperty("password", newPassword());
        account.addProperty("phone", phone);
        account.add("transactions", new JsonArray());
        accounts.put(account.get("account").getAsString(), account);
        System.out.println("SMS to " + phone + ": account " + account.get("account").getAsString()
                + ", password " + account.get("password").getAsString());
        return reply("SUCCESS");
    }

    private String forgotPassword(String phone) {
        JsonObject account = findByPhone(phone);
        if (account == null) {
            JsonObject error = new JsonObject();
            error.addProperty("status", "ERROR");
            error.addProperty("message", "This phone number is not registered.");
            return error.toString();
        }
        account.addProperty("password", newPassword());
        System.out.println("SMS to " + phone + ": new password " + account.get("password").getAsString());
        return reply("SUCCESS");
    }

    private String login(String name, String password) {
        if (name.isEmpty() || password.isEmpty()) {
            return reply("ERROR");
        }
        JsonObject account = accounts.get(name);
        if (account == null || !account.get("password").getAsString().equals(password)) {
            return reply("ERROR ACCOUNT INVALID");
        }
        account.addProperty("token", UUID.randomUUID().toString());
        JsonObject success = new JsonObject();
        success.addProperty("status", "SUCCESS");
        success.addProperty("token", account.get("token").getAsString());
        success.addProperty("account", name);
        success.addProperty("password", password);
        return success.toString();
    }

    private String signedIn(String path, JsonObject account, Map<String, String> form) {
        JsonArray transactions = account.getAsJsonArray("transactions");
        switch (path) {
            case "profile":
                return profile(account, form);
            case "deposit":
                if (!form.containsKey("slip")) {
                    return reply("ERROR IMAGE NOT UPLOADED");
                }
                if (slips.get(form.get("slip")).length == 0) {
                    return "Image Upload fail!";
                }
                if (!isAmount(form.get("credit"), 1)) {
                    return reply("ERROR DEPOSIT FAILED");
                }
                JsonObject deposit = transaction("deposit", form.get("credit"));
                for (String field : new String[] {"bank_acc", "bank_time", "type", "server", "slip"}) {
                    deposit.addProperty(field, form.get(field));
                }
                transactions.add(deposit);
                return reply("SUCCESS");
            case "withdraw":
                if (!isAmount(form.get("credit"), 30)) {
                    return reply("ERROR");
                }
                JsonObject withdrawal = transaction("withdraw", form.get("credit"));
                withdrawal.addProperty("Game", form.get("game"));
                withdrawal.addProperty("GameBank", form.get("user_bank"));
                withdrawal.addProperty("GameAccountName", form.get("user_bank_name"));
                withdrawal.addProperty("GameAccountNo", form.get("user_bank_no"));
                transactions.add(withdrawal);
                return reply("SUCCESS");
            case "transaction_log":
                String type = form.getOrDefault("type", "");
                if (!type.equals("deposit") && !type.equals("withdraw")) {
                    return reply("ERROR TRANSACTION TYPE");
                }
                JsonArray rows = new JsonArray();
                for (int i = transactions.size() - 1; i >= 0; i--) {
                    if (transactions.get(i).getAsJsonObject().get("kind").getAsString().equals(type)) {
                        rows.add(transactions.get(i));
                    }
                }
                if (rows.isEmpty()) {
                    return reply("ERROR NO TRANSACTION");
                }
                JsonObject log = new JsonObject();
                log.addProperty("status", "SUCCESS");
                log.add("value", rows);
                return log.toString();
            default:
                return reply("SUCCESS");
        }
    }

    /** Mode 0 (the default) loads the profile, 1 saves the phone number, 2 changes the password. */
    private String profile(JsonObject account, Map<String, String> form) {
        JsonObject result = new JsonObject();
        switch (form.getOrDefault("mode", "0")) {
            case "0":
                JsonObject profile = new JsonObject();
                profile.addProperty("Account", account.get("account").getAsString());
                profile.addProperty("PhoneNumber", account.get("phone").getAsString());
                result.addProperty("status", "SUCCESS");
                result.add("message", profile);
                return result.toString();
            case "1":
                String phone = form.getOrDefault("phone", "");
                JsonObject owner = findByPhone(phone);
                if (!phone.matches("[0-9]{10,11}") || (owner != null && owner != account)) {
                    result.addProperty("status", "ERROR");
                    result.addProperty("message", owner == null ? "Invalid phone number." : "This phone number is already registered.");
                    return result.toString();
                }
                account.addProperty("phone", phone);
                return reply("SUCCESS");
            case "2":
                if (!account.get("password").getAsString().equals(form.get("old_password"))) {
                    return reply("ERROR INVALID OLD PASSWORD");
                }
                if (form.getOrDefault("new_password", "").isEmpty()) {
                    return reply("ERROR UPDATE FAILED");
                }
                account.addProperty("password", form.get("new_password"));
                return reply("SUCCESS");
            default:
                return reply("ERROR");
        }
    }

    private JsonObject transaction(String type, String credit) {
        JsonObject row = new JsonObject();
        row.addProperty("kind", type);
        row.addProperty("Credit", credit);
        row.addProperty("InsertDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("Remark", "");
        row.addProperty("Status", "P");
        return row;
    }

    private JsonObject findByPhone(String phone) {
        for (JsonObject account : accounts.values()) {
            if (account.get("phone").getAsString().equals(phone)) {
                return account;
            }
        }
        return null;
    }

    private static boolean isAmount(String credit, int min) {
        try {
            return credit != null && Double.parseDouble(credit) >= min;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private String newPassword() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private static String reply(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply.toString();
    }
}
