package com.facebook.http.protocol;

import javax.annotation.Nullable;

/**
 * Both methods accept null params, as their annotations declare.
 */
public interface GraphQlPersistedApiMethod<PARAM, RESULT> extends ApiMethod<PARAM, RESULT> {
  void setPersisted(@Nullable PARAM params, boolean persisted);
  ApiRequest createRequest(@Nullable PARAM params);
}
