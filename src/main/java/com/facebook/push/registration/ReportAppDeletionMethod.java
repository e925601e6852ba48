package com.facebook.push.registration;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Tells the server that an app of the family (the param is its package name) was removed from
 * this device, so the push registrations it held here are dropped. The result is whether the
 * server took the report.
 */
public class ReportAppDeletionMethod implements ApiMethod<ReportAppDeletionMethod$Params, Boolean> {
  @Inject
  public ReportAppDeletionMethod() {
  }

  @Override
  public ApiRequest getRequest(ReportAppDeletionMethod$Params params) {
    List<NameValuePair> parameters = ImmutableList.<NameValuePair>of(
        new BasicNameValuePair("package_name", params.packageName),
        new BasicNameValuePair("device_id", params.deviceId),
        new BasicNameValuePair("format", "json"));
    return ApiRequest.newBuilder()
        .setName("reportAppDeletion")
        .setMethod("POST")
        .setRelativeUri("me/app_deletions")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public Boolean getResponse(ReportAppDeletionMethod$Params params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().path("success").asBoolean(true);
  }
}
