/*
 * Parses the streaming batch format, in which the response is one JSON object keyed by operation
 * name. It adds flush=1 to the request, requires the parser to sit on an object start, then looks
 * up each operation's entry by name and hands it to NormalBatchController, so both formats yield
 * the same ProcessedBatchResponse.
 */
package com.facebook.http.protocol;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Handle batches the streaming way where the response is an object
 * keyed by operation name. All operations must be named.
 */
public class StreamingBatchController implements BatchOperation.BatchController {

  private final NormalBatchController normalController;

  public StreamingBatchController(NormalBatchController normalController) {
    this.normalController = normalController;
  }

  @Override
  public void addRequestParams(List<NameValuePair> nvp) {
    nvp.add(new BasicNameValuePair("flush", "1"));
  }

  @Override
  public BatchOperation.ProcessedBatchResponse processResponse(
      BatchOperation batchOperation,
      JsonNode serialized,
      ApiResponseChecker checker) {
    // An unnamed operation fails here with a NullPointerException, since there is no key to look
    // it up by.
    Preconditions.checkNotNull(batchOperation.getName(),
        "All operations in a streaming batch must be named");
    // For a response {"a":{...},"b":null}, operation b gets a NullNode, which the normal
    // controller turns into EMPTY.
    JsonNode response = serialized.get(batchOperation.getName());
    return normalController.processResponse(batchOperation, response, checker);
  }

  @Override
  public void validateTopLevel(
      ApiResponseChecker checker,
      ObjectMapper oc,
      JsonParser jp)
      throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // As in the normal controller, the checker sees the wrong-shaped payload before the mapping
      // exception is raised.
      checker.checkTopLevelResponse(oc.readTree(jp));
      throw new JsonMappingException("Streaming batch request must return an object");
    }
  }
}
