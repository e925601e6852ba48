/*
 * Builds the POST request that approves or rejects one group post, addressed by its post id, and
 * then checks the reply. createFullRequest sends is_approved as the literal string true or false,
 * and getResponse only validates the response, because the call produces no value.
 */
package com.facebook.groups.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ApprovePostMethod implements ApiMethod<ApprovePostMethod$Params, Void> {
  public static ApprovePostMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static ApprovePostMethod createInstance(InjectorLike injector) {
    return new ApprovePostMethod();
  }

  @Inject
  public ApprovePostMethod() {}

  @Override
  public ApiRequest createFullRequest(ApprovePostMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // The boolean becomes a string: isApproved true sends "true", and false sends "false".
    parameters.add(new BasicNameValuePair("is_approved", params.isApproved ? "true" : "false"));
    return new ApiRequest(
        "approvePost", "POST", params.postId, parameters, ApiResponseType.STRING);
  }

  @Override
  public Void getResponse(ApprovePostMethod$Params params, ApiResponse response) {
    response.checkResponse();
    // Reached only after checkResponse returns normally; Void has no value to return.
    return null;
  }
}
