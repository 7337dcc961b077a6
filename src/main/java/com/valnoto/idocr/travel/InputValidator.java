package com.valnoto.idocr.travel;

public class InputValidator {

    public static boolean isDigits(String s) {
        return s != null && s.matches("[0-9]+");
    }

    /**
     * Letters and digits only, 5 to 20 characters.
     */
    public static boolean isValidDocumentNumber(String s) {
        return s != null && s.matches("[A-Za-z0-9]{5,20}");
    }
}
