/*
 * Builds the request that files already sent photos into a page's photo menu, and reads the new
 * menu's id from the JSON reply. It reuses PublishPhotoMethod$Params but reads only the target and
 * the photo ids.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Makes sent photos a photo menu of the page: POST /{page}/photo_menus with the photos' ids, in
 * order. The result is the menu's id.
 */
public class PublishMenuPhotosMethod implements ApiMethod<PublishPhotoMethod$Params, String> {
  @Inject
  public PublishMenuPhotosMethod() {
  }

  @Override
  public ApiRequest getRequest(PublishPhotoMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    // The ids are joined by commas in list order, so photos 1, 2 and 3 are sent as "1,2,3".
    parameters.add(new BasicNameValuePair("photo_ids", Joiner.on(',').join(params.photoIds)));
    // A target of 42 gives the path 42/photo_menus.
    return ApiRequest.newBuilder()
        .setName("publishMenuPhotos")
        .setMethod("POST")
        .setRelativeUri(params.targetId + "/photo_menus")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public String getResponse(PublishPhotoMethod$Params params, ApiResponse response) {
    response.checkResponse();
    // asText(null) yields null when the reply has no id field.
    return response.getResponseNode().path("id").asText(null);
  }
}
