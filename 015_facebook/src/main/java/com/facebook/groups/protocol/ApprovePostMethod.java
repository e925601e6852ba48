/*
 * Describes the approvePost API call: getRequest turns the params into a POST request with a
 * single is_approved form value, and getResponse only checks the reply.
 */
package com.facebook.groups.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ApprovePostMethod implements ApiMethod<
    ApprovePostMethod$Params,
    Void> {

  @Inject
  public ApprovePostMethod() {
  }

  @Override
  public ApiRequest getRequest(ApprovePostMethod$Params params) {
    List<NameValuePair> postParamNameValuePairs = Lists.newArrayList();

    // "true" or "false" indicates whether the post is approved.
    postParamNameValuePairs.add(new BasicNameValuePair(
        "is_approved",
        params.approved ? "true" : "false"));

    // The request carries the name approvePost, the POST method, the post id, the form values and
    // a string response type; for example, approved=true sends is_approved=true.
    return new ApiRequest(
        "approvePost",
        "POST",
        params.postId,
        postParamNameValuePairs,
        ApiResponseType.STRING);
  }

  @Override
  public Void getResponse(ApprovePostMethod$Params serviceParams, ApiResponse response) {
    // Leaves it to checkResponse to reject a failed reply; a call that passes returns null, the
    // only Void value.
    response.checkResponse();
    return null;
  }
}
