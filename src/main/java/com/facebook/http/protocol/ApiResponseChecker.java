package com.facebook.http.protocol;

import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Finds the error in an API response: a JSON body carrying an "error" object (or the older
 * "error_code" / "error_msg" fields), or a failing status code.
 */
@Singleton
public class ApiResponseChecker {
  private final ObjectMapper objectMapper;

  @Inject
  public ApiResponseChecker(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  public static ApiResponseChecker getInstance(InjectorLike injector) {
    return injector.getInstance(ApiResponseChecker.class);
  }

  /** Throws ApiException if the response is an error. */
  public void checkResponse(int statusCode, @Nullable String reasonPhrase, @Nullable String body) {
    JsonNode node = null;
    if (body != null && !body.isEmpty()) {
      try {
        node = objectMapper.readTree(body);
      } catch (IOException e) {
        node = null;
      }
    }
    if (node != null) {
      checkTopLevelResponse(node);
    }
    if (statusCode >= 400) {
      throw new ApiException(new ApiErrorResult(
          statusCode, reasonPhrase != null ? reasonPhrase : "HTTP " + statusCode, body));
    }
  }

  /** Throws ApiException if the parsed response holds an error. */
  public void checkTopLevelResponse(JsonNode node) {
    if (node == null || !node.isObject()) {
      return;
    }
    JsonNode error = node.get("error");
    if (error != null && error.isObject()) {
      throw new ApiException(new ApiErrorResult(
          error.path("code").asInt(), error.path("message").asText(), error.toString()));
    }
    if (node.has("error_code")) {
      throw new ApiException(new ApiErrorResult(
          node.path("error_code").asInt(), node.path("error_msg").asText(), node.toString()));
    }
  }
}
