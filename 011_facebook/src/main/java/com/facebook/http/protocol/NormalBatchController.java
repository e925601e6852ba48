/*
 * Parses the plain batch response format, a JSON array in which each element carries a code, a
 * body and optional headers. validateTopLevel must see the parser positioned on the array start
 * before entries are read; processResponse then turns one element into a ProcessedBatchResponse
 * after running it past the response checker. No extra request parameters are added.
 * StreamingBatchController delegates its per-entry parsing here.
 */
package com.facebook.http.protocol;

import com.facebook.common.util.JSONUtil;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.NullNode;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;

/**
 * Handle batches the normal way where each response in the batch contains
 * a code and body in a JSONArray
 */
public class NormalBatchController implements BatchOperation.BatchController {

  @Override
  public void addRequestParams(List<NameValuePair> nvp) {}

  @Override
  public BatchOperation.ProcessedBatchResponse processResponse(
      BatchOperation batchOperation,
      JsonNode serialized,
      ApiResponseChecker checker) {
    // A JSON null entry maps to the shared EMPTY response without consulting the checker.
    if (serialized instanceof NullNode) {
      return BatchOperation.ProcessedBatchResponse.EMPTY;
    } else {
      List<Header> headers = parseHeaders(serialized.get("headers"));
      int code = JSONUtil.getInt(serialized.get("code"));
      String body = JSONUtil.getString(serialized.get("body"));
      // The checker sees the code and body before a response object is built, and it receives no
      // headers.
      checker.checkResponse(code, null, body);
      return new BatchOperation.ProcessedBatchResponse(code, headers, body);
    }
  }

  @Override
  public void validateTopLevel(
      ApiResponseChecker checker,
      ObjectMapper oc,
      JsonParser jp)
      throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_ARRAY) {
      // The unexpected payload is handed to checkTopLevelResponse first; if that returns normally,
      // the JsonMappingException below is thrown.
      checker.checkTopLevelResponse(oc.readTree(jp));
      throw new JsonMappingException("Normal batch request must return an array");
    }
  }


  /**
   * A missing headers node gives an empty list; otherwise each array element becomes one header,
   * so [{"name":"ETag","value":"x"}] yields a single ETag: x header.
   */
  private List<Header> parseHeaders(JsonNode responseHeaders) {
    List<Header> headers = Lists.newArrayList();
    if (responseHeaders != null) {
      for (int i = 0; i < responseHeaders.size(); i++) {
        JsonNode header = responseHeaders.get(i);
        String name = JSONUtil.getString(header.get("name"));
        String val = JSONUtil.getString(header.get("value"));
        headers.add(new BasicHeader(name, val));
      }
    }
    return headers;
  }
}
