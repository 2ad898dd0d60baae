package MelnoVio;

import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the real MIDlet once per test JVM in MicroEmulator's Headless host, with the built JAD
 * whose WWWD address points at an HTTP server of the test's own on localhost.
 */
class MidletRunner {

    /** The body the WWWD server answers with; null answers 500. */
    static volatile String reply;
    /**
     * Request methods in arrival order, added only after any hold is released.
     */
    static final List<String> requests = new Vector<String>();
    /** The URLs the MIDlet asked the phone to open. */
    static final List<String> openedUrls = new Vector<String>();
    /**
     * Guarded by start being synchronized.
     */
    static boolean started;
    /** While set, the WWWD server holds each request until it is counted down. */
    static volatile CountDownLatch hold;

    static void start(String firstReply) throws Exception {
        start(firstReply, 240, 320);
    }

    static synchronized void start(String firstReply, int width, int height) throws Exception {
        // Once per JVM: later calls ignore their reply and size, so a test needing others must run
        // in a JVM of its own.
        if (started) {
            return;
        }
        started = true;
        reply = firstReply;
        // Port 0 takes any free port, which the JAD is then given.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            try {
                if (hold != null) {
                    // Waits at most 10 seconds, then answers anyway.
                    hold.await(10, TimeUnit.SECONDS);
                }
            } catch (InterruptedException ex) {
                throw new RuntimeException(ex);
            }
            requests.add(exchange.getRequestMethod());
            // Read once, so the status and body agree even if reply changes meanwhile.
            String body = reply;
            // -1 tells the server no body follows. Null sends 500, and "" sends 200 with no body.
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null || body.isEmpty() ? -1 : body.length());
            if (body != null && !body.isEmpty()) {
                exchange.getResponseBody().write(body.getBytes("UTF-8"));
            }
            exchange.close();
        });
        server.start();
        // Needs the built JAD. Its WWWD line is pointed at this server.
        String jad = new String(Files.readAllBytes(Paths.get("target/MelnoVio.jad")), "UTF-8")
                .replaceAll("WWWD: .*", "WWWD: http://localhost:" + server.getAddress().getPort() + "/check");
        Path file = Files.createTempFile("MelnoVio", ".jad");
        Files.write(file, jad.getBytes("UTF-8"));
        // The host reports an opened link as a message holding "following URL: ". The rest of the
        // text is recorded.
        Message.addListener((level, title, text, error) -> {
            String prefix = "following URL: ";
            if (text != null && text.contains(prefix)) {
                openedUrls.add(text.substring(text.indexOf(prefix) + prefix.length()).trim());
            }
        });
        // The in-memory record store starts empty in each JVM. The system class loader lets the
        // tests share the MIDlet's static fields.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--resizableDevice", "" + width, "" + height,
                "--propertiesjad", file.toString(), "MelnoVio.ApplicationMidlet"});
        await("the loading screen with the prompt", MidletRunner::promptShown);
    }

    /** Whether the current screen is a loading screen that goes on to the sound prompt. */
    static boolean promptShown() {
        return current() instanceof LoadingCanvas && ((LoadingCanvas) current()).flag;
    }

    static Displayable current() {
        return ApplicationMidlet.display == null ? null : ApplicationMidlet.display.getCurrent();
    }

    static void await(String what, BooleanSupplier state) {
        // Gives up after 20 seconds, polling every 20 ms.
        long deadline = System.currentTimeMillis() + 20000;
        while (!state.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /** A value of the built JAD. */
    static String jad(String key) throws Exception {
        for (String line : Files.readAllLines(Paths.get("target/MelnoVio.jad"))) {
            if (line.startsWith(key + ": ")) {
                // + 2 skips the ": " after the key.
                return line.substring(key.length() + 2);
            }
        }
        return null;
    }

    /** An image of the screen's size to paint on: a fault in a screen throws from its paint. */
    static Graphics screen() {
        // Always 240x320, whatever size start was given.
        return Image.createImage(240, 320).getGraphics();
    }

    /** Waits for the sound prompt on the current loading screen and answers it with the key. */
    static MainCanvas answerSoundPrompt(int softKey) {
        // The key is sent only once MainCanvasApperTime reaches 5, not as soon as the prompt
        // shows.
        await("the sound prompt", () -> promptShown() && ((LoadingCanvas) current()).MainCanvasApperTime >= 5);
        ((LoadingCanvas) current()).keyPressed(softKey);
        await("the main menu", () -> current() == ApplicationMidlet.midlet.Mc);
        return ApplicationMidlet.midlet.Mc;
    }
}
