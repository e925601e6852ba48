/*
 * Single-request alternative to the three chunked video steps: the whole file travels as one
 * multipart part, and the reply is reduced to its id field.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.http.entity.mime.apache.FormBodyPart;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.http.protocol.DataStreamBody;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Posts a video file in one request: POST /{target}/videos with the file. The result is the
 * video's id.
 */
public class UploadVideoMethod implements ApiMethod<UploadVideoMethod$Params, String> {
  @Inject
  public UploadVideoMethod() {
  }

  @Override
  public ApiRequest getRequest(UploadVideoMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    // Without a description only format is sent, so the post carries just the file.
    if (params.description != null) {
      parameters.add(new BasicNameValuePair("description", params.description));
    }
    // targetId goes into the path as is, and the file is always labelled video/mp4 whatever its
    // real format.
    return ApiRequest.newBuilder()
        .setName("uploadVideo")
        .setMethod("POST")
        .setRelativeUri(params.targetId + "/videos")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .setFiles(ImmutableList.of(new FormBodyPart(
            "source", new DataStreamBody(params.file, "video/mp4", params.file.getName()))))
        .build();
  }

  @Override
  public String getResponse(UploadVideoMethod$Params params, ApiResponse response) {
    // The id is read only after checkResponse has run; a reply lacking it gives null.
    response.checkResponse();
    return response.getResponseNode().path("id").asText(null);
  }
}
