package com.valnoto.idocr.sdk.bean;

/**
 * Outcome of one card read. reqId is the id under which the service keeps the read data; the
 * caller asks the service for the verified result with it. travelInfo is set only when the
 * travel-document read returned the holder's data.
 */
public class EidlinkResult {
    public String reqId;
    public TravelIdentityBean travelInfo;

    public EidlinkResult(String reqId) {
        this.reqId = reqId;
    }

    public EidlinkResult(String reqId, TravelIdentityBean travelInfo) {
        this.reqId = reqId;
        this.travelInfo = travelInfo;
    }

    @Override
    public String toString() {
        return "EidlinkResult{" +
                "reqId='" + reqId + '\'' +
                ", travelInfo=" + travelInfo +
                '}';
    }
}
