/*
 * Tests the category and firmware loaders and ApiClient against one-off loopback HTTP servers or
 * the stopped shared server. Both callbacks write a single line into a one-slot queue, "ok" plus a
 * count on success or the error code and message on failure, and result waits up to 10 s for it.
 * replying also repoints the static ApiClient.serverUrl, so the loaders in a test hit that server.
 */
package com.beltaren.drong.listener.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.beltaren.drong.AppTestSupport;
import com.beltaren.drong.listener.CategoryCallback;
import com.beltaren.drong.listener.FirmwareCallback;
import com.beltaren.drong.model.Category;
import com.beltaren.drong.model.Firmware;
import com.beltaren.utils.database.DatabaseHelper;
import com.beltaren.utils.web.ApiClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class LoadersTest extends AppTestSupport {
    /**
     * Capacity 1: add throws IllegalStateException if a second result arrives before the first is
     * taken.
     */
    private final BlockingQueue<String> results = new ArrayBlockingQueue<>(1);

    private final CategoryCallback categories = new CategoryCallback() {
        @Override
        public void onSuccess(List<Category> categoryList) {
            results.add("ok " + categoryList.size());
        }

        @Override
        public void onError(int errCode, String msg) {
            results.add(errCode + " " + msg);
        }
    };

    private final FirmwareCallback firmwares = new FirmwareCallback() {
        @Override
        public void onSuccess(List<Firmware> firmwareList) {
            results.add("ok " + firmwareList.size());
        }

        @Override
        public void onError(int errCode, String msg) {
            results.add(errCode + " " + msg);
        }
    };

    /** Points ApiClient at a server that answers every request with the given body. */
    private HttpServer replying(final String body) throws IOException {
        HttpServer reply = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        reply.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Content length is the UTF-8 byte count, not the character count, so non-ASCII
                // bodies are sized correctly.
                byte[] bytes = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        reply.start();
        // Port 0 lets the OS pick a free port, which is read back here; the URL ends in a slash
        // because request paths are appended to it.
        ApiClient.serverUrl = "http://127.0.0.1:" + reply.getAddress().getPort() + "/";
        return reply;
    }

    private String result() throws InterruptedException {
        // poll returns null after 10 s, so a callback that never fires fails the assert instead of
        // hanging.
        return results.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void aReplyThatIsNotRetZeroPassesTheServersCodeAndMessage() throws Exception {
        // A ret other than 0 passes the server's err_code and msg through unchanged.
        HttpServer reply = replying("{\"ret\":1,\"err_code\":10008,\"msg\":\"categoryId missing\"}");
        new CategoryLoaderImpl().loadCategories(categories);
        assertEquals("10008 categoryId missing", result());
        reply.stop(0);
    }

    @Test
    public void aMalformedReplyIsError40002() throws Exception {
        // The firmware object carries only an id, so parsing fails and the loader reports 40002.
        HttpServer reply = replying("{\"ret\":0,\"err_code\":0,\"msg\":\"ok\",\"data\":{\"firmwares\":[{\"id\":1}]}}");
        new FirmwareLoaderImpl().loadFirmwares(app, 1, firmwares);
        assertTrue(result().startsWith("40002 "));
        reply.stop(0);
    }

    @Test
    public void aFailedConnectionIsError40002WithItsMessage() throws Exception {
        server.stop();
        new CategoryLoaderImpl().loadCategories(categories);
        // A refused connection is also 40002, with a message naming GetFirmwareCategory and the
        // connection exception.
        assertTrue(result().matches("40002 GetFirmwareCategory failed: .*Connect.*"));
    }

    @Test
    public void aNon2xxReplyIsAFailure() throws Exception {
        // A null second argument is accepted, and the path is resolved against the shared server,
        // which lacks this file.
        ApiClient.request("files/absent.abs", null, new ApiClient.Callback() {
            @Override
            public void onSuccess(Object result) {
                results.add("ok");
            }

            @Override
            public void onFailure(Exception e) {
                results.add(e.getMessage());
            }
        });
        // Non-2xx replies become an IOException naming the status and path, wrapped in "<path>
        // failed: ".
        assertEquals("files/absent.abs failed: java.io.IOException: HTTP 404 from files/absent.abs", result());
    }

    @Test
    public void anEmptyFirmwareListKeepsTheCachedRows() throws Exception {
        // The cached row never gets an id, so it keeps the Firmware default.
        Firmware cached = new Firmware();
        cached.setVersion("v");
        cached.setLog("");
        cached.setWavFileUrl("");
        cached.setAbsFileUrl("");
        cached.setUpdateDate("");
        cached.setTitle("");
        cached.setRemark("");
        DatabaseHelper.getInstance(app).replaceRecords("Firmware_Info", Collections.singletonList(cached));
        new FirmwareLoaderImpl().loadFirmwares(app, 42, firmwares);
        // Category 42 yields an empty list, which still counts as success, while the one cached
        // row stays in the table.
        assertEquals("ok 0", result());
        Cursor cursor = DatabaseHelper.getInstance(app).queryTable("Firmware_Info");
        assertEquals(1, cursor.getCount());
        cursor.close();
    }
}
