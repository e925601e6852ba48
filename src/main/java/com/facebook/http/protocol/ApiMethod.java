package com.facebook.http.protocol;

/**
 * One call of the server's API: builds the request from its parameters and reads the result
 * out of the response.
 */
public interface ApiMethod<PARAMS, RESULT> {
  ApiRequest getRequest(PARAMS params) throws Exception;

  RESULT getResponse(PARAMS params, ApiResponse response) throws Exception;
}
