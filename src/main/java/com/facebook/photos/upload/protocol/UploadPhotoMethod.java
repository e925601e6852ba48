/*
 * Turns one photo's params into a multipart POST and reads the new photo's id from the JSON reply.
 * Both methods keep no state between calls, so one instance serves any number of uploads.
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
 * Sends a photo file: POST /{target}/photos, or /me/photos for the viewer's own, with the file;
 * published, with the post's fields as PublishPhotoMethod sends them. The result is the new
 * photo's id.
 */
public class UploadPhotoMethod implements ApiMethod<UploadPhotoMethod$Params, String> {
  @Inject
  public UploadPhotoMethod() {
  }

  @Override
  public ApiRequest getRequest(UploadPhotoMethod$Params params) {
    // Optional fields are added only when set, so an absent caption, privacy, tags or minutiae id
    // sends no key at all rather than an empty one.
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    // published is always sent, as the text true or false.
    parameters.add(new BasicNameValuePair("published", String.valueOf(params.published)));
    if (params.caption != null) {
      parameters.add(new BasicNameValuePair("caption", params.caption));
    }
    if (params.privacy != null) {
      parameters.add(new BasicNameValuePair("privacy", params.privacy));
    }
    if (params.tags != null) {
      parameters.add(new BasicNameValuePair("tags", params.tags));
    }
    // Only a positive place id names a place; 0, the no-place value, and negatives leave the key
    // out.
    if (params.placeId > 0) {
      parameters.add(new BasicNameValuePair("place", String.valueOf(params.placeId)));
    }
    if (params.minutiaeActivityId != null) {
      parameters.add(new BasicNameValuePair("og_action_type_id", params.minutiaeActivityId));
    }
    if (params.minutiaeObjectId != null) {
      parameters.add(new BasicNameValuePair("og_object_id", params.minutiaeObjectId));
    }
    // A positive targetId becomes the path, so 42 gives 42/photos; 0 or less falls back to
    // me/photos. The file goes as the source part, always labelled image/jpeg whatever its real
    // format.
    return ApiRequest.newBuilder()
        .setName("uploadPhoto")
        .setMethod("POST")
        .setRelativeUri((params.targetId > 0 ? String.valueOf(params.targetId) : "me") + "/photos")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .setFiles(ImmutableList.of(new FormBodyPart(
            "source", new DataStreamBody(params.file, "image/jpeg", params.file.getName()))))
        .build();
  }

  @Override
  public String getResponse(UploadPhotoMethod$Params params, ApiResponse response) {
    // The id is read only after checkResponse has run; a reply without an id field yields null.
    response.checkResponse();
    return response.getResponseNode().path("id").asText(null);
  }
}
