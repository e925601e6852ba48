/*
 * Maps DeleteCommentParams onto an API request whose path is only the comment id, with no
 * parameters. It then reads the reply node as a boolean.
 */
package com.facebook.api.ufiservices;

import com.facebook.api.ufiservices.common.DeleteCommentParams;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;

/**
 * Deletes a comment on the server: a DELETE of its id. The answer is true when it is gone.
 */
public class DeleteCommentMethod implements ApiMethod<DeleteCommentParams, Boolean> {
  @Inject
  public DeleteCommentMethod() {
  }

  public static DeleteCommentMethod getInstance(@Nullable InjectorLike injector) {
    return new DeleteCommentMethod();
  }

  @Override
  public ApiRequest getRequest(DeleteCommentParams params) {
    // The relative URI is the bare comment id: for example, a comment id of 10_20 becomes a DELETE
    // on "10_20".
    return new ApiRequest(
        "deleteComment",
        "DELETE",
        params.commentId,
        new ArrayList<NameValuePair>(),
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(DeleteCommentParams params, ApiResponse response) {
    response.checkResponse();
    // asBoolean converts the node instead of requiring a JSON boolean, so a reply that cannot be
    // read as true gives false rather than an exception.
    return response.getResponseNode().asBoolean();
  }
}
