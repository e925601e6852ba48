/*
 * Builds the request that makes an already sent photo the viewer's profile picture, and reads
 * whether the server accepted it. The photo id string is the whole parameter object.
 */
package com.facebook.photos.upload.protocol;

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
 * Makes a sent photo the viewer's profile picture: POST /me/picture with the photo's id. True when
 * the server took it.
 */
public class PublishProfilePicMethod implements ApiMethod<String, Boolean> {
  @Inject
  public PublishProfilePicMethod() {
  }

  @Override
  public ApiRequest getRequest(String photoId) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    parameters.add(new BasicNameValuePair("photo", photoId));
    // The path is fixed to me/picture, so no target id is needed or sent.
    return ApiRequest.newBuilder()
        .setName("publishProfilePic")
        .setMethod("POST")
        .setRelativeUri("me/picture")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public Boolean getResponse(String photoId, ApiResponse response) {
    response.checkResponse();
    // checkResponse runs first; after that, a reply without a success field counts as true through
    // the default of asBoolean.
    return response.getResponseNode().path("success").asBoolean(true);
  }
}
