package com.facebook.api.ufiservices;

import com.facebook.api.ufiservices.common.EditCommentParams;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Replaces the text (and the attached photo, when one is given) of a comment: a POST to the
 * comment's id. The answer is true when the server took the edit.
 */
public class EditCommentMethod implements ApiMethod<EditCommentParams, Boolean> {
  @Inject
  public EditCommentMethod() {
  }

  public static EditCommentMethod getInstance(@Nullable InjectorLike injector) {
    return new EditCommentMethod();
  }

  @Override
  public ApiRequest getRequest(EditCommentParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("message", params.getText()));
    if (params.getAttachedPhotoId() != null) {
      parameters.add(new BasicNameValuePair("attachment_id", params.getAttachedPhotoId()));
    }
    return new ApiRequest(
        "editComment",
        "POST",
        params.getCommentId(),
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(EditCommentParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
