// Stand-in for an ads SDK's server error.
package unnamed;

public class ServerErrorException extends Exception {
    public final int errorCode;

    public ServerErrorException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
