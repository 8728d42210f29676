// Stand-in for an ads SDK's error codes.
package unnamed;

public final class ErrorCodes {
    public static final int INTERNAL_ERROR = 0;

    /** An adapter failure keeps its code; anything else is an internal error. */
    public static int fromThrowable(Throwable throwable) {
        return throwable instanceof AdapterLoadException
                ? ((AdapterLoadException) throwable).errorCode : INTERNAL_ERROR;
    }
}
