/*
 * Describes the presence request to the HTTP layer. It builds a GET that asks for the voip_info
 * field of a comma-joined list of user ids. It decodes the JSON reply into one state per user key.
 * Each getInstance call builds a new method object.
 */
package com.facebook.rtcpresence;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiRequestBuilder;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.UserKey;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

public class RtcPresenceMethod implements ApiMethod<RtcPresenceParams, RtcPresenceResult> {
  RtcPresenceDecoder decoder;

  private static RtcPresenceMethod createInstance(InjectorLike injector) {
    return new RtcPresenceMethod(
        RtcPresenceDecoder.getInstance(injector)
    );
  }
  public static RtcPresenceMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public RtcPresenceMethod(RtcPresenceDecoder decoder) {
    this.decoder = decoder;
  }

  @Override
  public final ApiRequest getRequest(RtcPresenceParams params) {
    return buildRequest(params);
  }

  @Override
  public final RtcPresenceResult getResponse(RtcPresenceParams params, ApiResponse response) {
    return parseResponse(response);
  }

  /**
   * The ids parameter comes from RtcPresenceParams, for example "12,34" for two keys. The response
   * type is JSON, which parseResponse relies on.
   */
  private static ApiRequest buildRequest(RtcPresenceParams params) {
    List paramList = new ArrayList();
    paramList.add(new BasicNameValuePair("ids", params.joinUserIds()));
    paramList.add(new BasicNameValuePair("fields", "voip_info"));
    return new ApiRequestBuilder()
        .setName("rtcPresenceFetch")
        .setRelativeUri("")
        .setParameters(paramList)
        .setMethod("GET")
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  private RtcPresenceResult parseResponse(ApiResponse response) {
    response.checkResponse();
    // Each top-level field name is taken as a user id and its value is passed to the decoder. For
    // example, a field "12" becomes UserKey.fromFbId("12"). Keys that are absent from the reply
    // are simply missing from the result.
    Iterator iterator = response.getResponseNode().fields();
    RtcPresenceResult result = new RtcPresenceResult();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      result.putState(UserKey.fromFbId((String) entry.getKey()), decoder.decode((JsonNode) entry.getValue()));
    }
    return result;
  }
}
