package com.facebook.http.protocol;

/**
 * How the body of an API response is handed to the method: as a parsed JSON tree, as a
 * streaming JSON parser, or as a string.
 */
public enum ApiResponseType {
  JSON,
  JSONPARSER,
  STRING
}
