package com.facebook.http.protocol;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

/**
 * One API method call inside a batch request; its result is found by its name.
 */
public class BatchOperation {
  private final ApiMethod<Object, Object> method;
  private final Object params;
  private final String name;

  private BatchOperation(ApiMethod<Object, Object> method, Object params, String name) {
    this.method = method;
    this.params = params;
    this.name = name;
  }

  @SuppressWarnings("unchecked")
  public static <PARAMS, RESULT> Builder newBuilder(
      ApiMethod<PARAMS, RESULT> method, @Nullable PARAMS params) {
    return new Builder((ApiMethod<Object, Object>) (ApiMethod<?, ?>) method, params);
  }

  public String getName() {
    return name;
  }

  public ApiMethod<Object, Object> getMethod() {
    return method;
  }

  public Object getParams() {
    return params;
  }

  /** Collects a BatchOperation. */
  public static class Builder {
    private final ApiMethod<Object, Object> method;
    private final Object params;
    private String name;

    Builder(ApiMethod<Object, Object> method, Object params) {
      this.method = method;
      this.params = params;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public BatchOperation build() {
      return new BatchOperation(method, params, name);
    }
  }

  /** How a batch is asked for and how its answer holds the answers of its operations. */
  public interface BatchController {
    void addRequestParams(List<NameValuePair> nvp);

    ProcessedBatchResponse processResponse(
        BatchOperation batchOperation, JsonNode serialized, ApiResponseChecker checker);

    void validateTopLevel(ApiResponseChecker checker, ObjectMapper oc, JsonParser jp)
        throws IOException;
  }

  /** The answer to one operation of a batch: status code, headers and body. */
  public static class ProcessedBatchResponse {
    /** The batch gave no answer for the operation. */
    public static final ProcessedBatchResponse EMPTY =
        new ProcessedBatchResponse(0, ImmutableList.<Header>of(), null);

    private final int code;
    private final List<Header> headers;
    private final String body;

    public ProcessedBatchResponse(int code, List<Header> headers, String body) {
      this.code = code;
      this.headers = headers;
      this.body = body;
    }

    public int getCode() {
      return code;
    }

    public List<Header> getHeaders() {
      return headers;
    }

    public String getBody() {
      return body;
    }
  }
}
