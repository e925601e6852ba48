/*
 * Posts a comment as a POST to target/comments, where target is targetId or, when that is null,
 * storyId. getRequest turns the params into form pairs, leaving out each value that is null.
 * getResponse checks the response and returns the id field of its JSON body as text.
 */
package com.facebook.api.ufiservices;

import com.facebook.api.ufiservices.common.AddCommentParams;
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
 * Posts a comment to its target (a POST to the target's comments). The answer is the id the
 * server gave the new comment.
 */
public class AddCommentMethod implements ApiMethod<AddCommentParams, String> {
  @Inject
  public AddCommentMethod() {
  }

  /**
   * Ignores the injector, which may be null, and builds a new instance each call; the class holds
   * no state.
   */
  public static AddCommentMethod getInstance(@Nullable InjectorLike injector) {
    return new AddCommentMethod();
  }

  @Override
  public ApiRequest getRequest(AddCommentParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // text wins over comment: with text "hi" and a comment body "yo", the message sent is hi.
    if (params.text != null) {
      parameters.add(new BasicNameValuePair("message", params.text));
    } else if (params.comment != null && params.comment.getBody() != null) {
      parameters.add(new BasicNameValuePair("message", params.comment.getBody().getText()));
    }
    addIfSet(parameters, "attachment_id", params.attachedPhotoId);
    addIfSet(parameters, "feedback_id", params.feedbackId);
    addIfSet(parameters, "context", params.contextName);
    addIfSet(parameters, "extra_info", params.extraInfo);
    addIfSet(parameters, "is_private", params.isPrivate);
    addIfSet(parameters, "is_silent", params.isSilent);
    addIfSet(parameters, "feedback_source", params.sourceSurface);
    // Example: targetId "123" posts to 123/comments whatever storyId holds; with targetId null and
    // storyId "456" it posts to 456/comments.
    String target = params.targetId != null ? params.targetId : params.storyId;
    return new ApiRequest(
        "addComment",
        "POST",
        target + "/comments",
        parameters,
        ApiResponseType.JSON);
  }

  /**
   * Skipping nulls keeps unset options out of the request entirely rather than sending them empty.
   */
  private static void addIfSet(List<NameValuePair> parameters, String name, @Nullable String value) {
    if (value != null) {
      parameters.add(new BasicNameValuePair(name, value));
    }
  }

  @Override
  public String getResponse(AddCommentParams params, ApiResponse response) {
    // Checked before the body is read, so whatever checkResponse does with a failed response
    // happens first.
    response.checkResponse();
    // path, unlike get, never returns null: a body with no id gives a missing node, so asText does
    // not throw here.
    return response.getResponseNode().path("id").asText();
  }
}
