/*
 * Builds the GET request for mobile.gatekeepers from a FetchGatekeepersParams and turns the JSON
 * reply into a Bundle of name to boolean. getRequest fixes the shared parameters and calls the
 * addParams hook so a subclass can add its own. getResponse hands the reply node to
 * parseGatekeepers.
 */
package com.facebook.gk;

import android.os.Bundle;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks the server for the values of the named gatekeepers. The reply is a JSON object of
 * gatekeeper name to value (true/false or 1/0); each becomes a boolean in the result Bundle.
 */
public class FetchGatekeepersMethod implements ApiMethod<FetchGatekeepersParams, Bundle> {

  @Inject
  public FetchGatekeepersMethod() {
  }

  @Override
  public ApiRequest getRequest(FetchGatekeepersParams params) {
    List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
    // The set's iteration order gives the order of the names. For example, {"a","b"} becomes
    // query=a,b.
    requestParams.add(new BasicNameValuePair("query", Joiner.on(',').join(params.getGatekeepers())));
    requestParams.add(new BasicNameValuePair("sessionless", params.isSessionless() ? "1" : "0"));
    // Runs after query and sessionless and before format, so subclass parameters land between
    // them.
    addParams(requestParams, params);
    requestParams.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "fetchGatekeepers", "GET", "method/mobile.gatekeepers", requestParams, ApiResponseType.JSON);
  }

  /**
   * Extra request parameters of a subclass.
   */
  protected void addParams(List<NameValuePair> requestParams, FetchGatekeepersParams params) {
  }

  @Override
  public Bundle getResponse(FetchGatekeepersParams params, ApiResponse response) {
    return parseGatekeepers(response.getResponseNode());
  }

  /**
   * A null or non-object node yields an empty Bundle. Values that are not boolean, number or text,
   * such as JSON null or arrays, are skipped, so their names are absent from the result. For
   * example, {"a":true,"b":0,"c":"1","d":null} gives a=true, b=false, c=true and no d.
   */
  static Bundle parseGatekeepers(JsonNode node) {
    Bundle result = new Bundle();
    if (node == null || !node.isObject()) {
      return result;
    }
    Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
    while (fields.hasNext()) {
      Map.Entry<String, JsonNode> field = fields.next();
      JsonNode value = field.getValue();
      if (value.isBoolean()) {
        result.putBoolean(field.getKey(), value.booleanValue());
      } else if (value.isNumber()) {
        // intValue truncates, so 0.5 counts as false and 2 counts as true.
        result.putBoolean(field.getKey(), value.intValue() != 0);
      } else if (value.isTextual()) {
        String text = value.textValue();
        // Any other text, such as "yes" or "TRUE", is false.
        result.putBoolean(field.getKey(), "true".equals(text) || "1".equals(text));
      }
    }
    return result;
  }
}
