// Stand-in for an ads SDK's settable result.
package unnamed;

public class ResultHolder {
    public Object value;
    public Throwable exception;

    public void set(Object value) {
        this.value = value;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
