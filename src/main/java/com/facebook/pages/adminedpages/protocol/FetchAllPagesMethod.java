package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Fetches all the pages the user admins, with their access tokens, from the server. The result
 * holds an AdminedPagesPrefetchMethod$Result and a PagesAccessTokenPrefetchMethod$Result, as the
 * admined pages table gives them.
 */
public class FetchAllPagesMethod implements ApiMethod<Void, ArrayList<Object>> {
  private final PagesInfoFqlHelper pagesInfoFqlHelper;
  private final Clock clock;

  @Inject
  public FetchAllPagesMethod(PagesInfoFqlHelper pagesInfoFqlHelper, Clock clock) {
    this.pagesInfoFqlHelper = pagesInfoFqlHelper;
    this.clock = clock;
  }

  public static FetchAllPagesMethod getInstance(InjectorLike injector) {
    return new FetchAllPagesMethod(
        PagesInfoFqlHelper.getInstance(injector), SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Override
  public ApiRequest getRequest(Void params) {
    return pagesInfoFqlHelper.createRequest();
  }

  @Override
  public ArrayList<Object> getResponse(Void params, ApiResponse response) {
    response.checkResponse();
    return pagesInfoFqlHelper.parseRows(response.getResponseNode(), clock.now());
  }
}
