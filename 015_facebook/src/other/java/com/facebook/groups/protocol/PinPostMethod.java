/*
 * Builds a POST request named pinningPost against the post's id to set or clear its pinned state,
 * then checks the reply without returning a value.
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

public class PinPostMethod
    implements ApiMethod<PinPostMethod.Params, Void> {

  @Inject
  public PinPostMethod() {}

  @Override
  public ApiRequest getRequest(Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // The flag is sent as text, so isPinned false gives the pair is_pinned=false.
    parameters.add(new BasicNameValuePair("is_pinned", params.isPinned ? "true" : "false"));
    return new ApiRequest(
        "pinningPost",
        "POST",
        params.postId,
        parameters,
        ApiResponseType.STRING);
  }

  @Override
  public Void getResponse(PinPostMethod.Params params, ApiResponse response) {
    // checkResponse runs before returning null, the only result Void allows.
    response.checkResponse();
    return null;
  }
}
