package com.facebook.fql;

import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Builds the request of a named FQL query (its parameters sent as one JSON object) and puts a
 * streaming parser of the answer on the first row of the result.
 */
public class FqlApiRequestHelper {
  static final String FQL_QUERY_PATH = "method/fql.query";

  private final ObjectMapper objectMapper = new ObjectMapper();

  public static FqlApiRequestHelper getInstance(InjectorLike injector) {
    return new FqlApiRequestHelper();
  }

  @Inject
  public FqlApiRequestHelper() {
  }

  public ApiRequest createRequest(
      String queryName, Map<String, String> queryParams, ApiResponseType responseType) {
    ObjectNode paramsNode = objectMapper.createObjectNode();
    for (Map.Entry<String, String> entry : queryParams.entrySet()) {
      paramsNode.put(entry.getKey(), entry.getValue());
    }
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    parameters.add(new BasicNameValuePair("query_name", queryName));
    parameters.add(new BasicNameValuePair("query_params", paramsNode.toString()));
    return new ApiRequest(queryName, "GET", FQL_QUERY_PATH, parameters, responseType);
  }

  /**
   * Moves the parser onto the array of result rows: the answer itself when it is an array, else
   * the value of its "data" field.
   */
  public void positionParser(JsonParser parser) {
    try {
      JsonToken token =
          parser.getCurrentToken() == null ? parser.nextToken() : parser.getCurrentToken();
      if (token != JsonToken.START_OBJECT) {
        return;
      }
      while (parser.nextToken() == JsonToken.FIELD_NAME) {
        String field = parser.getCurrentName();
        parser.nextToken();
        if ("data".equals(field)) {
          return;
        }
        parser.skipChildren();
      }
    } catch (IOException e) {
      throw new IllegalStateException("FQL answer is no JSON", e);
    }
  }
}
