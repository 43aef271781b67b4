// Stand-in for the studio host's exception for known failures: its message is what the user is shown.
package com.cloudsoftcorp.util.exception;

public class KnownRuntimeException extends RuntimeException {

    public KnownRuntimeException(String message) {
        super(message);
    }
}
