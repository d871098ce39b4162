package com.beltaren.drong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.beltaren.utils.FileUtils;
import com.beltaren.utils.database.DatabaseHelper;
import com.beltaren.utils.web.ApiClient;

import firmwareserver.FirmwareServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Each test starts as a new process of the app would: the stand-in firmware server runs on a free
 * loopback port, ApiClient points at it, and the database is opened anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected FirmwareServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new FirmwareServer(0);
        // serverUrl is static, so each test points it at its own server.
        ApiClient.serverUrl = server.getUrl();
        app = RuntimeEnvironment.getApplication();
        // Static fields outlive the test that set them. Clearing both makes the next use open the
        // database anew.
        for (String name : new String[]{"instance", "database"}) {
            Field field = DatabaseHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main thread's due work until done holds, for at most 10 s.
     */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 500 turns of 20 ms give 10 s, running the main thread's due work on each turn. On
        // timeout the assertion below fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Writes a file into the app's folder, as a finished download leaves it. */
    protected static File downloaded(String name, byte[] content) throws IOException {
        File file = new File(FileUtils.appPath + name);
        // Creates the app's folder when it does not exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    protected static void passTime(long millis) {
        // Advances the main looper's clock and runs every task that falls due meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Serves body once: its first half at once, the rest when release opens. Gives the URL, whose
     * file an earlier test may have left in the app's folder.
     */
    protected static String serveInTwoHalves(final byte[] body, final CountDownLatch release) throws IOException {
        // Removes an earlier copy, so the row starts in its download state.
        new File(FileUtils.appPath + "halves.abs").delete();
        // Loopback only, on a free port, with a backlog of one connection.
        final ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket socket = listener.accept(); OutputStream out = socket.getOutputStream()) {
                    // Content-Length gives the full size, so the client keeps waiting for the
                    // second half.
                    out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes("UTF-8"));
                    // A body of 10 bytes goes out as 5 then 5; one of 11 bytes goes out as 5 then
                    // 6.
                    out.write(body, 0, body.length / 2);
                    out.flush();
                    // Holds the download mid-way until the test counts release down.
                    release.await();
                    out.write(body, body.length / 2, body.length - body.length / 2);
                } catch (IOException | InterruptedException ignored) {
                } finally {
                    try {
                        // Closed after the first connection, so the body is served only once.
                        listener.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }).start();
        // The file name matches the one deleted above, so the download is saved under it.
        return "http://127.0.0.1:" + listener.getLocalPort() + "/files/halves.abs";
    }
}
