/*
 * Turns an HTTP response into a JSON tree. The whole body is read as a string and passed, with the
 * status code and reason phrase, to the API response checker, and it is parsed only after that
 * check returns.
 */
package com.facebook.http.protocol;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * Reads a response body as a JSON tree after checking it for an API error.
 */
public class JsonResponseHandler implements ResponseHandler<JsonNode> {
  private final ObjectMapper objectMapper;
  private final ApiResponseChecker checker;

  public JsonResponseHandler(ObjectMapper objectMapper, ApiResponseChecker checker) {
    this.objectMapper = objectMapper;
    this.checker = checker;
  }

  @Override
  public JsonNode handleResponse(HttpResponse response) throws IOException {
    // A response without an entity is read as the empty string, so the checker still gets a body
    // to look at.
    String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity());
    checker.checkResponse(
        response.getStatusLine().getStatusCode(),
        response.getStatusLine().getReasonPhrase(),
        body);
    return objectMapper.readTree(body);
  }
}
