/*
 * Holds a shipment tracking result and its list of traces, each pairing an accept time with a
 * station text.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class ExpressDetail implements Serializable {
    /**
     * These field names keep their capital first letters. Renaming one changes the name under
     * which Java serialization records that field.
     */
    public String EBusinessID;
    public String LogisticCode;
    public String ShipperCode;
    public boolean Success;
    public String OrderCode;
    public String Reason;
    public String State;
    public String shipping_name;
    public List<Trace> Traces;

    public static class Trace implements Serializable {
        public String AcceptTime;
        public String AcceptStation;
    }
}
