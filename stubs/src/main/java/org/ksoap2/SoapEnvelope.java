/* Stand-in for the ksoap2 library (org.ksoap2): the SOAP envelope, with the body sent (bodyOut)
 * and the body received (bodyIn). Only the members the app calls. */
package org.ksoap2;

public class SoapEnvelope {

    /** SOAP 1.1. */
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyIn;
    public Object bodyOut;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
