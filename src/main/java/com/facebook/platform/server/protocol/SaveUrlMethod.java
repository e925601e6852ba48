/*
 * Posts a url to me/saved on the Graph API and reads back a Boolean from the "success" field of
 * the JSON answer.
 */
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
 * Saves a link to the viewer's saved items: POST /me/saved with the url. The result tells whether
 * the server took it.
 */
public class SaveUrlMethod implements ApiMethod<String, Boolean> {
  @Inject
  public SaveUrlMethod() {
  }

  @Override
  public ApiRequest getRequest(String url) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("url", url));
    parameters.add(new BasicNameValuePair("format", "json"));
    // POST, since this call changes the viewer's saved items rather than reading them.
    return new ApiRequest("saveUrl", "POST", "me/saved", parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(String url, ApiResponse response) {
    response.checkResponse();
    // When "success" is absent, path gives a missing node and asBoolean returns its default, true,
    // so an answer without the field counts as saved.
    return response.getResponseNode().path("success").asBoolean(true);
  }
}
