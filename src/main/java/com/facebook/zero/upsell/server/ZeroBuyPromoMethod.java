/*
 * Turns a ZeroBuyPromoParams into a POST that buys one promo and reduces the JSON reply to a
 * single Boolean. The class holds no state, so getInstance builds a fresh instance without using
 * the injector.
 */
package com.facebook.zero.upsell.server;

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
 * Buys a data plan promo: POST me/zero_buy_promo. The answer says whether the carrier confirmed
 * the purchase ("success"); an unconfirmed purchase may still go through later.
 */
public class ZeroBuyPromoMethod implements ApiMethod<ZeroBuyPromoParams, Boolean> {

  public static ZeroBuyPromoMethod getInstance(InjectorLike injector) {
    return new ZeroBuyPromoMethod();
  }

  @Inject
  public ZeroBuyPromoMethod() {
  }

  @Override
  public ApiRequest getRequest(ZeroBuyPromoParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("promo_id", params.getPromoId()));
    // The location is sent by its parameter name, such as interstitial, not by its enum constant
    // name.
    parameters.add(new BasicNameValuePair("location", params.getLocation().getParamName()));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("zeroBuyPromo", "POST", "me/zero_buy_promo", parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(ZeroBuyPromoParams params, ApiResponse response) {
    response.checkResponse();
    // path gives a missing node instead of null when there is no success key, and asBoolean(false)
    // turns that into false, e.g. {} yields false while {"success":true} yields true.
    return response.getResponseNode().path("success").asBoolean(false);
  }
}
