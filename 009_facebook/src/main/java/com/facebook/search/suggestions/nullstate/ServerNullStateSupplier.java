/*
 * Holds the latest recent and trending suggestion lists with their timestamps and turns them into
 * the ordered suggestion groups of the search null state, together with a readiness level.
 * Managers push lists in through setRecentList and setTrendingList, and each push may notify a
 * registered listener. Readiness is NOT_READY until the recent list is still valid; it is FULL
 * when trending is fresh, trending is disabled, or a fetch has been marked pending, and PARTIAL
 * otherwise. get() returns nothing until recents are valid, and then returns promo groups, recents
 * (truncated behind a see-more unit unless expanded) and trending, in that order.
 */
package com.facebook.search.suggestions.nullstate;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.TriState;
import com.facebook.friending.common.promotion.TriState_IsF2fSearchPromoEnabledGatekeeperAutoProvider;
import com.facebook.friending.common.promotion.annotations.IsF2fSearchPromoEnabled;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.abtest.SearchQRCodePromoUtilConfig;
import com.facebook.search.model.NullStateSeeMoreTypeaheadUnit;
import com.facebook.search.model.SuggestionGroup;
import com.facebook.search.model.SuggestionGroup$GroupType;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@ThreadSafe
@Singleton
public class ServerNullStateSupplier implements IHaveUserData, NullStateSupplier {

  /**
   * Volatile so that the double-checked locking in getInstance publishes a fully constructed
   * instance.
   */
  private static volatile ServerNullStateSupplier INSTANCE = null;

  private final NullStateCachePolicy cachePolicy;
  private final Provider<KeywordSearchConfig> keywordConfigProvider;
  private final AndroidThreadUtil uiThreadUtil;
  private final Provider<SearchQRCodePromoUtilConfig> qrCodePromoConfigProvider;
  private final Provider<TriState> f2fPromoEnabledProvider;

  @GuardedBy("this")
  private CachedSuggestionList trendingList;
  @GuardedBy("this")
  private CachedSuggestionList recentList;

  /**
   * When true, addRecentGroup shows the whole recent list and adds no see-more unit.
   */
  private boolean recentExpanded = false;

  /**
   * Set by markFetchPending after a timed-out trending result and cleared by setTrendingList.
   * While it is set, isFullyReady returns true and the collapsed recent group shows up to 15 units
   * instead of 3.
   */
  private boolean fetchPending = false;

  private OnNullStateReadyListener readyListener;

  /**
   * RecentSearchesManager reads this before it fetches or inserts recents. Only disableRecent
   * changes it here, and only to false.
   */
  private boolean recentEnabled = true;

  @Inject
  public ServerNullStateSupplier(
      NullStateCachePolicy cachePolicy,
      Provider<KeywordSearchConfig> keywordConfigProvider,
      AndroidThreadUtil uiThreadUtil,
      Provider<SearchQRCodePromoUtilConfig> qrCodePromoConfigProvider,
      @IsF2fSearchPromoEnabled Provider<TriState> f2fPromoEnabledProvider) {
    this.cachePolicy = cachePolicy;
    this.keywordConfigProvider = keywordConfigProvider;
    this.uiThreadUtil = uiThreadUtil;
    this.qrCodePromoConfigProvider = qrCodePromoConfigProvider;
    this.f2fPromoEnabledProvider = f2fPromoEnabledProvider;
  }

  /**
   * Returns null if no instance exists yet and the injector is null; the injector is used only on
   * first creation.
   */
  public static ServerNullStateSupplier getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (ServerNullStateSupplier.class) {
        // The second check under the class lock ensures that concurrent first callers create only
        // one instance.
        if (INSTANCE == null && injector != null) {
          // Create the instance inside the singleton scope
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              INSTANCE = create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }

    return INSTANCE;
  }

  private static ServerNullStateSupplier create(InjectorLike injector) {
    return new ServerNullStateSupplier(
        NullStateCachePolicy.getInstance(injector),
        KeywordSearchConfigMethodAutoProvider.getProvider(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        SearchQRCodePromoUtilConfig.createProvider(injector),
        TriState_IsF2fSearchPromoEnabledGatekeeperAutoProvider.getProvider(injector));
  }

  /* package */ final synchronized void setTrendingList(CachedSuggestionList trendingList) {
    this.trendingList = trendingList;
    // Storing a trending list ends the pending state, so full readiness now depends on trending
    // freshness.
    fetchPending = false;
    notifyReadiness();
  }

  /* package */ final synchronized void setRecentList(CachedSuggestionList recentList) {
    this.recentList = recentList;
    notifyReadiness();
  }

  /* package */ final synchronized boolean isFullyReady() {
    // Any one of these suffices: a fresh trending list, trending disabled in config, or a fetch
    // marked pending after a timeout.
    return (trendingList != null && cachePolicy.isFresh(trendingList.getTimestamp()))
        || !keywordConfigProvider.get().trendingEnabled
        || fetchPending;
  }

  /* package */ final synchronized boolean hasFreshRecentList() {
    getMaxRecent();
    // A null list counts as not fresh. This uses isStillValid, not the isFresh check applied
    // to trending.
    return recentList != null && cachePolicy.isStillValid(recentList.getTimestamp());
  }

  /**
   * Disables recent searches, including UI and datasource.
   */
  public final void disableRecent() {
    recentEnabled = false;
  }

  public final boolean isRecentEnabled() {
    return recentEnabled;
  }

  public final synchronized void expandRecent() {
    recentExpanded = true;
  }

  public final void collapseRecent() {
    recentExpanded = false;
  }

  @Override
  public ImmutableList<SuggestionGroup> get() {
    return buildGroups();
  }

  /* package. */ final synchronized void markFetchPending() {
    fetchPending = true;
  }

  /* package. */ final synchronized int getMaxRecent() {
    return 15;
  }

  private synchronized void addRecentGroup(ImmutableList.Builder<SuggestionGroup> builder) {
    getMaxRecent();
    if (recentList != null && recentEnabled) {
      ImmutableList.Builder<TypeaheadUnit> listBuilder = new ImmutableList.Builder<>();

      int showSize = recentList.getSuggestions().size();

      // Adding default maximum number of search history to show
      int defaultSize =
          !fetchPending && keywordConfigProvider.get().trendingEnabled
              ? 3
              : 15;
      if (!recentExpanded) {
        if (showSize > defaultSize) {
          showSize = defaultSize;
        }
      }

      listBuilder.addAll(recentList.getSuggestions().subList(0, showSize));

      if (!recentExpanded && recentList.getSuggestions().size() > showSize) {
        listBuilder.add(new NullStateSeeMoreTypeaheadUnit(SuggestionGroup$GroupType.RECENT_SEARCHES));
      }

      ImmutableList<TypeaheadUnit> recentUnits = listBuilder.build();

      builder.add(
          new SuggestionGroup(SuggestionGroup$GroupType.RECENT_SEARCHES, recentUnits));
    }
  }

  private synchronized void addTrendingGroup(ImmutableList.Builder<SuggestionGroup> builder) {
    if (keywordConfigProvider.get().trendingEnabled && trendingList != null) {
      builder.add(new SuggestionGroup(
          SuggestionGroup$GroupType.TRENDING_SEARCHES,
          trendingList.getSuggestions()));
    }
  }

  private synchronized ImmutableList<SuggestionGroup> buildGroups() {
    // Promos and trending are never shown on their own; an empty list is returned until recents
    // are still valid.
    if (!hasFreshRecentList()) {
      return ImmutableList.of();
    }

    ImmutableList.Builder<SuggestionGroup> listBuilder = new ImmutableList.Builder<>();

    // An unset tri-state is treated as off.
    if (f2fPromoEnabledProvider.get().asBoolean(false)) {
      listBuilder.add(new SuggestionGroup(SuggestionGroup$GroupType.F2F_FRIENDING_PROMO));
    }

    if (qrCodePromoConfigProvider.get().isEnabled()) {
      listBuilder.add(new SuggestionGroup(SuggestionGroup$GroupType.QRCODE_PROMO));
    }
    // Resulting order: F2F promo, QR code promo, recent searches, trending searches.
    addRecentGroup(listBuilder);
    addTrendingGroup(listBuilder);
    return listBuilder.build();
  }

  private synchronized void notifyReadiness() {
    // Notifies only once the recent list is valid, so setRecentList(null) from clearRecentSearches
    // notifies no one.
    if (!hasFreshRecentList() || readyListener == null) {
      return;
    }

    // Setters are expected on the UI thread, as in the manager callbacks that run on the UI
    // executor.
    uiThreadUtil.assertOnUiThread();

    if (readyListener != null) {
      Readiness readiness = isFullyReady() ? Readiness.FULL : Readiness.PARTIAL;
      readyListener.onReadinessChanged(readiness);
    }
  }

  public final void setReadyListener(OnNullStateReadyListener readyListener) {
    this.readyListener = readyListener;
  }

  @Override
  public void clearUserData() {
    clearLists();
  }

  /**
   * Only the lists are dropped; fetchPending, recentExpanded and recentEnabled keep their values.
   * Afterward getReadiness returns NOT_READY and get() returns empty until recents are set again.
   */
  private synchronized void clearLists() {
    this.trendingList = null;
    this.recentList = null;
  }

  @Override
  @GuardedBy("this")
  public final Readiness getReadiness() {
    // Example: a valid recent list with stale trending, trending enabled and no pending fetch
    // gives PARTIAL; the same case with trending disabled gives FULL.
    return hasFreshRecentList()
        ? isFullyReady() ? Readiness.FULL : Readiness.PARTIAL
        : Readiness.NOT_READY;
  }

  public interface OnNullStateReadyListener {
    public void onReadinessChanged(Readiness readiness);
  }

}
