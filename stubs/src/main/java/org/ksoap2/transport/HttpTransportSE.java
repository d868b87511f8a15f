/* Stand-in for the ksoap2 library (org.ksoap2.transport): one SOAP 1.1 call over HTTP
 * (HttpURLConnection): POSTs the envelope as text/xml with the SOAPAction header and reads the
 * answer into the envelope's bodyIn. With debug on, the request and response texts are kept in
 * requestDump and responseDump. Only the members the app calls. */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {

    public boolean debug;
    public String requestDump;
    public String responseDump;

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * The envelope must be a SoapSerializationEnvelope, the one kind this stand-in writes.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws HttpResponseException, IOException, XmlPullParserException {
        SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        StringWriter writer = new StringWriter();
        XmlSerializer serializer = factory.newSerializer();
        serializer.setOutput(writer);
        env.write(serializer);
        byte[] request = writer.toString().getBytes(StandardCharsets.UTF_8);
        requestDump = debug ? writer.toString() : null;

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            conn.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request);
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            byte[] response = readAll(in);
            responseDump = debug ? new String(response, StandardCharsets.UTF_8) : null;
            // A SOAP fault comes with status 500 and is read from the envelope.
            if (status != HttpURLConnection.HTTP_OK
                    && (status != HttpURLConnection.HTTP_INTERNAL_ERROR || response.length == 0)) {
                throw new HttpResponseException("HTTP request failed, HTTP status: " + status, status);
            }
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(response), null);
            env.parse(parser);
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in == null) {
            return bytes.toByteArray();
        }
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toByteArray();
    }
}
