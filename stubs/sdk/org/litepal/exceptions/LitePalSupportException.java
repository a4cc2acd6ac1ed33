// Stand-in for LitePal's org.litepal.exceptions.LitePalSupportException (LitePal is not served for
// this build): the unchecked error the stand-in LitePal throws when a database call fails.
package org.litepal.exceptions;

public class LitePalSupportException extends RuntimeException {

    public LitePalSupportException(String message) {
        super(message);
    }

    public LitePalSupportException(String message, Throwable cause) {
        super(message, cause);
    }
}
