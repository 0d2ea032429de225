package searchserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the two web services the app calls (servers that can't be had): the place search
 * (/weather/v3/search.php?q=, over http on port 80 and https on port 443) and the place
 * autocomplete (/autocomplete/v1/autocomplete.php?q=, http). It answers from stubs/places.tsv: the
 * places whose name starts with the query, case aside. The run points the services' host names at
 * this machine (stubs/hosts); https uses the keystore named by -Dstub.keystore (password stubpass),
 * which the client trusts.
 */
public final class SearchServer {
    /**
     * Starts both servers once in this process; later calls do nothing. The mark is a system
     * property, as each Robolectric sandbox loads this class anew.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("stub.server.started") != null) {
            return;
        }
        System.setProperty("stub.server.started", "true");
        serve(HttpServer.create(new InetSocketAddress(80), 0));

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "stubpass".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        serve(https);
    }

    private static void serve(HttpServer server) {
        server.createContext("/weather/v3/search.php", exchange -> reply(exchange, search(query(exchange))));
        server.createContext("/autocomplete/v1/autocomplete.php", exchange -> reply(exchange, autocomplete(query(exchange))));
        server.start();
    }

    private static String query(HttpExchange exchange) {
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String parameter : rawQuery.split("&")) {
                if (parameter.startsWith("q=")) {
                    return URLDecoder.decode(parameter.substring(2), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** The places whose name starts with the query; none for an empty query. */
    static List<String[]> matches(String query) throws IOException {
        List<String[]> places = new ArrayList<>();
        String prefix = query.trim().toLowerCase(Locale.ROOT);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("stub.places", "stubs/places.tsv")))) {
            String[] place = line.split("\t");
            if (!prefix.isEmpty() && !line.startsWith("#") && place[0].toLowerCase(Locale.ROOT).startsWith(prefix)) {
                places.add(place);
            }
        }
        return places;
    }

    private static JsonArray values(String value) {
        JsonObject object = new JsonObject();
        object.addProperty("value", value);
        JsonArray array = new JsonArray();
        array.add(object);
        return array;
    }

    /** {"search_api":{"result":[{"areaName":[{"value"}],...,"latitude","longitude","timezone":{"offset"}}]}} */
    static String search(String query) throws IOException {
        JsonArray results = new JsonArray();
        for (String[] place : matches(query)) {
            JsonObject result = new JsonObject();
            result.add("areaName", values(place[0]));
            result.add("region", values(place[1]));
            result.add("country", values(place[2]));
            result.addProperty("latitude", place[3]);
            result.addProperty("longitude", place[4]);
            JsonObject timezone = new JsonObject();
            timezone.addProperty("offset", place[5]);
            result.add("timezone", timezone);
            results.add(result);
        }
        JsonObject searchApi = new JsonObject();
        searchApi.add("result", results);
        JsonObject reply = new JsonObject();
        reply.add("search_api", searchApi);
        return reply.toString();
    }

    /** {"predictions":[{"description":"name, region, country","reference":"name|latitude|longitude"}]} */
    static String autocomplete(String query) throws IOException {
        JsonArray predictions = new JsonArray();
        for (String[] place : matches(query)) {
            JsonObject prediction = new JsonObject();
            prediction.addProperty("description", place[0] + ", " + place[1] + ", " + place[2]);
            prediction.addProperty("reference", place[0] + "|" + place[3] + "|" + place[4]);
            predictions.add(prediction);
        }
        JsonObject reply = new JsonObject();
        reply.add("predictions", predictions);
        return reply.toString();
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
