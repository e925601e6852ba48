/*
 * Posts one setting change for the viewer. The setting name becomes the name of a request
 * parameter and the new value its value, so a setting called sound with value off sends sound=off
 * alongside format=json. The result is true once checkResponse returns.
 */
package com.facebook.notifications.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Changes one of the viewer's notification settings: POST /me/notification_settings with the
 * setting's name as the parameter name. True when the server took it.
 */
public class NotificationsChangeSettingsMethod
    implements ApiMethod<NotificationsChangeSettingsMethod$Params, Boolean> {
  @Inject
  public NotificationsChangeSettingsMethod() {
  }

  @Override
  public ApiRequest getRequest(NotificationsChangeSettingsMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // The parameter name is not fixed: it is whatever settingName holds.
    parameters.add(new BasicNameValuePair(params.settingName, params.settingValue));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("notificationsChangeSettings", "POST", "me/notification_settings",
        parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(NotificationsChangeSettingsMethod$Params params, ApiResponse response) {
    response.checkResponse();
    // The reply body is not read; only checkResponse decides the outcome.
    return true;
  }
}
