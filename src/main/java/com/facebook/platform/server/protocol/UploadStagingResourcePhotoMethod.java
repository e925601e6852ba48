package com.facebook.platform.server.protocol;

import com.facebook.http.entity.mime.apache.FormBodyPart;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.http.protocol.DataStreamBody;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Uploads a photo file as a staging resource, so that an Open Graph action can name it before it
 * is published: POST /me/staging_resources with the file. The result is the resource's URI.
 */
public class UploadStagingResourcePhotoMethod implements ApiMethod<File, String> {
  @Inject
  public UploadStagingResourcePhotoMethod() {
  }

  @Override
  public ApiRequest getRequest(File photo) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    return ApiRequest.newBuilder()
        .setName("uploadStagingResourcePhoto")
        .setMethod("POST")
        .setRelativeUri("me/staging_resources")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .setFiles(ImmutableList.of(
            new FormBodyPart("file", new DataStreamBody(photo, "image/jpeg", photo.getName()))))
        .build();
  }

  /**
   * The staging resource's URI, or null when the answer holds none.
   */
  @Override
  public String getResponse(File photo, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().path("uri").asText(null);
  }
}
