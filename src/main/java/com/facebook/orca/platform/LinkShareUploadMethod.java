/*
 * getRequest builds the form parameters and the request, and getResponse checks the reply before
 * taking its id; LinkShareMessageBatchOperation runs it inside a batch.
 */
package com.facebook.orca.platform;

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
 * Uploads a shared link: POST /me/links with the link and the sharing app. The result is the
 * share's id.
 */
public class LinkShareUploadMethod implements ApiMethod<LinkShareUploadMethod$Params, String> {
  @Inject
  public LinkShareUploadMethod() {
  }

  @Override
  public ApiRequest getRequest(LinkShareUploadMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("link", params.getLink()));
    // app_id is sent only when known, while link and format always go.
    if (params.getAppId() != null) {
      parameters.add(new BasicNameValuePair("app_id", params.getAppId()));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("linkShareUpload", "POST", "me/links", parameters, ApiResponseType.JSON);
  }

  @Override
  public String getResponse(LinkShareUploadMethod$Params params, ApiResponse response) {
    response.checkResponse();
    // With Jackson's path and asText(null), a reply without an id gives null instead of an
    // exception.
    return response.getResponseNode().path("id").asText(null);
  }
}
