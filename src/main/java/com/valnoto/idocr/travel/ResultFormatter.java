package com.valnoto.idocr.travel;

/**
 * Records the result of the current read. getStatus is that result's code, 0 while none is
 * recorded; reset clears it for the next read.
 */
public class ResultFormatter {
    private static ResultFormatter instance;
    private int status;
    private String type;
    private long time;

    public static synchronized ResultFormatter getInstance() {
        if (instance == null) {
            instance = new ResultFormatter();
        }
        return instance;
    }

    public synchronized int getStatus() {
        return status;
    }

    public synchronized void record(int code, String type) {
        this.status = code;
        this.type = type;
        this.time = System.currentTimeMillis();
    }

    /**
     * Records the result and returns it as text, for example "code=999,type=1,time=20240101120000".
     */
    public synchronized String format(int code, String type) {
        record(code, type);
        return "code=" + code + ",type=" + type + ",time=" + TimeFormatter.format(time);
    }

    /**
     * The card's answer as hex.
     */
    public String format(byte[] cardData) {
        return ByteUtil.toHex(cardData);
    }

    /**
     * Reads a hex-coded status text: "303030303030" gives "000000".
     */
    public String decode(String hex) {
        return ByteUtil.hexToString(hex);
    }

    public synchronized void reset() {
        status = 0;
        type = null;
        time = 0;
    }
}
