/*
 * Collects API method calls into a batch and sends them as one POST through the single method
 * runner. Each call's request becomes one JSON entry of the "batch" parameter. The answer is read
 * into one tree after the controller checks its top level. Each operation's part is then handed
 * back to its own method as an ApiResponse. Results live in the batch, keyed by operation name,
 * and are there only after execute has run.
 */
package com.facebook.http.protocol;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Provider;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends several API method calls as one batch request: a POST to the API's base whose "batch"
 * parameter lists each call (method, relative_url, body, name) as JSON. The answer holds one
 * answer per call, which each call's method reads as if it had been sent alone.
 */
public class MethodBatcherImpl implements MethodBatcher {
  /**
   * Read on each execute; when it gives true, include_headers=false is sent with the batch.
   */
  private final Provider<Boolean> isNoHeadersBatchResponseEnabled;
  private final SingleMethodRunnerImpl singleMethodRunner;
  private final ObjectMapper objectMapper;
  private final ApiResponseChecker responseChecker;
  private final BatchControllerRegistry controllerRegistry;

  /**
   * The HTTP configs, the viewer, the profiling switches and the processor are those of the
   * single method runner, which sends the batch request.
   */
  public MethodBatcherImpl(
      Provider<PlatformAppHttpConfig> httpConfigProvider,
      PlatformAppHttpConfig productionHttpConfig,
      PlatformAppHttpConfig bootstrapHttpConfig,
      FbHttpRequestProcessor requestProcessor,
      Provider<String> loggedInUserIdProvider,
      Provider<ViewerContext> viewerContextProvider,
      Provider<Boolean> isPhpProfilingEnabled,
      Provider<Boolean> isTeakProfilingEnabled,
      Provider<Boolean> isWirehogProfilingEnabled,
      Provider<Boolean> isFbTracingEnabled,
      Provider<Boolean> isRedirectToSandboxEnabled,
      Provider<Boolean> isNoHeadersBatchResponseEnabled,
      SingleMethodRunnerImpl singleMethodRunner,
      JsonFactory jsonFactory,
      ObjectMapper objectMapper,
      ApiResponseChecker responseChecker,
      ApiRequestUtils apiRequestUtils,
      BatchControllerRegistry controllerRegistry) {
    this.isNoHeadersBatchResponseEnabled = isNoHeadersBatchResponseEnabled;
    this.singleMethodRunner = singleMethodRunner;
    this.objectMapper = objectMapper;
    this.responseChecker = responseChecker;
    this.controllerRegistry = controllerRegistry;
  }

  @Override
  public ApiMethodRunner.Batch newBatch() {
    return new BatchImpl();
  }

  /**
   * Operations keep the order they were added in, and answers are matched to them by that same
   * order.
   */
  private class BatchImpl implements ApiMethodRunner.Batch {
    private final List<BatchOperation> operations = Lists.newArrayList();
    /**
     * Filled by execute; a name not yet executed, or whose answer was EMPTY, reads as null.
     */
    private final Map<String, Object> results = new HashMap<>();

    @Override
    public void addOperation(BatchOperation operation) {
      operations.add(operation);
    }

    @Override
    public Object getResult(String operationName) {
      return results.get(operationName);
    }

    @Override
    public void execute(
        String requestName,
        @Nullable CallerContext callerContext,
        @Nullable ApiMethodRunnerParams runnerParams)
        throws Exception {
      // An empty batch sends no request and leaves earlier results in place.
      if (operations.isEmpty()) {
        return;
      }
      // The normal controller is always used here, so the answer is read as an array with one
      // entry per operation.
      final BatchOperation.BatchController controller = controllerRegistry.getController(false);
      final List<ApiRequest> requests = Lists.newArrayList();
      ArrayNode batch = objectMapper.createArrayNode();
      for (BatchOperation operation : operations) {
        // Each request is kept so that its operation's answer can later be wrapped with it.
        ApiRequest request = operation.getMethod().getRequest(operation.getParams());
        requests.add(request);
        ObjectNode entry = batch.addObject();
        String method = request.getMethod().toUpperCase();
        String encoded = URLEncodedUtils.format(request.getParameters(), "UTF-8");
        entry.put("method", method);
        // A POST entry carries its form-encoded parameters as body. Other methods append them to
        // relative_url, so "me/friends" with limit=5 becomes "me/friends?limit=5". With no
        // parameters, no "?" is added.
        if ("POST".equals(method)) {
          entry.put("relative_url", request.getRelativeUri());
          entry.put("body", encoded);
        } else {
          entry.put("relative_url",
              encoded.isEmpty() ? request.getRelativeUri() : request.getRelativeUri() + "?" + encoded);
        }
        if (operation.getName() != null) {
          entry.put("name", operation.getName());
        }
      }
      List<NameValuePair> parameters = Lists.newArrayList();
      parameters.add(new BasicNameValuePair("batch", objectMapper.writeValueAsString(batch)));
      Boolean noHeaders = isNoHeadersBatchResponseEnabled.get();
      if (noHeaders != null && noHeaders) {
        parameters.add(new BasicNameValuePair("include_headers", "false"));
      }
      controller.addRequestParams(parameters);
      // The empty relative URI sends the batch to the API's base itself.
      final ApiRequest batchRequest =
          new ApiRequest(requestName, "POST", "", parameters, ApiResponseType.JSONPARSER);

      // The wrapper method first moves the raw parser to its first token and lets the controller
      // check the top level. Only then does it read the rest into one tree.
      JsonNode answers = singleMethodRunner.run(new ApiMethod<Void, JsonNode>() {
        @Override
        public ApiRequest getRequest(Void params) {
          return batchRequest;
        }

        @Override
        public JsonNode getResponse(Void params, ApiResponse response) throws Exception {
          JsonParser parser = response.getBody();
          parser.nextToken();
          controller.validateTopLevel(responseChecker, objectMapper, parser);
          return objectMapper.readTree(parser);
        }
      }, null, runnerParams, callerContext);

      for (int i = 0; i < operations.size(); i++) {
        BatchOperation operation = operations.get(i);
        // With an array answer, entry i belongs to operation i, and an index past the array's end
        // gives null, which becomes a JSON null. A non-array answer is passed whole to every
        // operation.
        JsonNode answer = answers.isArray() ? answers.get(i) : answers;
        BatchOperation.ProcessedBatchResponse processed = controller.processResponse(
            operation, answer == null ? NullNode.getInstance() : answer, responseChecker);
        Object result = null;
        // Compared by identity: for EMPTY the operation's method is never asked to read an answer
        // and its result stays null.
        if (processed != BatchOperation.ProcessedBatchResponse.EMPTY) {
          result = operation.getMethod().getResponse(
              operation.getParams(),
              new ApiResponse(
                  requests.get(i),
                  processed.getCode(),
                  processed.getBody(),
                  objectMapper,
                  responseChecker));
        }
        // Two operations with the same name leave only the later result.
        results.put(operation.getName(), result);
      }
    }
  }
}
