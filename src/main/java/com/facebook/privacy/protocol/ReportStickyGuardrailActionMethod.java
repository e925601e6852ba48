package com.facebook.privacy.protocol;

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
 * Tells the server what the viewer did with the sticky guardrail dialog: POST
 * me/sticky_guardrail_actions with the event, its time and the time of the suggestion (seconds),
 * and the ids of the current and the suggested audience. The answer says whether it was taken.
 */
public class ReportStickyGuardrailActionMethod
    implements ApiMethod<ReportStickyGuardrailActionParams, Boolean> {

  public static ReportStickyGuardrailActionMethod createInstance() {
    return new ReportStickyGuardrailActionMethod();
  }

  public static ReportStickyGuardrailActionMethod getInstance(InjectorLike injector) {
    return createInstance();
  }

  @Inject
  public ReportStickyGuardrailActionMethod() {
  }

  @Override
  public ApiRequest getRequest(ReportStickyGuardrailActionParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("event", params.event.name().toLowerCase(java.util.Locale.US)));
    parameters.add(new BasicNameValuePair("event_time", String.valueOf(params.eventTime)));
    parameters.add(new BasicNameValuePair("suggestion_time", String.valueOf(params.suggestionTime)));
    if (params.currentPrivacyId != null) {
      parameters.add(new BasicNameValuePair("current_privacy", params.currentPrivacyId));
    }
    if (params.suggestedPrivacyId != null) {
      parameters.add(new BasicNameValuePair("suggested_privacy", params.suggestedPrivacyId));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "reportStickyGuardrailAction",
        "POST",
        "me/sticky_guardrail_actions",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(ReportStickyGuardrailActionParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().path("success").asBoolean(false);
  }
}
