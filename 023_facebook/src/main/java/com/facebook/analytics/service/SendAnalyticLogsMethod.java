/*
 * Describes one logging API call. getRequest wraps a JSON string of events into a POST to
 * method/logging.clientevent, and getResponse turns the JSON reply into a sampling config made of
 * a checksum and a config string.
 */
package com.facebook.analytics.service;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

public class SendAnalyticLogsMethod implements ApiMethod<String, AnalyticsSamplingConfigResponse> {
  @Inject
  public SendAnalyticLogsMethod() {
  }

  @Override
  public ApiRequest getRequest(String eventsAsJson) {
    List params = Lists.newArrayList();
    params.add(new BasicNameValuePair("message", eventsAsJson));
    // The value "0" marks the message as uncompressed, so eventsAsJson is sent as plain text.
    params.add(new BasicNameValuePair("compressed", "0"));
    params.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("sendAnalyticsLog", "POST", "method/logging.clientevent", params, ApiResponseType.JSON);
  }

  @Override
  public AnalyticsSamplingConfigResponse getResponse(String content, ApiResponse response) {
    JsonNode json = response.getResponseNode();
    // Jackson's get returns null for a missing field, so a reply without checksum or config throws
    // here.
    return new AnalyticsSamplingConfigResponse(json.get("checksum").asText(), json.get("config").asText());
  }
}
