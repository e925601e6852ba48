package com.facebook.graphql.protocol;

import android.util.Log;

import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.common.RequestIdempotency;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.http.protocol.ApiErrorResult;
import com.facebook.http.protocol.ApiException;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiRequestBuilder;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Builds the HTTP requests of GraphQL queries and reads their responses. A query goes to the
 * "graphql" endpoint with its text (q) or its persisted id (query_id) and its variables as JSON
 * (query_params); the answer holds the result under one key: {"key": result}.
 */
public class GraphQLProtocolHelper {
  private static final String TAG = "GraphQLProtocolHelper";
  static final String GRAPHQL_PATH = "graphql";

  private final ObjectMapper objectMapper;

  @Inject
  public GraphQLProtocolHelper(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  public static GraphQLProtocolHelper getInstance(InjectorLike injector) {
    return new GraphQLProtocolHelper(injector.getInstance(ObjectMapper.class));
  }

  /** The text the server gets for the query: its body followed by its fragments. */
  public String getQueryText(GraphQlQueryString queryString) {
    return queryString.getQueryString();
  }

  /** A request that sends the whole query text. */
  public ApiRequest createRequest(
      String name,
      String queryText,
      ApiResponseType responseType,
      boolean isMutation,
      @Nullable GraphQlQueryParamSet params,
      String httpMethod,
      RequestIdempotency idempotency,
      RequestPriority priority) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair(isMutation ? "doc" : "q", queryText));
    return build(name, parameters, responseType, params, httpMethod, idempotency, priority);
  }

  /** A request that names the query by the id it was persisted under on the server. */
  public ApiRequest createPersistedRequest(
      String name,
      String persistedQueryId,
      @Nullable GraphQlQueryParamSet params,
      String httpMethod,
      RequestIdempotency idempotency,
      RequestPriority priority) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("query_id", persistedQueryId));
    return build(
        name, parameters, ApiResponseType.JSONPARSER, params, httpMethod, idempotency, priority);
  }

  private ApiRequest build(
      String name,
      List<NameValuePair> parameters,
      ApiResponseType responseType,
      @Nullable GraphQlQueryParamSet params,
      String httpMethod,
      RequestIdempotency idempotency,
      RequestPriority priority) {
    parameters.add(new BasicNameValuePair("query_name", name));
    parameters.add(new BasicNameValuePair("method", httpMethod));
    parameters.add(new BasicNameValuePair("query_params", serializeParams(params)));
    return new ApiRequestBuilder()
        .setName(name)
        .setMethod(httpMethod.toUpperCase())
        .setRelativeUri(GRAPHQL_PATH)
        .setParameters(parameters)
        .setResponseType(responseType)
        .setRequestIdempotency(idempotency)
        .setRequestPriority(priority)
        .build();
  }

  /** The variables as the JSON object the server reads. */
  public String serializeParams(@Nullable GraphQlQueryParamSet params) {
    try {
      return objectMapper.writeValueAsString(
          params == null ? GraphQlQueryParamSet.EMPTY.getParams() : params.getParams());
    } catch (JsonProcessingException e) {
      throw new IllegalArgumentException("GraphQL variables can't be written as JSON", e);
    }
  }

  /**
   * Moves the parser of a response to the result of the query, which the response holds under
   * its only key. An error answer ({"error": {...}}) is thrown as an ApiException.
   */
  public JsonParser createResponseParser(String name, int flags, JsonParser parser)
      throws IOException {
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      throw new IOException("Response of " + name + " is no JSON object");
    }
    if (parser.nextToken() != JsonToken.FIELD_NAME) {
      throw new IOException("Response of " + name + " is empty");
    }
    String key = parser.getCurrentName();
    parser.nextToken();
    if ("error".equals(key)) {
      JsonNode error = objectMapper.readTree(parser);
      throw new ApiException(new ApiErrorResult(
          error.path("code").asInt(), error.path("message").asText(), error.toString()));
    }
    return parser;
  }

  /**
   * Throws when the parser that {@link #createResponseParser} moved to a response's result (the
   * {"error": ...} answers it throws already) is at no result object: a server that failed the
   * query answers null or a bare value in its place.
   */
  public void checkForErrors(JsonParser parser) throws IOException {
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      throw new IOException("Response holds no result object but " + parser.getCurrentToken());
    }
  }

  /**
   * Reads the answer of a query for several ids at once ({"id1": {...}, "id2": {...}}) as a map
   * from each id to its model, in the answer's order. An error answer is thrown as an
   * ApiException.
   */
  public <T> LinkedHashMap<String, T> parseModelsById(
      String name, JsonParser parser, Class<T> modelClass) throws IOException {
    JsonNode node = objectMapper.readTree(parser);
    if (node == null || !node.isObject()) {
      throw new IOException("Response of " + name + " is no JSON object");
    }
    JsonNode error = node.get("error");
    if (error != null) {
      throw new ApiException(new ApiErrorResult(
          error.path("code").asInt(), error.path("message").asText(), error.toString()));
    }
    LinkedHashMap<String, T> models = new LinkedHashMap<String, T>();
    Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
    while (fields.hasNext()) {
      Map.Entry<String, JsonNode> field = fields.next();
      models.put(field.getKey(),
          field.getValue().isNull() ? null : objectMapper.treeToValue(field.getValue(), modelClass));
    }
    return models;
  }

  /**
   * Reads a result model: the object under rootKey if the parser's object has that key, else
   * the object itself.
   */
  public <T> T parseModel(JsonParser parser, Class<T> modelClass, String rootKey)
      throws IOException {
    JsonNode node = objectMapper.readTree(parser);
    if (node == null || node.isNull()) {
      return null;
    }
    if (node.has(rootKey)) {
      node = node.get(rootKey);
    }
    return objectMapper.treeToValue(node, modelClass);
  }

  public void logMessage(String message) {
    Log.i(TAG, message);
  }
}
