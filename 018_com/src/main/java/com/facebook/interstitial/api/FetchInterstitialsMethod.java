/*
 * Defines the API call that fetches interstitials. getRequest builds a request named
 * "fetch_interstitials" from the params' query parameters and asks for a streaming JSON parser
 * response. getResponse checks the response, lets the request helper position the parser, and has
 * InterstitialManager parse the results into a list. getInstance builds a new instance on every
 * call, while getLazy defers that construction until the first get.
 */
package com.facebook.interstitial.api;

import com.facebook.fql.FqlApiRequestHelper;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.interstitial.manager.InterstitialManager;
import com.fasterxml.jackson.core.JsonParser;

import java.util.ArrayList;

import javax.inject.Inject;

public class FetchInterstitialsMethod
    implements ApiMethod<FetchInterstitialsParams, ArrayList<FetchInterstitialResult>> {
  private final FqlApiRequestHelper fqlApiRequestHelper;
  private final InterstitialManager interstitialManager;

  private static FetchInterstitialsMethod createInstance(InjectorLike injector) {
    return new FetchInterstitialsMethod(
        FqlApiRequestHelper.getInstance(injector), InterstitialManager.getInstance(injector));
  }

  public static FetchInterstitialsMethod getInstance(InjectorLike injector) {
    // Nothing is cached here, so each call returns a new instance.
    return createInstance(injector);
  }

  @Inject
  public FetchInterstitialsMethod(
      FqlApiRequestHelper fqlApiRequestHelper,
      InterstitialManager interstitialManager) {
    this.fqlApiRequestHelper = fqlApiRequestHelper;
    this.interstitialManager = interstitialManager;
  }

  @Override
  public ApiRequest getRequest(FetchInterstitialsParams params) {
    return fqlApiRequestHelper.createRequest(
        "fetch_interstitials",
        params.getQueryParams(),
        ApiResponseType.JSONPARSER);
  }

  @Override
  public ArrayList<FetchInterstitialResult> getResponse(
      FetchInterstitialsParams params,
      ApiResponse response) {
    response.checkResponse();
    JsonParser parser = response.getBody();
    // This must run before parseFetchResults, which reads from wherever the helper leaves the
    // parser.
    fqlApiRequestHelper.positionParser(parser);
    return interstitialManager.parseFetchResults(parser);
  }

  public static Lazy<FetchInterstitialsMethod> getLazy(InjectorLike injector) {
    // The returned Lazy builds the method on its first get, inside the injector scope captured
    // now.
    return new Lazy_FetchInterstitialsMethod__com_facebook_interstitial_api_FetchInterstitialsMethod__INJECTED_BY_TemplateInjector(injector);
  }
}
