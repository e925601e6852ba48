/*
 * Builds the POST that reports a megaphone action and reads the server's answer as a boolean. It
 * keeps no state, so every instance behaves the same.
 */
package com.facebook.megaphone.api;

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

/**
 * Tells the server what the user did with a megaphone: POST me/megaphone_log.
 */
public class LogMegaphoneMethod implements ApiMethod<LogMegaphoneParams, Boolean> {

  public static LogMegaphoneMethod getInstance(InjectorLike injector) {
    return new LogMegaphoneMethod();
  }

  @Inject
  public LogMegaphoneMethod() {
  }

  @Override
  public ApiRequest getRequest(LogMegaphoneParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // Tracking is optional: when it is null, the parameter is left out of the request.
    if (params.getTracking() != null) {
      parameters.add(new BasicNameValuePair("tracking", params.getTracking()));
    }
    // The action and format parameters are added on every call.
    parameters.add(new BasicNameValuePair("action", params.getAction()));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("log_megaphone", "POST", "me/megaphone_log", parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(LogMegaphoneParams params, ApiResponse response) throws Exception {
    response.checkResponse();
    // asBoolean(true) falls back to true for a node it cannot read as a boolean. Only false, the
    // number 0 or the text "false" report false.
    return response.getResponseNode().asBoolean(true);
  }
}
