/*
 * Builds the POST that blocks a user under the viewer's blocked edge and reads the reply as a
 * boolean.
 */
package com.facebook.friends.protocol;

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
 * Adds a user to the viewer's blocked users. The answer is true when the server did it.
 */
public class BlockUserMethod implements ApiMethod<BlockUserParams, Boolean> {
  @Inject
  public BlockUserMethod() {
  }

  public static BlockUserMethod getInstance(@Nullable InjectorLike injector) {
    return new BlockUserMethod();
  }

  @Override
  public ApiRequest getRequest(BlockUserParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // The target goes in the uid form field while the viewer's id forms the path, e.g. viewer 5
    // gives "5/blocked".
    parameters.add(new BasicNameValuePair("uid", String.valueOf(params.targetUserId)));
    return new ApiRequest(
        "blockUser", "POST", params.currentUserId + "/blocked", parameters, ApiResponseType.JSON);
  }

  /**
   * The body is read only after checkResponse has run on the response.
   */
  @Override
  public Boolean getResponse(BlockUserParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
