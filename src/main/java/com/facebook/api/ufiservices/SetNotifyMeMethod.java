/*
 * Builds the subscribe or unsubscribe request from SetNotifyMeParams, then reads the reply as a
 * boolean. A comment id, when one is set, takes the place of the story id as the target node.
 */
package com.facebook.api.ufiservices;

import com.facebook.api.ufiservices.common.SetNotifyMeParams;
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
 * Turns notifications about a story (or about one comment of it) on, a POST to its subscribers,
 * or off, a DELETE of them. The answer is true when the server did it.
 */
public class SetNotifyMeMethod implements ApiMethod<SetNotifyMeParams, Boolean> {
  @Inject
  public SetNotifyMeMethod() {
  }

  public static SetNotifyMeMethod getInstance(@Nullable InjectorLike injector) {
    return new SetNotifyMeMethod();
  }

  @Override
  public ApiRequest getRequest(SetNotifyMeParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // Each optional parameter is sent only when it is set; with neither set, the request carries
    // no parameters.
    if (params.subscriptionType != null) {
      parameters.add(new BasicNameValuePair("subscription_type", params.subscriptionType));
    }
    if (params.sourceSurface != null) {
      parameters.add(new BasicNameValuePair("feedback_source", params.sourceSurface));
    }
    // With commentId c1 and storyId s1 the path is "c1/subscribers"; with no comment id it is
    // "s1/subscribers".
    String node = params.commentId != null ? params.commentId : params.storyId;
    return new ApiRequest(
        "setNotifyMe",
        params.notifyEnabled ? "POST" : "DELETE",
        node + "/subscribers",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(SetNotifyMeParams params, ApiResponse response) {
    response.checkResponse();
    // asBoolean converts the node rather than demanding a JSON boolean, so an unreadable reply
    // gives false instead of throwing.
    return response.getResponseNode().asBoolean();
  }
}
