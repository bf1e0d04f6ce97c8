/*
 * Holds an integer result code: 207 from the Throwable constructor, 0 from the empty one; messages
 * are discarded.
 */
package app.crash;

public final class StatusCode {
    public final int code;
    public StatusCode(int code) {this.code = code;}

    public StatusCode(Throwable e) {this.code = 207;
        e.getMessage();
    }

    public StatusCode(int code, String message) {this.code = code;}

    public StatusCode() {this.code = 0;}


}
