/*
 * Builds UberbarResultFetcher instances that all share one set of injected collaborators: a
 * friends resolver, a pages resolver, thread and operation helpers, the page-only search flag, a
 * performance logger, a result creator and an error reporter. The constructor only stores these
 * values. createFetcher combines them with the apiKey and facebookAppId passed on each call.
 * Outside injection, getInstance wires the same dependencies by hand through createInstance, and
 * takes both resolvers from their own lazily built singletons.
 */
package com.facebook.uberbar.core;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.Boolean_IsPageOnlyUberbarSearchEnabledMethodAutoProvider;
import com.facebook.search.api.SearchTypeaheadResultsCreator;
import com.facebook.uberbar.analytics.UberbarPerformanceLogger;
import com.facebook.uberbar.annotations.FriendsResolver;
import com.facebook.uberbar.annotations.IsPageOnlyUberbarSearchEnabled;
import com.facebook.uberbar.annotations.PagesResolver;
import com.facebook.uberbar.resolvers.FriendsLocalUberbarResultResolver;
import com.facebook.uberbar.resolvers.LocalUberbarResultResolver;
import com.facebook.uberbar.resolvers.PagesLocalUberbarResultResolver;

import javax.inject.Inject;

public class UberbarResultFetcherFactory {

  private final AndroidThreadUtil threadUtil;
  private final BlueServiceOperationFactory blueServiceOperationFactory;
  private final Boolean isPageOnlyUberbarSearchEnabled;
  private final UberbarPerformanceLogger performanceLogger;
  private final FbErrorReporter errorReporter;
  /**
   * Both resolvers have the same declared type and are told apart only by the FriendsResolver and
   * PagesResolver qualifiers on the constructor, so passing them in the wrong order would swap
   * friend and page lookups with no error.
   */
  private final LocalUberbarResultResolver friendsResolver;
  private final LocalUberbarResultResolver pagesResolver;
  private final SearchTypeaheadResultsCreator resultsCreator;
  
  @Inject
  public UberbarResultFetcherFactory(
      @FriendsResolver LocalUberbarResultResolver friendsResolver,
      @PagesResolver LocalUberbarResultResolver pagesResolver,
      AndroidThreadUtil threadUtil,
      BlueServiceOperationFactory blueServiceOperationFactory,
      @IsPageOnlyUberbarSearchEnabled Boolean isPageOnlyUberbarSearchEnabled,
      UberbarPerformanceLogger performanceLogger,
      SearchTypeaheadResultsCreator resultsCreator,
      FbErrorReporter errorReporter) {
    this.friendsResolver = friendsResolver;
    this.pagesResolver = pagesResolver;
    this.threadUtil = threadUtil;
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.isPageOnlyUberbarSearchEnabled = isPageOnlyUberbarSearchEnabled;
    this.performanceLogger = performanceLogger;
    this.resultsCreator = resultsCreator;
    this.errorReporter = errorReporter;
  }

  /**
   * Each call returns a new fetcher. Only apiKey and facebookAppId vary between calls; every other
   * argument is a shared field or the constant 500. The arguments are positional and must match
   * the UberbarResultFetcher constructor's order.
   */
  public final UberbarResultFetcher createFetcher(String apiKey, String facebookAppId) {
    return new UberbarResultFetcher(
        friendsResolver,
        pagesResolver,
        threadUtil,
        blueServiceOperationFactory,
        500,
        apiKey,
        facebookAppId,
        isPageOnlyUberbarSearchEnabled,
        performanceLogger,
        resultsCreator,
        errorReporter);
  }

  /**
   * The two resolvers come from their singleton getInstance. The results creator is fetched
   * without the injector, and the flag comes from a static provider that takes no arguments.
   */
  private static UberbarResultFetcherFactory createInstance(InjectorLike injector) {
      return new UberbarResultFetcherFactory(
          FriendsLocalUberbarResultResolver.getInstance(injector),
          PagesLocalUberbarResultResolver.getInstance(injector),
          DefaultAndroidThreadUtil.getInstance(injector),
          DefaultBlueServiceOperationFactory.getInstance(injector),
          Boolean_IsPageOnlyUberbarSearchEnabledMethodAutoProvider.get(),
          UberbarPerformanceLogger.getInstance(injector),
          SearchTypeaheadResultsCreator.getInstance(),
          FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * Nothing is cached here, so every call builds a new factory, though the resolvers it receives
   * are shared singletons.
   */
  public static UberbarResultFetcherFactory getInstance(InjectorLike injector) {
      return createInstance(injector);
  }
  
}
