package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Token reading for loops that wait for an end token: input that ends first is an error
 * instead of an endless loop.
 */
public final class FbJsonChecker {
  private FbJsonChecker() {}

  public static JsonToken nextToken(JsonParser jp) throws IOException {
    JsonToken token = jp.nextToken();
    if (token == null) {
      throw new JsonParseException("Unexpected end of input", jp.getCurrentLocation());
    }
    return token;
  }
}
