/* Stand-in for the ksoap2 library (org.ksoap2.serialization): writes the SoapObject in bodyOut as
 * a SOAP 1.1 envelope (with dotNet, the parameters take the method's namespace, as .asmx services
 * expect) and reads a response envelope into bodyIn: a SoapObject of the response element, each
 * child a property (text, or a nested SoapObject). Only the members the app calls. */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The first property of the response element (by SOAP custom the result), or null.
     */
    public Object getResponse() {
        if (!(bodyIn instanceof SoapObject) || ((SoapObject) bodyIn).getPropertyCount() == 0) {
            return null;
        }
        return ((SoapObject) bodyIn).getProperty(0);
    }

    public void write(XmlSerializer xs) throws IOException {
        xs.startDocument("UTF-8", null);
        xs.setPrefix("v", ENV);
        xs.startTag(ENV, "Envelope");
        xs.startTag(ENV, "Header");
        xs.endTag(ENV, "Header");
        xs.startTag(ENV, "Body");
        writeObject(xs, (SoapObject) bodyOut);
        xs.endTag(ENV, "Body");
        xs.endTag(ENV, "Envelope");
        xs.endDocument();
    }

    private void writeObject(XmlSerializer xs, SoapObject obj) throws IOException {
        String ns = obj.getNamespace() == null ? "" : obj.getNamespace();
        if (dotNet) {
            xs.setPrefix("", ns);
        }
        xs.startTag(ns, obj.getName());
        String childNs = dotNet ? ns : "";
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            Object value = obj.getProperty(i);
            if (value instanceof SoapObject) {
                writeObject(xs, (SoapObject) value);
            } else {
                xs.startTag(childNs, obj.getPropertyName(i));
                if (value != null) {
                    xs.text(value.toString());
                }
                xs.endTag(childNs, obj.getPropertyName(i));
            }
        }
        xs.endTag(ns, obj.getName());
    }

    /**
     * Reads the envelope; a SOAP Fault in the body is thrown as an IOException with its
     * faultstring. The parser must process namespaces.
     */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        int event = parser.getEventType();
        while (!(event == XmlPullParser.START_TAG && "Body".equals(parser.getName()) && ENV.equals(parser.getNamespace()))) {
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no SOAP Body in the response");
            }
            event = parser.next();
        }
        bodyIn = null;
        if (parser.nextTag() != XmlPullParser.START_TAG) {
            return;
        }
        String namespace = parser.getNamespace();
        String name = parser.getName();
        boolean fault = "Fault".equals(name) && ENV.equals(namespace);
        Object element = readElement(parser);
        SoapObject body = element instanceof SoapObject ? (SoapObject) element : new SoapObject(namespace, name);
        if (fault) {
            throw new IOException("SOAP fault: " + body.getProperty("faultstring"));
        }
        bodyIn = body;
    }

    /**
     * Reads the element at the current start tag up to its end tag: a SoapObject when it has
     * child elements, else its text.
     */
    private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject obj = null;
        String namespace = parser.getNamespace();
        String name = parser.getName();
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (obj == null) {
                    obj = new SoapObject(namespace, name);
                }
                String childName = parser.getName();
                obj.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return obj != null ? obj : text.toString();
    }
}
