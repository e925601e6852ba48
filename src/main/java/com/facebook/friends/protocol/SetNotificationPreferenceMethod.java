/*
 * Builds and reads the API call that turns the viewer's notifications about one user on or off.
 * The user id and the flag become two form fields of a POST, and the checked reply body is the
 * Boolean result.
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
 * Turns the viewer's notifications of a friend's posts on or off. The answer is true when the
 * server did it.
 */
public class SetNotificationPreferenceMethod
    implements ApiMethod<SetNotificationPreferenceParams, Boolean> {
  @Inject
  public SetNotificationPreferenceMethod() {
  }

  /**
   * Each call returns a new instance; the class holds no state.
   */
  public static SetNotificationPreferenceMethod getInstance(@Nullable InjectorLike injector) {
    return new SetNotificationPreferenceMethod();
  }

  @Override
  public ApiRequest getRequest(SetNotificationPreferenceParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("uid", String.valueOf(params.userId)));
    // String.valueOf writes the flag as true or false, so turning user 42 off sends uid=42 and
    // enabled=false.
    parameters.add(new BasicNameValuePair("enabled", String.valueOf(params.enabled)));
    return new ApiRequest(
        "setNotificationPreference",
        "POST",
        "me/friend_notification_preferences",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(SetNotificationPreferenceParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
