package com.facebook.platform.server.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Reads the name of an app from the Graph API: GET /{app id}?fields=name.
 */
public class GetAppNameMethod implements ApiMethod<GetAppNameMethod$Params, String> {
  @Inject
  public GetAppNameMethod() {
  }

  @Override
  public ApiRequest getRequest(GetAppNameMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("fields", "name"));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("getAppName", "GET", params.getAppId(), parameters, ApiResponseType.JSON);
  }

  /**
   * The app's name, or null when the answer holds none.
   */
  @Override
  public String getResponse(GetAppNameMethod$Params params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().path("name").asText(null);
  }
}
