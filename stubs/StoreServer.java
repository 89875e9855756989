/*
 * Stands in for the store's web service, which can't be had here: the endpoints under myapp/app/
 * that the app calls, as ../shared/STORE_API.md gives them. Users and carts are kept in memory;
 * the catalogue is read from a JSON file. Listens on 127.0.0.1 only.
 *
 * Run: StoreServer [port] [catalogue]   (defaults: 8080 stubs/store.json; port 0 takes a free one)
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoreServer {

    private static final String PREFIX = "/myapp/app/";

    private final HttpServer server;
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, List<JsonObject>> carts = new HashMap<>();

    public StoreServer(int port, String catalogue) throws IOException {
        JsonObject json = new JsonParser().parse(
                new String(Files.readAllBytes(Paths.get(catalogue)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : json.getAsJsonArray("categories")) {
            categories.add(e.getAsJsonObject());
        }
        for (JsonElement e : json.getAsJsonArray("products")) {
            products.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StoreServer store = new StoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/store.json");
        System.out.println("store listening on http://127.0.0.1:" + store.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject reply = null;
        if (path.startsWith(PREFIX) && path.endsWith(".php")) {
            reply = answer(path.substring(PREFIX.length(), path.length() - 4), parts(exchange));
        }
        byte[] body = reply == null ? "not found".getBytes(StandardCharsets.UTF_8)
                : new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply == null ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The text parts of a multipart/form-data body, by name. */
    static Map<String, String> parts(HttpExchange exchange) throws IOException {
        Map<String, String> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!boundary.find()) {
            return parts;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (end < 0 || !name.find() || name.start() > end) {
                continue;
            }
            String value = part.substring(end + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            parts.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return parts;
    }

    private JsonObject answer(String endpoint, Map<String, String> in) {
        switch (endpoint) {
            case "new_user_registration":
                return register(in);
            case "user_signin":
                for (JsonObject user : users) {
                    String id = user.get("userid").getAsString();
                    if (user.get("phone").getAsString().equals(arg(in, "phone"))
                            && passwords.get(id).equals(arg(in, "password"))) {
                        return ok("Signed in", user);
                    }
                }
                return refuse("Wrong phone or password");
            case "getcategory":
                return ok("Categories", categoriesOf("0"));
            case "getcategory_full":
                return ok("Categories", categoriesOf(arg(in, "catlevel")));
            case "getcategory_product": {
                JsonArray list = new JsonArray();
                for (JsonObject p : products) {
                    if (p.get("cat_id").getAsString().equals(arg(in, "catid"))) {
                        list.add(product(p));
                    }
                }
                return ok("Products", list);
            }
            case "getsearch":
                return search(arg(in, "search"));
            case "getbestsellingprod_sec": {
                List<JsonObject> sorted = new ArrayList<>(products);
                sorted.sort((a, b) -> b.get("sold").getAsInt() - a.get("sold").getAsInt());
                JsonArray list = new JsonArray();
                for (JsonObject p : sorted.subList(0, Math.min(10, sorted.size()))) {
                    list.add(product(p));
                }
                return ok("Best selling", list);
            }
            case "getproductdetails_sec": {
                JsonObject p = find(products, "prod_id", arg(in, "prodid"));
                return p == null ? refuse("No such product") : ok("Product", product(p));
            }
            case "add_prod_into_cart_refer":
                return addToCart(in);
            default:
                return null;
        }
    }

    private JsonObject register(Map<String, String> in) {
        if (arg(in, "phone").isEmpty() || arg(in, "password").isEmpty()) {
            return refuse("Phone and password are required");
        }
        if (find(users, "phone", arg(in, "phone")) != null) {
            return refuse("This phone is already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userid", String.valueOf(users.size() + 1));
        user.addProperty("fullname", arg(in, "fullname"));
        user.addProperty("email", arg(in, "email"));
        user.addProperty("phone", arg(in, "phone"));
        users.add(user);
        passwords.put(user.get("userid").getAsString(), arg(in, "password"));
        return ok("Registered", user);
    }

    private JsonObject search(String text) {
        if (text.isEmpty()) {
            return refuse("Enter something to search for");
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : products) {
            if (p.get("prod_name").getAsString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                list.add(product(p));
            }
        }
        return ok("Search results", list);
    }

    private JsonObject addToCart(Map<String, String> in) {
        String userid = arg(in, "user_id");
        JsonObject p = find(products, "prod_id", arg(in, "prod_id"));
        if (find(users, "userid", userid) == null || p == null) {
            return refuse("Unknown user or product");
        }
        int qty;
        try {
            qty = Integer.parseInt(arg(in, "qty"));
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty <= 0) {
            return refuse("The quantity must be a whole number above 0");
        }
        List<JsonObject> cart = carts.computeIfAbsent(userid, k -> new ArrayList<>());
        JsonObject line = null;
        for (JsonObject l : cart) {
            if (l.get("prod_id").getAsString().equals(arg(in, "prod_id")) && l.get("size").getAsString().equals(arg(in, "size"))
                    && l.get("color").getAsString().equals(arg(in, "color"))) {
                line = l;
            }
        }
        int inCart = line == null ? 0 : line.get("qty").getAsInt();
        if (inCart + qty > p.get("stock").getAsInt()) {
            return refuse("Not enough stock");
        }
        if (line == null) {
            line = new JsonObject();
            for (String key : new String[]{"prod_id", "size", "color"}) {
                line.addProperty(key, arg(in, key));
            }
            cart.add(line);
        }
        line.addProperty("qty", inCart + qty);
        JsonObject info = new JsonObject();
        info.addProperty("qoute_id", "Q" + userid);
        info.addProperty("cart_count", cart.size());
        return ok("Added to cart", info);
    }

    /** Categories under a parent ("0": top level); lastlevel "0" when one has sub-categories. */
    private JsonArray categoriesOf(String parent) {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories) {
            if (c.get("parent").getAsString().equals(parent)) {
                JsonObject out = new JsonObject();
                for (String key : new String[]{"cat_id", "cat_name", "cat_img"}) {
                    out.add(key, c.get(key));
                }
                out.addProperty("lastlevel", find(categories, "parent", c.get("cat_id").getAsString()) == null ? "1" : "0");
                list.add(out);
            }
        }
        return list;
    }

    /** A catalogue product as it is sent: without its category and sales count. */
    private static JsonObject product(JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("cat_id");
        out.remove("sold");
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static String arg(Map<String, String> in, String name) {
        String value = in.get(name);
        return value == null ? "" : value;
    }

    private static JsonObject ok(String msg, JsonElement information) {
        JsonObject reply = refuse(msg);
        reply.addProperty("status", 1);
        reply.add("information", information);
        return reply;
    }

    private static JsonObject refuse(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("msg", msg);
        return reply;
    }
}
