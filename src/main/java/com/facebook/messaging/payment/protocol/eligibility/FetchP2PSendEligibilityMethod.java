/*
 * Turns the receiver id from the params into a GET on that receiver's p2p_send_eligibility path
 * and reads the boolean answer into a FetchP2PSendEligibilityResult.
 */
package com.facebook.messaging.payment.protocol.eligibility;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Whether the viewer may send money to a receiver: GET {receiver}/p2p_send_eligibility, answered
 * as {"is_eligible": true or false}.
 */
public class FetchP2PSendEligibilityMethod
    implements ApiMethod<FetchP2PSendEligibilityParams, FetchP2PSendEligibilityResult> {
  @Override
  public ApiRequest getRequest(FetchP2PSendEligibilityParams params) {
    return new ApiRequest("fetchP2PSendEligibility", "GET",
        params.receiverId + "/p2p_send_eligibility",
        new ArrayList<NameValuePair>(), ApiResponseType.JSON);
  }

  @Override
  public FetchP2PSendEligibilityResult getResponse(
      FetchP2PSendEligibilityParams params, ApiResponse response) {
    // A missing "is_eligible" gives false from asBoolean, so an answer without the field reads as
    // not eligible.
    return new FetchP2PSendEligibilityResult(
        response.getResponseNode().path("is_eligible").asBoolean());
  }
}
