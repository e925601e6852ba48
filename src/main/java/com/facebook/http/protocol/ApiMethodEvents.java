package com.facebook.http.protocol;

/**
 * An {@link ApiMethod} that wants to hear about its own calls: the method runner tells it before
 * the request goes out, after its response is parsed, when the call fails and when the call is
 * stopped (cancelled) before it ends.
 */
public interface ApiMethodEvents<PARAMS> {
  void onBeforeCall(PARAMS params);

  void onAfterCall(PARAMS params);

  void onCallFailed(PARAMS params, Exception exception);

  void onCallStopped(PARAMS params);
}
