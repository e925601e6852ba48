package com.facebook.http.protocol;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * The server's answer to an ApiRequest, as its method reads it.
 */
public class ApiResponse {
  private final ApiRequest request;
  private final int statusCode;
  private final String body;
  private final ObjectMapper objectMapper;
  private final ApiResponseChecker checker;
  private JsonNode responseNode;

  public ApiResponse(
      ApiRequest request,
      int statusCode,
      String body,
      ObjectMapper objectMapper,
      ApiResponseChecker checker) {
    this.request = request;
    this.statusCode = statusCode;
    this.body = body;
    this.objectMapper = objectMapper;
    this.checker = checker;
  }

  public ApiRequest getRequest() {
    return request;
  }

  public int getStatusCode() {
    return statusCode;
  }

  /** The body as the server sent it. */
  public String getResponseString() {
    return body;
  }

  /** The body as a JSON tree. */
  public synchronized JsonNode getResponseNode() {
    if (responseNode == null) {
      try {
        responseNode = objectMapper.readTree(body);
      } catch (IOException e) {
        throw new IllegalStateException("Response of " + request.getName() + " is no JSON", e);
      }
    }
    return responseNode;
  }

  /** A streaming parser over the body, for responses too large to hold as a tree. */
  public JsonParser getBody() {
    try {
      return objectMapper.getFactory().createParser(body);
    } catch (IOException e) {
      throw new IllegalStateException("Response of " + request.getName() + " is no JSON", e);
    }
  }

  /** Throws ApiException if the server answered with an error. */
  public void checkResponse() {
    checker.checkResponse(statusCode, null, body);
  }
}
