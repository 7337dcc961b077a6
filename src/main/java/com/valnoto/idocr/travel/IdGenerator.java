package com.valnoto.idocr.travel;

public class IdGenerator {

    /**
     * A new read id: the time (yyMMddHHmmss) followed by 6 random characters.
     */
    public static String generate() {
        return TimeFormatter.format(System.currentTimeMillis()).substring(2) + ByteUtil.randomString(6);
    }
}
