/*
 * Builds a GET request to the mobile.mqttParameters method and returns the reply's JSON node as it
 * is, so the config reader alone decides which keys matter.
 */
package com.facebook.push.mqtt.config;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Asks the server for the MQTT parameters of this client (a JSON object that MqttConfig reads).
 */
public class FetchMqttParametersMethod implements ApiMethod<Void, JsonNode> {

  @Inject
  public FetchMqttParametersMethod() {
  }

  @Override
  public ApiRequest getRequest(Void params) {
    // format=json is the only parameter; the Void params carry nothing, and the batch passes null
    // for them.
    List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
    requestParams.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "fetchMqttParameters",
        "GET",
        "method/mobile.mqttParameters",
        requestParams,
        ApiResponseType.JSON);
  }

  @Override
  public JsonNode getResponse(Void params, ApiResponse response) {
    // The node reaches MqttConfigurationComponent's results map under the operation name and is
    // stored whole, keys that MqttConfig ignores included.
    return response.getResponseNode();
  }
}
