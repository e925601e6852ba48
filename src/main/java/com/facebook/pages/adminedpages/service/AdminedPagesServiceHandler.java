/*
 * Serves the admined pages queue by switching on the operation type. One branch always asks the
 * server; the other reads the table first and goes to the server only when the table has no data.
 * Both server paths end in store, which saves pages and tokens to the table, records the fetch
 * time in shared preferences and returns a two-element list with the pages first. The API methods
 * run through the injected ApiMethodRunner, and DbAdminedPagesHandler both loads the cached answer
 * and saves new ones.
 */
package com.facebook.pages.adminedpages.service;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.adminedpages.db.DbAdminedPagesHandler;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchMethod;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchMethod$Params;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchMethod$Result;
import com.facebook.pages.adminedpages.protocol.FetchAllPagesMethod;
import com.facebook.pages.adminedpages.protocol.PagesAccessTokenPrefetchMethod;
import com.facebook.pages.adminedpages.protocol.PagesAccessTokenPrefetchMethod$Result;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Runs the admined pages queue. admined_pages_prefetch fetches the pages the user admins (the
 * "adminedPagesPrefetchParams" of the bundle give the picture size) and their access tokens from
 * the server and stores them in the admined pages table. fetch_all_pages answers from that table,
 * and fetches all the pages from the server (storing them) when the table is empty. Both answer
 * with an AdminedPagesPrefetchMethod$Result and a PagesAccessTokenPrefetchMethod$Result.
 */
public class AdminedPagesServiceHandler implements BlueServiceHandler {
  /**
   * These type names are what callers must send to reach the two branches of handleOperation; any
   * other type throws.
   */
  public static final OperationType FETCH_ADMINED_PAGES = new OperationType("fetch_all_pages");
  public static final OperationType PREFETCH_ADMINED_PAGES =
      new OperationType("admined_pages_prefetch");

  /**
   * This is the bundle key under which a prefetch operation may carry its
   * AdminedPagesPrefetchMethod$Params.
   */
  public static final String PARAM_PREFETCH = "adminedPagesPrefetchParams";
  /** The picture size when the operation gives none. */
  static final int DEFAULT_PROFILE_PICTURE_SIZE = 128;

  private final ApiMethodRunner apiMethodRunner;
  private final AdminedPagesPrefetchMethod adminedPagesPrefetchMethod;
  private final PagesAccessTokenPrefetchMethod pagesAccessTokenPrefetchMethod;
  private final FetchAllPagesMethod fetchAllPagesMethod;
  private final DbAdminedPagesHandler dbAdminedPagesHandler;
  private final FbSharedPreferences fbSharedPreferences;
  private final Clock clock;

  @Inject
  public AdminedPagesServiceHandler(
      ApiMethodRunner apiMethodRunner,
      AdminedPagesPrefetchMethod adminedPagesPrefetchMethod,
      PagesAccessTokenPrefetchMethod pagesAccessTokenPrefetchMethod,
      FetchAllPagesMethod fetchAllPagesMethod,
      DbAdminedPagesHandler dbAdminedPagesHandler,
      FbSharedPreferences fbSharedPreferences,
      Clock clock) {
    this.apiMethodRunner = apiMethodRunner;
    this.adminedPagesPrefetchMethod = adminedPagesPrefetchMethod;
    this.pagesAccessTokenPrefetchMethod = pagesAccessTokenPrefetchMethod;
    this.fetchAllPagesMethod = fetchAllPagesMethod;
    this.dbAdminedPagesHandler = dbAdminedPagesHandler;
    this.fbSharedPreferences = fbSharedPreferences;
    this.clock = clock;
  }

  public static AdminedPagesServiceHandler getInstance(InjectorLike injector) {
    return new AdminedPagesServiceHandler(
        (ApiMethodRunner) ApiMethodRunnerImpl.getInstance(injector),
        AdminedPagesPrefetchMethod.getInstance(injector),
        PagesAccessTokenPrefetchMethod.getInstance(injector),
        FetchAllPagesMethod.getInstance(injector),
        DbAdminedPagesHandler.getInstance(injector),
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    // A missing params parcelable is not an error: the prefetch then falls back to
    // DEFAULT_PROFILE_PICTURE_SIZE (128).
    if (PREFETCH_ADMINED_PAGES.equals(type)) {
      AdminedPagesPrefetchMethod$Params prefetchParams =
          params.getBundle().getParcelable(PARAM_PREFETCH);
      return prefetch(prefetchParams != null
          ? prefetchParams
          : new AdminedPagesPrefetchMethod$Params(DEFAULT_PROFILE_PICTURE_SIZE));
    }
    if (FETCH_ADMINED_PAGES.equals(type)) {
      return fetchAllPages();
    }
    // An unknown type is rejected with IllegalArgumentException, and the exception propagates to
    // the caller of handleOperation.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  private OperationResult prefetch(AdminedPagesPrefetchMethod$Params prefetchParams)
      throws Exception {
    // The two requests run one after the other. If either throws, store is never reached, so the
    // table and the stored fetch time keep their old values.
    AdminedPagesPrefetchMethod$Result pages =
        apiMethodRunner.run(adminedPagesPrefetchMethod, prefetchParams);
    PagesAccessTokenPrefetchMethod$Result accessTokens =
        apiMethodRunner.run(pagesAccessTokenPrefetchMethod, null);
    return store(pages, accessTokens);
  }

  private OperationResult fetchAllPages() throws Exception {
    OperationResult cached = dbAdminedPagesHandler.loadAdminedPages();
    // A failed load is returned as is, without a server call, and a successful load that has data
    // is the cached answer. Only a successful load whose data is null falls through to the server.
    if (!cached.isSuccess() || cached.getResultData() != null) {
      return cached;
    }
    // Relies on the list order from PagesInfoFqlHelper.parseRows (pages at 0, tokens at 1); any
    // other order would make these casts throw ClassCastException.
    ArrayList<Object> fetched = apiMethodRunner.run(fetchAllPagesMethod, null);
    return store(
        (AdminedPagesPrefetchMethod$Result) fetched.get(0),
        (PagesAccessTokenPrefetchMethod$Result) fetched.get(1));
  }

  private OperationResult store(
      AdminedPagesPrefetchMethod$Result pages, PagesAccessTokenPrefetchMethod$Result accessTokens) {
    // The save comes before the timestamp, so the fetch time is written only if saveAdminedPages
    // returns without throwing.
    dbAdminedPagesHandler.saveAdminedPages(pages, accessTokens);
    // The stored time is the clock's time at save, which can be later than the client time carried
    // in the results.
    fbSharedPreferences.edit()
        .putLong(AdminedPagesOperationConstants.LAST_FETCH_TIME_PREF_KEY, clock.now())
        .commit();
    // The results go in the same order as parseRows uses, pages first and tokens second.
    ArrayList<Object> results = new ArrayList<Object>();
    results.add(pages);
    results.add(accessTokens);
    return OperationResult.forSuccess(results);
  }
}
