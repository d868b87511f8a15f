/* Stand-in for the ksoap2 library (org.ksoap2.transport): an HTTP status other than a SOAP
 * answer. Only the members the app calls. */
package org.ksoap2.transport;

import java.io.IOException;

public class HttpResponseException extends IOException {

    private final int statusCode;

    public HttpResponseException(String detailMessage, int statusCode) {
        super(detailMessage);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
