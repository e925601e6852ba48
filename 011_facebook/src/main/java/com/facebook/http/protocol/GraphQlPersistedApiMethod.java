/*
 * An ApiMethod that can also build a persisted request and is told whether that request succeeded.
 */
package com.facebook.http.protocol;

import javax.annotation.Nullable;

public interface GraphQlPersistedApiMethod<PARAM, RESULT> extends ApiMethod<PARAM, RESULT> {
  ApiRequest getPersistedRequest(@Nullable PARAM params);
  void onPersistedQueryResult(@Nullable PARAM params, boolean success);
}
