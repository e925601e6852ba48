/*
 * Asks the Graph API which permissions the holder of a given access token has granted. getRequest
 * sends the token from the params as a query value to me/permissions. getResponse walks the JSON
 * answer and keeps the names of granted permissions, pairing them with the app id from the params
 * rather than from the answer.
 */
package com.facebook.platform.server.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Reads which permissions the user has granted an app: GET /me/permissions with the app's access
 * token.
 */
public class GetAppPermissionsMethod implements ApiMethod<GetAppPermissionsMethod$Params, GetAppPermissionsMethod$Result> {
  @Inject
  public GetAppPermissionsMethod() {
  }

  @Override
  public ApiRequest getRequest(GetAppPermissionsMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // The token is sent explicitly, so "me" is the user of that token.
    parameters.add(new BasicNameValuePair("access_token", params.getAccessToken()));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("getAppPermissions", "GET", "me/permissions", parameters, ApiResponseType.JSON);
  }

  /**
   * The answer's "data" holds one object per granted permission name, with value 1 when it is
   * granted; every such name is returned.
   */
  @Override
  public GetAppPermissionsMethod$Result getResponse(GetAppPermissionsMethod$Params params, ApiResponse response) {
    response.checkResponse();
    ImmutableList.Builder<String> permissions = ImmutableList.builder();
    // A missing "data" yields an empty list. Example: data [{"x":1,"y":0}] gives ["x"]; only
    // fields whose value reads as the integer 1 count, so 0 and other values are dropped.
    for (JsonNode entry : response.getResponseNode().path("data")) {
      Iterator<Map.Entry<String, JsonNode>> fields = entry.fields();
      while (fields.hasNext()) {
        Map.Entry<String, JsonNode> field = fields.next();
        if (field.getValue().asInt() == 1) {
          permissions.add(field.getKey());
        }
      }
    }
    return new GetAppPermissionsMethod$Result(params.getAppId(), permissions.build());
  }
}
