/*
 * Stand-in for the cafe's back end (https://api.cafe-backend.example), which can't be had here: a
 * small HTTP server on 127.0.0.1 that serves the app's calls from cafe-backend.json beside this
 * file. The registration call stands in for the SMS too: it prints the code it makes.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CafeBackend {
    public static final File DATA = new File("stubs/backend/cafe-backend.json");

    private static final Pattern NOMENCLATURE = Pattern.compile("/nomenclature/([^/]+)/groups/all/?");
    private static final Pattern PROMO_FEED = Pattern.compile("/promo/feed/([^/]+)/");
    private static final Pattern REGISTRATION = Pattern.compile("/iikocard5/registration/(\\d+)/");
    private static final Pattern LOGIN = Pattern.compile("/iikocard5/login/(\\d+)/");
    private static final Pattern CODE = Pattern.compile("(?:^|&)code=([^&]*)");

    private final ObjectMapper mapper = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final JsonNode data;
    private final HttpServer server;
    private final Map<String, String> codesByPhone = new HashMap<>();
    private final Map<String, String> phonesByToken = new HashMap<>();
    private final Map<String, JsonNode> guestsByPhone = new HashMap<>();

    /**
     * Starts serving at once; port 0 takes a free one.
     */
    public CafeBackend(int port) throws IOException {
        data = mapper.readTree(DATA);
        for (JsonNode guest : data.path("loyalty").path("guests")) {
            guestsByPhone.put(guest.path("phone").asText(), guest);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The last code sent to the phone: what the guest reads in the SMS.
     */
    public synchronized String lastCodeSentTo(String phone) {
        return codesByPhone.get(phone);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Matcher matcher;
        if ("GET".equals(method) && (matcher = NOMENCLATURE.matcher(path)).matches()) {
            sendJson(exchange, data.path("nomenclature").get(matcher.group(1)));
        } else if ("GET".equals(method) && (matcher = PROMO_FEED.matcher(path)).matches()) {
            sendJson(exchange, data.path("promoFeeds").get(matcher.group(1)));
        } else if ("POST".equals(method) && (matcher = REGISTRATION.matcher(path)).matches()) {
            register(exchange, matcher.group(1));
        } else if ("POST".equals(method) && (matcher = LOGIN.matcher(path)).matches()) {
            login(exchange, matcher.group(1));
        } else if ("GET".equals(method) && "/iikocard5/status/".equals(path)) {
            status(exchange);
        } else {
            send(exchange, 404, null);
        }
    }

    private void register(HttpExchange exchange, String phone) throws IOException {
        String integrationId = exchange.getRequestHeaders().getFirst("X-Integration-Id");
        if (!data.path("loyalty").path("integrationId").asText().equals(integrationId)) {
            send(exchange, 403, null);
            return;
        }
        String code = String.format("%04d", random.nextInt(10000));
        codesByPhone.put(phone, code);
        System.out.println("[cafe back end] SMS to +" + phone + ": code " + code);
        send(exchange, 200, null);
    }

    private void login(HttpExchange exchange, String phone) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Matcher code = CODE.matcher(query == null ? "" : query);
        if (!code.find() || !code.group(1).equals(codesByPhone.get(phone))) {
            send(exchange, 401, null);
            return;
        }
        String token = UUID.randomUUID().toString();
        phonesByToken.put(token, phone);
        ObjectNode credentials = mapper.createObjectNode();
        credentials.put("phone", Long.parseLong(phone));
        credentials.put("accessToken", token);
        sendJson(exchange, credentials);
    }

    private void status(HttpExchange exchange) throws IOException {
        String phone = phonesByToken.get(exchange.getRequestHeaders().getFirst("X-AccessToken"));
        if (phone == null) {
            send(exchange, 401, null);
            return;
        }
        JsonNode guest = guestsByPhone.get(phone);
        if (guest == null) {
            ObjectNode newGuest = mapper.createObjectNode();
            newGuest.put("phone", Long.parseLong(phone));
            newGuest.putArray("cards").addObject().put("number", String.format("%010d", random.nextInt(1_000_000_000)));
            newGuest.putArray("wallets").addObject().put("name", "Бонусы").put("balance", 0);
            guestsByPhone.put(phone, newGuest);
            guest = newGuest;
        }
        sendJson(exchange, guest);
    }

    private void sendJson(HttpExchange exchange, JsonNode body) throws IOException {
        if (body == null) {
            send(exchange, 404, null);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, mapper.writeValueAsBytes(body));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
