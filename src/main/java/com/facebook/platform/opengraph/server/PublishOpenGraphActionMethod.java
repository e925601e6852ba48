package com.facebook.platform.opengraph.server;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Publishes an Open Graph action of the user: POST /me/{action type} with the action's
 * properties. The result is the new action's id.
 */
public class PublishOpenGraphActionMethod
    implements ApiMethod<PublishOpenGraphActionMethod$Params, String> {
  @Inject
  public PublishOpenGraphActionMethod() {
  }

  @Override
  public ApiRequest getRequest(PublishOpenGraphActionMethod$Params params) throws Exception {
    return new ApiRequest(
        "publishOpenGraphAction",
        "POST",
        "me/" + params.getActionType(),
        actionParameters(params),
        ApiResponseType.JSON);
  }

  @Override
  public String getResponse(PublishOpenGraphActionMethod$Params params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().path("id").asText(null);
  }

  /**
   * One parameter per property of the action (text values as they are, objects and arrays as
   * JSON), then the app's id when there is one.
   */
  static List<NameValuePair> actionParameters(PublishOpenGraphActionMethod$Params params)
      throws Exception {
    List<NameValuePair> parameters = Lists.newArrayList();
    JsonNode action = new ObjectMapper().readTree(params.getActionJson());
    Iterator<Map.Entry<String, JsonNode>> fields = action.fields();
    while (fields.hasNext()) {
      Map.Entry<String, JsonNode> field = fields.next();
      JsonNode value = field.getValue();
      parameters.add(new BasicNameValuePair(
          field.getKey(), value.isContainerNode() ? value.toString() : value.asText()));
    }
    if (params.getAppId() != null) {
      parameters.add(new BasicNameValuePair("app_id", params.getAppId()));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    return parameters;
  }
}
