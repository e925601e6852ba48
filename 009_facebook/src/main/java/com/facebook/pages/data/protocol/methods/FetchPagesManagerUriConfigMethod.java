/*
 * Fetches the Pages Manager URI configuration with a fixed FQL query. Instead of returning it, the
 * method stores it in the injected PagesManagerUriConfig, and getResponse always yields null. It
 * also implements ApiMethodEvents, so the call's lifecycle drives the startup sequence logger. All
 * sequences are started before the call, ended after it, and cancelled on failure, each under the
 * name "FetchUriConfigFqlApiMethod". A stopped call leaves the sequences untouched.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiMethodEvents;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.common.sequencelogger.PagesManagerStartupSequencesHelper;
import com.facebook.pages.data.model.PagesManagerUriConfig;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

/**
 * ApiMethod is implemented raw, so params and results are plain Objects, and params are ignored
 * throughout.
 */
public class FetchPagesManagerUriConfigMethod
  implements ApiMethod, ApiMethodEvents
{
  /**
   * Receives each successful response's data; the fetched configuration lives in this object, not
   * in the returned value.
   */
  PagesManagerUriConfig uriConfig;
  PagesManagerStartupSequencesHelper sequencesHelper;

  private static FetchPagesManagerUriConfigMethod create(InjectorLike injectorLike)
  {
    return new FetchPagesManagerUriConfigMethod(PagesManagerUriConfig.getInstance(injectorLike), PagesManagerStartupSequencesHelper.getInstance(injectorLike));
  }

  public static FetchPagesManagerUriConfigMethod getInstance(InjectorLike injectorLike)
  {
    return create(injectorLike);
  }

  public final ApiRequest getRequest(Object params)
  {
    return buildRequest();
  }

  public final Object getResponse(Object params, ApiResponse response)
  {
    return storeConfig(response);
  }

  @Inject
  public FetchPagesManagerUriConfigMethod(PagesManagerUriConfig uriConfig, PagesManagerStartupSequencesHelper sequencesHelper)
  {
    this.uriConfig = uriConfig;
    this.sequencesHelper = sequencesHelper;
  }

  private static ApiRequest buildRequest()
  {
    List params = Lists.newArrayList();
    params.add(new BasicNameValuePair("format", "json"));
    params.add(new BasicNameValuePair("q", buildQuery()));
    return new ApiRequest("page settings", "GET", "fql", params, ApiResponseType.JSON);
  }

  private static String buildQuery()
  {
    // Selects every setting row of the paa_android_uri_config project rather than a single
    // setting.
    return "SELECT setting, value FROM user_settings WHERE project='paa_android_uri_config'";
  }

  private Void storeConfig(ApiResponse response)
  {
    response.checkResponse();
    // get("data") returns null when the field is absent, and that null is passed to update
    // unchanged.
    JsonNode data = response.getResponseNode().get("data");
    this.uriConfig.update(data);
    return null;
  }

  private void logBeforeCall()
  {
    this.sequencesHelper.startAllSequences("FetchUriConfigFqlApiMethod");
  }

  private void logAfterCall()
  {
    this.sequencesHelper.endAllSequences("FetchUriConfigFqlApiMethod");
  }

  private void logCallFailed()
  {
    this.sequencesHelper.cancelAllSequences("FetchUriConfigFqlApiMethod");
  }

  public final void onBeforeCall(Object params)
  {
    logBeforeCall();
  }

  public final void onAfterCall(Object params)
  {
    logAfterCall();
  }

  public final void onCallFailed(Object params, Exception exception)
  {
    logCallFailed();
  }

  public final void onCallStopped(Object params)
  {
  }
}
