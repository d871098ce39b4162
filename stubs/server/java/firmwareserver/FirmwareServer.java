/*
 * Stand-in for the firmware server, which can't be had here: a small HTTP server on this
 * machine's loopback that answers the app's two actions from catalogue.json and serves the
 * firmware files kept beside it (stubs/server/data).
 */
package firmwareserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class FirmwareServer {
    private final HttpServer server;
    private final JSONArray categories;

    /**
     * Starts serving on 127.0.0.1 at the given port; 0 takes a free one.
     */
    public FirmwareServer(int port) throws IOException, JSONException {
        categories = new JSONObject(new String(read("catalogue.json"), "UTF-8")).getJSONArray("categories");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/GetFirmwareCategory", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    JSONArray list = new JSONArray();
                    for (int i = 0; i < categories.length(); i++) {
                        JSONObject category = new JSONObject(categories.getJSONObject(i).toString());
                        category.remove("firmwares");
                        list.put(category);
                    }
                    reply(exchange, ok("categories", list));
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        });
        server.createContext("/GetFirmwaresByCategoryId", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    reply(exchange, firmwares(queryParameter(exchange, "categoryId")));
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        });
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/files/".length());
                byte[] file = read("files/" + name);
                if (file == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    send(exchange, file);
                }
                exchange.close();
            }
        });
        server.start();
    }

    /**
     * This server's address, ending with "/".
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject firmwares(String categoryId) throws JSONException {
        int id;
        try {
            id = Integer.parseInt(categoryId);
        } catch (NumberFormatException e) {
            return new JSONObject().put("ret", 1).put("err_code", 10008)
                    .put("msg", "categoryId must be a number, not " + categoryId).put("data", new JSONObject());
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (category.getInt("id") != id) {
                continue;
            }
            JSONArray entries = category.getJSONArray("firmwares");
            for (int j = 0; j < entries.length(); j++) {
                JSONObject firmware = new JSONObject(entries.getJSONObject(j).toString());
                firmware.put("abs_file_url", getUrl() + "files/" + firmware.remove("file"));
                firmware.put("wav_file_url", "");
                list.put(firmware);
            }
        }
        return ok("firmwares", list);
    }

    private static JSONObject ok(String name, JSONArray list) throws JSONException {
        return new JSONObject().put("ret", 0).put("err_code", 0).put("msg", "ok")
                .put("data", new JSONObject().put(name, list));
    }

    private static String queryParameter(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals(name)) {
                    return URLDecoder.decode(parts[1], "UTF-8");
                }
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, JSONObject body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, body.toString().getBytes("UTF-8"));
        exchange.close();
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * A file of the catalogue folder, or null when there is none.
     */
    private static byte[] read(String name) throws IOException {
        InputStream in = FirmwareServer.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        in.close();
        return out.toByteArray();
    }
}
