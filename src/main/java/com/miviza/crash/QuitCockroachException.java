package com.miviza.crash;

/**
 * Package-private, so only code in com.miviza.crash can create it. It is unchecked, so no throws
 * clause is needed.
 */
final class QuitCockroachException extends RuntimeException {

    public QuitCockroachException(String message) {
        super(message);
    }
}
