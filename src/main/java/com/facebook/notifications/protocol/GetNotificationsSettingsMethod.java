/*
 * Requests the viewer's notification settings and flattens the top-level fields of the JSON reply
 * into a map from name to text. The request carries only the json format and always targets me, so
 * the params are ignored.
 */
package com.facebook.notifications.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the viewer's notification settings: GET /me/notification_settings, answered with one
 * value per setting name. The params are unused (null).
 */
public class GetNotificationsSettingsMethod implements ApiMethod<Void, HashMap<String, String>> {
  @Inject
  public GetNotificationsSettingsMethod() {
  }

  @Override
  public ApiRequest getRequest(Void params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("getNotificationsSettings", "GET", "me/notification_settings",
        parameters, ApiResponseType.JSON);
  }

  @Override
  public HashMap<String, String> getResponse(Void params, ApiResponse response) {
    response.checkResponse();
    HashMap<String, String> settings = new HashMap<>();
    Iterator<Map.Entry<String, JsonNode>> fields = response.getResponseNode().fields();
    while (fields.hasNext()) {
      Map.Entry<String, JsonNode> field = fields.next();
      // Only scalar fields are kept; nested objects and arrays are skipped.
      if (field.getValue().isValueNode()) {
        // asText renders every scalar as a string, so true becomes "true", 5 becomes "5", and a
        // JSON null becomes "null".
        settings.put(field.getKey(), field.getValue().asText());
      }
    }
    return settings;
  }
}
