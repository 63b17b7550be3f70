/*
 * Stand-in for the vendor's API server, which can't be had here. It answers every call of the
 * app's ApiInterface on a loopback port, computing each reply from vendor-data.json beside it and
 * from the request; the data lives in memory, so notifications read stay read while it runs.
 */
package vendorapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class VendorApiServer extends Dispatcher {
    private static final Path FOLDER = Paths.get("stubs", "server", "vendorapi");
    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    private final Set<String> tokens = new HashSet<>();

    public VendorApiServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(FOLDER.resolve("vendor-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server.setDispatcher(this);
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    /**
     * The base URL to give the app's ApiClient.
     */
    public String url() {
        return server.url("/").toString();
    }

    public void close() throws IOException {
        server.shutdown();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        try {
            if ("/photo.png".equals(request.getPath())) {
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(Files.readAllBytes(FOLDER.resolve("photo.png"))));
            }
            Map<String, String> form = form(request.getBody().readUtf8());
            if ("/loginVendor".equals(request.getPath())) {
                return login(form);
            }
            if (!tokens.contains(form.get("token"))) {
                return message(401, "Unauthenticated: log in again");
            }
            switch (request.getPath()) {
                case "/listVendorVData":
                    return result(true, "", vendorData());
                case "/readNotifications":
                    for (JsonElement notification : data.getAsJsonArray("notifications")) {
                        notification.getAsJsonObject().addProperty("read", true);
                    }
                    return result(true, "Notifications read", null);
                case "/homePageVendor":
                    return homePage(form.get("filter"));
                case "/viewOrdersVendor":
                    JsonArray orders = new JsonArray();
                    for (JsonObject order : list("orders")) {
                        orders.add(order(order));
                    }
                    return result(true, "", orders);
                default:
                    return message(404, "No such call: " + request.getPath());
            }
        } catch (IOException e) {
            return message(500, e.toString());
        }
    }

    private MockResponse login(Map<String, String> form) {
        JsonObject vendor = data.getAsJsonObject("vendor");
        String phone = form.getOrDefault("phone", "");
        String password = form.getOrDefault("password", "");
        if (phone.isEmpty() || password.isEmpty()) {
            return result(false, "Enter your phone and password", null);
        }
        if (!phone.equals(vendor.get("phone").getAsString()) || !password.equals(vendor.get("password").getAsString())) {
            return result(false, "Wrong phone or password", null);
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return result(true, "Logged in", new JsonPrimitive(token));
    }

    private JsonObject vendorData() {
        JsonObject vendor = data.getAsJsonObject("vendor");
        JsonObject result = new JsonObject();
        for (String key : new String[]{"name", "whatsapp", "messenger", "wallet"}) {
            result.add(key, vendor.get(key));
        }
        result.addProperty("photo", url() + "photo.png");
        result.addProperty("technical_support", String.valueOf(count("support_tickets", "open", true)));
        result.addProperty("order", String.valueOf(list("orders").size()));
        result.addProperty("product", String.valueOf(list("products").size()));
        result.addProperty("notification", String.valueOf(count("notifications", "read", false)));
        return result;
    }

    /**
     * Orders of the last filter days (0: all) by state: underway (status 0, 1 or 2), complete (3)
     * and canceled (4), each with its share of those orders; the sales are the complete totals.
     */
    private MockResponse homePage(String filter) {
        int days;
        try {
            days = Integer.parseInt(filter);
        } catch (NumberFormatException e) {
            return result(false, "Unknown filter: " + filter, null);
        }
        int underway = 0, complete = 0, canceled = 0;
        double sales = 0;
        for (JsonObject order : list("orders")) {
            if (days > 0 && order.get("days").getAsInt() > days) {
                continue;
            }
            String status = order.get("status").getAsString();
            if (status.equals("3")) {
                complete++;
                sales += order.get("total").getAsDouble();
            } else if (status.equals("4")) {
                canceled++;
            } else {
                underway++;
            }
        }
        int all = underway + complete + canceled;
        JsonObject home = new JsonObject();
        home.add("underway", count(underway, all));
        home.add("complete", count(complete, all));
        home.add("canceled", count(canceled, all));
        home.addProperty("total_sales", String.format(Locale.US, "%.2f", sales));
        home.add("most_rated", ranked("rating", "rate"));
        home.add("most_seller", ranked("sold", "sales"));
        return result(true, "", home);
    }

    private JsonObject count(int count, int all) {
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(count));
        result.addProperty("percent", (all == 0 ? 0 : Math.round(100.0 * count / all)) + "%");
        return result;
    }

    /**
     * The products, highest field first, each with that field under the name the app reads.
     */
    private JsonArray ranked(String field, String name) {
        List<JsonObject> products = list("products");
        products.sort(Comparator.comparingDouble((JsonObject p) -> p.get(field).getAsDouble()).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject product : products) {
            JsonObject row = new JsonObject();
            row.add("name", product.get("name"));
            row.add("price", product.get("price"));
            row.addProperty(name, product.get(field).getAsString());
            result.add(row);
        }
        return result;
    }

    private JsonObject order(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"order_num", "status", "total"}) {
            row.add(key, order.get(key));
        }
        return row;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            result.add(element.getAsJsonObject());
        }
        return result;
    }

    private int count(String name, String flag, boolean value) {
        int count = 0;
        for (JsonObject item : list(name)) {
            if (item.get(flag).getAsBoolean() == value) {
                count++;
            }
        }
        return count;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static MockResponse result(boolean status, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("msg", msg);
        body.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse message(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
