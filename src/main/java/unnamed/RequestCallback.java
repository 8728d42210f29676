/*
 * On success, hands its request type and target listener to the MessageHandler that the result
 * carries; a result of any other type fails the cast. Failures are ignored.
 */
package unnamed;

public final class RequestCallback implements ResultCallback {
  public final String requestType;
  public final MessageListener target;

  public RequestCallback(RequestOwner owner, String requestType, MessageListener target) {
    this.requestType = requestType;
    this.target = target;
  }

  @Override
  public final void onSuccess(Object obj) {
    ((MessageHandler) obj).handle(this.requestType, this.target);
  }

  @Override
  public final void onFailure(Throwable throwable) {}
}
