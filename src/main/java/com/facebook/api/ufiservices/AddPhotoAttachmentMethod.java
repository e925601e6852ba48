/*
 * Builds one multipart POST from AddPhotoAttachmentParams and reads the uploaded photo's id back
 * out of the JSON reply. getRequest fills in the form fields, picks the owner path and attaches
 * the file part. getResponse checks the reply and then extracts the id. The class holds no fields,
 * so one instance can serve any number of requests.
 */
package com.facebook.api.ufiservices;

import com.facebook.http.entity.mime.apache.FormBodyPart;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.http.protocol.DataStreamBody;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Uploads the photo of a photo comment, unpublished, to the photos of the viewer it is posted
 * as. The answer is the photo's id, which the comment then names as its attachment.
 */
public class AddPhotoAttachmentMethod implements ApiMethod<AddPhotoAttachmentParams, String> {
  @Inject
  public AddPhotoAttachmentMethod() {
  }

  /**
   * The injector argument is ignored and may be null; each call returns a new instance.
   */
  public static AddPhotoAttachmentMethod getInstance(@Nullable InjectorLike injector) {
    return new AddPhotoAttachmentMethod();
  }

  @Override
  public ApiRequest getRequest(AddPhotoAttachmentParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("published", "false"));
    parameters.add(new BasicNameValuePair("feedback_id", params.feedbackId));
    // Only a page context adds its own token, so the upload is made as the page; any other viewer
    // sends no access_token parameter here.
    if (params.viewerContext != null && params.viewerContext.isPageContext()) {
      parameters.add(new BasicNameValuePair("access_token", params.viewerContext.getAuthToken()));
    }
    // The owner segment is the viewer's user id, or "me" when there is no viewer context: a page
    // with id 123 gives "123/photos", and no context gives "me/photos".
    String owner = params.viewerContext != null ? params.viewerContext.getUserId() : "me";
    File photo = new File(params.photo.getPath());
    // A media item with no MIME type is sent as image/jpeg.
    String mimeType = params.photo.getMimeType() != null ? params.photo.getMimeType() : "image/jpeg";
    return ApiRequest.newBuilder()
        .setName("addPhotoAttachment")
        .setMethod("POST")
        .setRelativeUri(owner + "/photos")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .setFiles(ImmutableList.of(
            new FormBodyPart("source", new DataStreamBody(photo, mimeType, photo.getName()))))
        .build();
  }

  @Override
  public String getResponse(AddPhotoAttachmentParams params, ApiResponse response) {
    response.checkResponse();
    // path returns a missing node rather than null, so a reply without an id does not throw at
    // this point.
    return response.getResponseNode().path("id").asText();
  }
}
