/*
 * Sends one POST with no body to the address that ConfigValue.WwwPath holds and returns the whole
 * reply as a string decoded with the platform's default encoding. Callers share one instance,
 * which instanse creates on first use.
 */
package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Posts to the WWWD address and returns the reply's body.
 */
public class HTTPPost {

    private static HTTPPost instance;

    public static HTTPPost instanse() {
        if (instance == null) {
            instance = new HTTPPost();
        }
        return instance;
    }

    public String HttpByPost() throws IOException {
        HttpConnection hc = (HttpConnection) Connector.open(ConfigValue.WwwPath);
        try {
            hc.setRequestMethod(HttpConnection.POST);
            InputStream in = hc.openInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int b;
            // Reads one byte at a time until the stream ends, so the reply is only complete once
            // the server closes it.
            while ((b = in.read()) != -1) {
                body.write(b);
            }
            in.close();
            return new String(body.toByteArray());
        } finally {
            // The finally block closes the connection even when the read throws, and the
            // IOException still reaches the caller.
            hc.close();
        }
    }
}
