package com.facebook.composer.publish.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.protocol.EditPostParams;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Edits the text of a post on the server: a POST of the new message to the post's legacy API id.
 * The answer is true when the server took the edit.
 */
public class EditPostMethod implements ApiMethod<EditPostParams, Boolean> {

  @Inject
  public EditPostMethod() {
  }

  public static EditPostMethod getInstance(@Nullable InjectorLike injector) {
    return new EditPostMethod();
  }

  @Override
  public ApiRequest getRequest(EditPostParams params) {
    List<NameValuePair> parameters = new ArrayList<>();
    parameters.add(new BasicNameValuePair("message", params.message));
    return new ApiRequest(
        "graphPostEdit",
        "POST",
        params.legacyStoryApiId,
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(EditPostParams params, ApiResponse response) {
    response.checkResponse();
    // The server answers a bare true, or an object: the edited post, or one with "success".
    JsonNode node = response.getResponseNode();
    return node.isObject() ? node.path("success").asBoolean(true) : node.asBoolean();
  }
}
