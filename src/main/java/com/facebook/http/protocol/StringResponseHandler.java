package com.facebook.http.protocol;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * Reads a response body as a string after checking it for an API error; keeps the response
 * so that its headers can be read afterwards.
 */
public class StringResponseHandler implements ResponseHandler<String> {
  private final ApiResponseChecker checker;
  private HttpResponse response;

  public StringResponseHandler(ApiResponseChecker checker) {
    this.checker = checker;
  }

  @Override
  public String handleResponse(HttpResponse response) throws IOException {
    this.response = response;
    String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity());
    checker.checkResponse(
        response.getStatusLine().getStatusCode(),
        response.getStatusLine().getReasonPhrase(),
        body);
    return body;
  }

  /** The response last handled. */
  public HttpResponse getResponse() {
    return response;
  }
}
