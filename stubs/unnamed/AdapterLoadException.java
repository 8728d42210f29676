// Stand-in for an ads SDK's adapter load failure.
package unnamed;

public class AdapterLoadException extends Exception {
    public final int errorCode;

    public AdapterLoadException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
