/*
 * Runs the search typeahead screen: a list of suggestions under the title search box, fed by an
 * injected typeahead controller and a server null-state supplier. The controller and supplier call
 * back into this fragment with new suggestions, null-state groups, readiness and fetch-state
 * changes. Each callback rewrites the shared unitCollection and notifies the adapter. Taps, long
 * presses and submits go through DispatchTypeaheadSuggestionClickVisitor, which notifies the
 * result listener, logs the click and updates recent searches. onFragmentCreate must run first
 * because it injects every field and registers the listeners. Views exist only between
 * onCreateView and onDestroyView, so callbacks check view fields for null.
 */
package com.facebook.search.suggestions;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.tagging.AnalyticsFragment;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.TriState;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.feed.rows.PartDefinitionLazys;
import com.facebook.feed.rows.adapter.BasicMultiRowAdapterFactory;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.interstitial.InterstitialStartHelper;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.megaphone.ui.QuickPromotionMegaphoneStoryView;
import com.facebook.multirow.api.Environments;
import com.facebook.pages.app.SearchFeatureConfigMethodAutoProvider;
import com.facebook.resources.ui.FbTextView;
import com.facebook.search.abtest.BootstrapFeatureConfig;
import com.facebook.search.abtest.BootstrapFeatureConfigMethodAutoProvider;
import com.facebook.search.abtest.ConfigMethodAutoProvider;
import com.facebook.search.abtest.MultiRowTypeaheadQuickExperiment;
import com.facebook.search.abtest.NetworkRetryConfig;
import com.facebook.search.abtest.NetworkRetryConfigMethodAutoProvider;
import com.facebook.search.abtest.PostSearchQuickExperiment;
import com.facebook.search.abtest.TriState_DisableKeywordSuggestionsInNullStateGatekeeperAutoProvider;
import com.facebook.search.abtest.TriState_TypeaheadShowKeywordOnScrollUpGatekeeperAutoProvider;
import com.facebook.search.abtest.TypeaheadConfigMethodAutoProvider;
import com.facebook.search.abtest.gk.DisableKeywordSuggestionsInNullState;
import com.facebook.search.abtest.gk.TypeaheadShowKeywordOnScrollUp;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.bootstrap.db.DbBootstrapManager;
import com.facebook.search.bootstrap.db.DbBootstrapPerformanceLogger;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.fragment.GraphSearchChildFragment;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.logging.SearchLoggingConstants;
import com.facebook.search.logging.SuggestionsTypeaheadAnalyticHelper;
import com.facebook.search.logging.perf.SearchEntryPerformanceLogger;
import com.facebook.search.logging.perf.SearchWaterfallLogger;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.KeywordTypeaheadUnit;
import com.facebook.search.model.NullStateSeeMoreTypeaheadUnit;
import com.facebook.search.model.RecentSearchTypeaheadUnit;
import com.facebook.search.model.SeeMoreResultPageUnit;
import com.facebook.search.model.SeeMoreTypeaheadUnit;
import com.facebook.search.model.ShortcutTypeaheadUnit;
import com.facebook.search.model.SuggestionGroup;
import com.facebook.search.model.SuggestionGroup$GroupType;
import com.facebook.search.model.TrendingTypeaheadUnit;
import com.facebook.search.model.TypeaheadSuggestionVisitor;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.module.BaseSuggestionsTypeaheadControllerMethodAutoProvider;
import com.facebook.search.quickpromotion.SearchNullStateMegaphoneController;
import com.facebook.search.searchbox.GraphSearchTitleSearchBoxSupplier;
import com.facebook.search.suggestions.log.LogSelectedSuggestionToActivityLogHelper;
import com.facebook.search.suggestions.logging.DelegatingSuggestionsPerformanceLogger;
import com.facebook.search.suggestions.logging.SuggestionsTimeToDisplayPerformanceLogger;
import com.facebook.search.suggestions.nullstate.ActivityLogPopoverView;
import com.facebook.search.suggestions.nullstate.NullStateSupplier;
import com.facebook.search.suggestions.nullstate.NullStateViewController;
import com.facebook.search.suggestions.nullstate.NullStateViewControllerProvider;
import com.facebook.search.suggestions.nullstate.RecentSearchesManager;
import com.facebook.search.suggestions.nullstate.ServerNullStateManager;
import com.facebook.search.suggestions.nullstate.ServerNullStateSupplier;
import com.facebook.search.suggestions.nullstate.logging.NullStatePerformanceLogger;
import com.facebook.search.suggestions.simplesearch.RemoteTypeaheadFetcher;
import com.facebook.search.titlebar.GraphSearchTitleSearchBox;
import com.facebook.search.typeahead.TypeaheadListType;
import com.facebook.search.typeahead.TypeaheadUnitCollection;
import com.facebook.search.typeahead.rows.SearchTypeaheadRootGroupPartDefinition;
import com.facebook.search.util.toast.ThrottledToaster;
import com.facebook.ui.keyboard.SmoothKeyboardFragmentBehavior;
import com.facebook.ui.search.SearchEditText;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.typeahead.BaseTypeaheadController;
import com.facebook.ui.typeahead.BaseTypeaheadController$OnNewSuggestionsListener;
import com.facebook.ui.typeahead.OnFetchStateChangedListener;
import com.facebook.ui.typeahead.OnFetchStateChangedListener$FetchState;
import com.facebook.widget.OnDrawListenerSet;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.SuggestionsListView;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.http.conn.ConnectTimeoutException;
import com.facebook.search.model.KeywordTypeaheadUnit$Source;
import com.facebook.search.model.KeywordTypeaheadUnit$Builder;
import com.facebook.search.fragment.GraphSearchChildFragment$OnResultClickListener;

/**
 * The fragment that displays a list of user-query-based suggestions. The actual data is
 * provided by the injected BaseSuggestionsTypeaheadController.
 */
public class SuggestionsFragment extends FbFragment implements
    AnalyticsFragment,
    GraphSearchChildFragment,
    BaseSuggestionsTypeaheadController$OnLoadNullStateListener,
    ServerNullStateSupplier.OnNullStateReadyListener,
    GraphSearchTitleSearchBox.OnClearClickedListener,
    BaseTypeaheadController$OnNewSuggestionsListener<TypeaheadUnit>,
    OnFetchStateChangedListener {

  /**
   * Shared by all instances and passed to refreshNullState when a NullStateSeeMoreTypeaheadUnit is
   * clicked.
   */
  static final CallerContext callerContext = new CallerContext(
      SuggestionsFragment.class, AnalyticsTag.MODULE_SEARCH);

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View contentView = inflater.inflate(
        R.layout.fragment_graph_search_suggestions,
        container,
        false);
    // This only touches the title search box, so it can run before any list or error view below
    // has been looked up.
    syncSearchText();
    // The ready listener is set here and again in onResume, and cleared in onDestroyView, so
    // null-state readiness reaches only a fragment that has views.
    serverNullStateSupplier.setReadyListener(this);

    final SearchEditText searchEditText = titleSearchBoxSupplier.get().getSearchEditText();
    searchEditText.setOnSubmitListener(
        new SearchEditText.OnSubmitListener() {
          @Override
          public void onSubmit() {
            // An empty box makes submit do nothing. Otherwise the submit is turned into a unit and
            // sent through the same clickVisitor as a tap: a keyword unit with SEARCH_BUTTON
            // source when the experiment is on, or a see-more unit tagged "search_button" when it
            // is off.
            if (!Strings.isNullOrEmpty(getSearchText())) {
              if (quickExperimentConfigProvider.get().enabled) {
                KeywordTypeaheadUnit keywordUnit = buildKeywordUnit(
                    KeywordTypeaheadUnit$Source.SEARCH_BUTTON);
                keywordUnit.accept(clickVisitor);
              } else {
                SeeMoreTypeaheadUnit seeMoreUnit = new SeeMoreTypeaheadUnit("search_button");
                seeMoreUnit.accept(clickVisitor);
              }
            }
          }
        });
    searchEditText.setSoftKeyboardListener(
        new SearchEditText.SoftKeyboardListener() {
          @Override
          public void onSoftKeyboardHidden() {
            waterfallLogger.logKeyboardHidden();
          }
        });

    // These view fields are filled here, and updateFetchStateViews at the end of this method needs
    // all of them. onDestroyView nulls listView and loadingView, which is how later callbacks tell
    // that the views are gone.
    errorBanner = (FbTextView) findView(contentView, R.id.error_banner);
    loadingView = new TypeaheadLoadingView(getContext());
    listView = (SuggestionsListView) findView(contentView, R.id.suggestions_list_view);
    // The megaphone is bound before the visibility check, because the header is added only if
    // binding leaves it VISIBLE. Its dismiss callback removes the header, and skips that if
    // onDestroyView has already nulled listView.
    if (nullStateMegaphoneController.shouldShowMegaphone()) {
      final QuickPromotionMegaphoneStoryView megaphoneView =
          new QuickPromotionMegaphoneStoryView(getContext());
      nullStateMegaphoneController.bindMegaphone(megaphoneView);
      megaphoneView.setOnPromotionDismiss(new Runnable() {
        @Override
        public void run() {
          if (listView != null) {
            listView.removeHeaderView(megaphoneView);
          }
        }
      });
      if (megaphoneView.getVisibility() == View.VISIBLE) {
        listView.addHeaderView(megaphoneView);
      }
    }
    listView.setFooterDividersEnabled(false);
    // The third argument makes the loading footer unselectable, so taps on the spinner row never
    // reach the item click listener. Header and footer views are not adapter items.
    listView.addFooterView(loadingView, null, false);
    // Returns the same adapter that onFragmentCreate already created and observed.
    listView.setAdapter(getAdapter());
    listView.setRecyclerListener(new AbsListView.RecyclerListener() {
      @Override
      public void onMovedToScrapHeap(final View view) {
        recycleCallback.onMovedToScrapHeap(view);
      }
    });

    listView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // List positions include header views. Example: with the megaphone header shown, a tap
            // at list position 1 maps to adapter item 0.
            int adjustedPosition = position - listView.getHeaderViewsCount();
            TypeaheadUnit typeaheadUnit = (TypeaheadUnit) getAdapter().getItem(adjustedPosition);
            navigationLogger.get().setTapPoint("tap_search_result");
            // Focus is cleared before dispatch, so the soft keyboard is hidden before the visitor
            // acts on the tapped unit.
            clearSearchFocus();
            typeaheadUnit.accept(clickVisitor);
          }
        });

    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(
          AdapterView<?> parent, View view, int position, long id) {
        int adjustedPosition = position - listView.getHeaderViewsCount();
        TypeaheadUnit typeaheadUnit = (TypeaheadUnit) getAdapter().getItem(adjustedPosition);
        navigationLogger.get().setTapPoint("tap_search_result");
        // Only recent-search rows react to a long press. Returning true tells the list the long
        // click was consumed. Any other row returns false and the long press is not handled here.
        boolean didLogActivity = typeaheadUnit instanceof RecentSearchTypeaheadUnit;
        if (didLogActivity) {
          showActivityLogPopover(getView());
        }
        return didLogActivity;
      }
    });

    listView.setOnTouchDownListener(
        new BetterListView.OnTouchDownListener() {
          @Override
          public void onTouchDown() {
            clearSearchFocus();
          }
        });
    listView.addOnScrollListener(
        new AbsListView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(AbsListView view, int scrollState) {
            int firstVisiblePosition = view.getFirstVisiblePosition();
            switch (scrollState) {
              case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // A touch scroll hides the keyboard and then falls through to the same check the
                // idle state runs.
                searchEditText.hideSoftKeyboard();
                // fall through
              case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // The keyboard comes back only when the gatekeeper is on (unset counts as off) and
                // the list moved up to the very top. Example: last first-visible 3, now 0, shows
                // it. Going from 0 to 0 does not.
                if (showKeywordOnScrollUpProvider.get().asBoolean(false) &&
                    firstVisiblePosition < lastFirstVisiblePosition &&
                    firstVisiblePosition == 0) {
                  showKeyboard();
                }
                break;
              default:
                break;
            }
            // Updated on every state change, including flings, so the next comparison is made
            // against the most recent scroll state.
            lastFirstVisiblePosition = firstVisiblePosition;
          }

          @Override
          public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
              int totalItemCount) {}
        });

    listView.addOnDrawListener(new OnDrawListenerSet.OnDrawListener() {
      @Override
      public boolean onDraw() {
        // On each draw, both loggers receive the units currently in the collection, and the
        // null-state logger is told the list was drawn.
        performanceLogger.onUnitsDisplayed(unitCollection.getUnits());
        timeToDisplayLogger.onUnitsDisplayed(unitCollection.getUnits());
        nullStatePerformanceLogger.onDrawn();
        return false;
      }
    });
    // Only the plain list adapter supports group header actions. When the multi-row adapter is
    // used, no header action listener is set.
    if (getAdapter() instanceof SuggestionsListAdapter) {
      ((SuggestionsListAdapter) getAdapter()).setOnGroupHeaderActionClickListener(
          new SuggestionGroupHeaderView.OnGroupHeaderActionClickListener() {
            @Override
            public void onGroupHeaderActionClick(SuggestionGroup$GroupType action) {
              // The recent-searches header action opens the activity log, which also clears local
              // recent searches (see openActivityLog).
              if (action == SuggestionGroup$GroupType.RECENT_SEARCHES) {
                openActivityLog();
              }
            }
          });
    }

    if (titleSearchBoxSupplier.get() != null) {
      titleSearchBoxSupplier.get().setOnClearClickedListener(this);
    }

    ProgressBar progressBar = (ProgressBar) findView(contentView, R.id.loading_view);
    // Starts with the supplier's current readiness. The controller is rebuilt on every
    // onCreateView and cleared in onDestroyView.
    nullStateViewController = nullStateViewControllerProvider.create(
        progressBar, listView, serverNullStateSupplier.getReadiness());
    errorView = (TypeaheadErrorView) findView(contentView, R.id.error_view);
    // This listener is attached to errorView only when showNetworkError shows the full-page error.
    retryClickListener = new TypeaheadErrorView$OnTypeaheadRetryClickListener() {
      @Override
      public void onRetryClick(TypeaheadErrorView$TypeaheadErrorType type) {
        analyticHelper.get().logErrorAction(
            type,
            SearchLoggingConstants.TypeaheadErrorActionSource.ERROR_PAGE_BUTTON);
        handleRetryClick(type);
      }
    };
    // fetchState may have changed while no views existed, so the recorded state is applied now.
    updateFetchStateViews();
    showKeyboard();
    // Runs on every onCreateView, and only when preconnect is enabled in searchFeatureConfig.
    prefetchSearchResults();
    return contentView;
  }

  private boolean isQuickExperimentOff() {
    return !quickExperimentConfigProvider.get().enabled;
  }

  /**
   * The popover is anchored to the fragment's root view and centered. Its positive button
   * dismisses the popover before opening the activity log.
   */
  private void showActivityLogPopover(View anchorView) {
    PopoverWindow popover = new PopoverWindow(getContext());
    ActivityLogPopoverView popoverView = new ActivityLogPopoverView(getContext());
    popoverView.setPopoverWindow(popover);
    popoverView.setPositiveButtonClickListener(
        new ActivityLogPopoverView.OnPositiveButtonClickListener() {
          @Override
          public void onPositiveButtonClick(PopoverWindow popover) {
            popover.dismiss();
            openActivityLog();
          }
        });

    popover.setContentView(popoverView);
    popover.setAnchorView(anchorView);
    popover.setPosition(PopoverWindow.Position.CENTER);
    popover.show();
  }

  /**
   * Local recent searches are cleared before the log is opened. The URI comes from formatting the
   * ACTIVITY_LOG template with the logged-in user id.
   */
  final void openActivityLog() {
    recentSearchesManager.clearRecentSearches();
    String activityLogUri = StringLocaleUtil.format(FBLinks.ACTIVITY_LOG, loggedInUserId);
    uriIntentHandler.open(getContext(), activityLogUri);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // The host may not implement HasTitleBar, in which case the lookup is null and the refresh is
    // skipped.
    HasTitleBar hasTitleBar = (HasTitleBar) getHostInterface(HasTitleBar.class);
    if (hasTitleBar != null) {
      hasTitleBar.refreshTitleBar();
    }
    // Null-state timing starts only when the box is empty, because only then is the null state
    // what gets shown.
    if (StringUtil.isEmpty((CharSequence) getSearchText())) {
      nullStatePerformanceLogger.start();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The listeners are registered again here because onPause() drops the null-state listener.
    typeaheadController.setOnLoadNullStateListener(this);
    serverNullStateSupplier.setReadyListener(this);
    // Typed text means the typeahead results stand, so the null state is reloaded only for an
    // empty box.
    if (Strings.isNullOrEmpty(getSearchText())) {
      typeaheadController.loadNullState();
    }
  }

  @Override
  public final void onPause() {
    // Pending timings are cancelled so that a pause is not counted as display or entry time.
    timeToDisplayLogger.cancel();
    searchEntryLogger.cancel();
    bootstrapPerformanceLogger.cancel();
    // Detached so the controller stops delivering null state while the fragment is paused.
    // onResume reattaches it.
    typeaheadController.setOnLoadNullStateListener(null);
    nullStatePerformanceLogger.cancelTracking();
    super.onPause();
  }

  @Override
  public final void onStop() {
    super.onStop();
    timeToDisplayLogger.cancel();
    // The current analytics session id is stored on the controller as the "typeahead_sid" extra
    // parameter.
    typeaheadController.setExtraParams(ImmutableMap.of("typeahead_sid", getTypeaheadSessionId()));
    nullStatePerformanceLogger.cancelTracking();
  }

  @Override
  public void onSearchTextChanged(String searchText) {
    // Only typed changes reach searchEntryLogger. onQueryEntered goes straight to logQuery.
    searchEntryLogger.onTextChanged();
    logQuery(searchText);
  }

  private void logQuery(String searchText) {
    performanceLogger.onQueryStarted(searchText);
    timeToDisplayLogger.onQueryStarted(searchText);
    // startQuery returns false when it does not send the query. In that case the performance
    // logger records the query as not sent.
    boolean isHit = typeaheadController.startQuery(GraphSearchQuery.create(searchText));
    if (!isHit) {
      performanceLogger.onQueryNotSent(searchText);
    }
    // The length is logged for every query, including an empty one, which logs 0.
    analyticHelper.get().logQueryLength(searchText.length());
  }

  final String getSearchText() {
    // Returns "" rather than null when the supplier or its edit text is missing, so callers can
    // test with isNullOrEmpty or length.
    return (titleSearchBoxSupplier.get() == null ||
            titleSearchBoxSupplier.get().getSearchEditText() == null)
        ? ""
        : titleSearchBoxSupplier.get().getSearchEditText().getText().toString();
  }

  public void setSearchQuery(GraphSearchQuery query) {
    SearchEditText searchEditText = titleSearchBoxSupplier.get().getSearchEditText();
    // A null query becomes GraphSearchQuery.EMPTY, so getQueryText below always has a query to
    // read from.
    if (query == null) {
      query = GraphSearchQuery.EMPTY;
    }
    searchEditText.setText(query.getQueryText());
    analyticHelper.get().setInitialQuery(query.getQueryText());
    typeaheadController.setQuery(query);
    // The analytic helper is set as the controller's session id provider on every call.
    typeaheadController.setSessionIdProvider(analyticHelper.get());
  }

  @Override
  public void onQueryEntered(String searchText) {
    logQuery(searchText);
  }

  private void maybeShowKeyboard() {
    // autoShowKeyboard is false only after suppressKeyboardShow and before the next
    // setUserVisibleHint(false).
    if (autoShowKeyboard) {
      showKeyboard();
    }
  }

  final void showKeyboard() {
    // Only the supplier is checked for null. The edit text it returns is used directly.
    if (titleSearchBoxSupplier.get() != null) {
      titleSearchBoxSupplier.get().getSearchEditText().showSoftKeyboard();
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();

    // Nulling these marks the views as gone, and onFetchStateChanged and the megaphone dismiss
    // callback test for that.
    listView = null;
    loadingView = null;
    serverNullStateSupplier.setReadyListener(null);
    // nullStateViewController was created in onCreateView, so this assumes that method has run for
    // this view.
    nullStateViewController.clear();
  }

  /**
   * Only affects maybeShowKeyboard, and setUserVisibleHint(false) sets the flag back to true.
   */
  public void suppressKeyboardShow() {
    autoShowKeyboard = false;
  }

  @Override
  public final void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Injected fields stay null until onFragmentCreate runs injectFragment, and this hint can
    // arrive earlier, so each use is guarded.
    if (typeaheadController != null && titleSearchBoxSupplier != null) {
      this.syncSearchText();
    }
    if (!isVisibleToUser) {
      // Going hidden re-arms the automatic keyboard. Becoming visible stops null-state tracking
      // instead.
      autoShowKeyboard = true;
    } else {
      if (nullStatePerformanceLogger != null) {
        nullStatePerformanceLogger.cancelTracking();
      }
    }
    // A hidden fragment with an empty box reloads the null state, so it is current when shown
    // again.
    if (!isVisibleToUser && typeaheadController != null &&
        Strings.isNullOrEmpty(getSearchText())) {
      typeaheadController.loadNullState();
    }
  }

  @Override
  public void onNewSuggestions(ImmutableList<TypeaheadUnit> typeaheadUnits) {
    // Builds the displayed list from the new batch. Cacheable entity units are held back in
    // entityUnits unless the bootstrap config says to show them, and every other unit is kept in
    // its original order.
    ImmutableList.Builder<TypeaheadUnit> builder = ImmutableList.builder();
    // Cleared on each batch, so entityUnits holds only the held-back units from the latest
    // suggestions.
    entityUnits.clear();
    boolean isOnEchoMode = false;
    String searchText = getSearchText();
    for (TypeaheadUnit unit : typeaheadUnits) {
      if (unit instanceof EntityTypeaheadUnit) {
        if (!((EntityTypeaheadUnit) unit).isCacheable()) {
          // Non cacheable unit
          builder.add(unit);
        } else {
          if (bootstrapFeatureConfigProvider.get().shouldShowCacheableUnits()) {
            builder.add(unit);
          } else {
            entityUnits.add(unit);
          }
        }
      } else if (unit instanceof KeywordTypeaheadUnit){
        KeywordTypeaheadUnit keywordTypeaheadUnit = (KeywordTypeaheadUnit) unit;
        // Echo detection: with the box reading "cats", a keyword whose query name is "cats" is the
        // echo. It is rebuilt with ECHO source if it carries another source, and this stops a
        // second echo unit being appended below.
        if (keywordTypeaheadUnit.getQueryName().equals(searchText)) {
          isOnEchoMode = true;
          // Make sure to use the echo source for this kind of keyword.
          if (keywordTypeaheadUnit.getSource() != KeywordTypeaheadUnit$Source.ECHO) {
            unit = KeywordTypeaheadUnit$Builder.toBuilder((KeywordTypeaheadUnit) unit)
                .setSource(KeywordTypeaheadUnit$Source.ECHO).build();
          }
        }
        builder.add(unit);
      } else {
        builder.add(unit);
      }
    }
    // With the experiment on and no echo keyword in the batch, a built ECHO keyword for the
    // current text goes last.
    if (!isOnEchoMode && quickExperimentConfigProvider.get().enabled) {
      KeywordTypeaheadUnit keywordUnit = buildKeywordUnit(KeywordTypeaheadUnit$Source.ECHO);
      builder.add(keywordUnit);
    }
    // Typeahead results count as fully ready, whatever state the null-state loading was in.
    nullStateViewController.updateReadiness(NullStateSupplier.Readiness.FULL);
    // This replaces the collection's units rather than appending to them.
    unitCollection.setUnits(rowItemFactory.buildRowItems(builder.build()));
    getAdapter().notifyDataSetChanged();
  }

  @Override
  public void onNullStateReady(ImmutableList<SuggestionGroup> newGroups,
      NullStateSupplier.Readiness readiness) {
    // The list scrolls to the top even when the groups are empty. Empty groups then return early
    // and leave the current units in place.
    scrollListToTop();
    if (newGroups.isEmpty()) {
      return;
    }

    if (errorBanner != null) {
      errorBanner.setVisibility(View.GONE);
    }
    // The list is made visible again only together with hiding the error view, and only when both
    // views exist.
    if (errorView != null && listView != null) {
      errorView.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);
    }
    nullStatePerformanceLogger.onReadiness(readiness);
    // Groups are flattened through the static toRowItems, not through the rowItemFactory instance
    // that typeahead batches use.
    unitCollection.setUnits(SuggestionsListRowItemFactory.toRowItems(newGroups));
    getAdapter().notifyDataSetChanged();
  }

  @Override
  public void onReadinessChanged(NullStateSupplier.Readiness readiness) {
    // Readiness changes matter only while the null state is on screen, meaning the box is empty.
    // They update the view controller and trigger a fresh load.
    if (StringUtil.isEmpty((CharSequence) getSearchText())) {
      nullStateViewController.updateReadiness(readiness);
      typeaheadController.loadNullState();
    }
  }

  private void scrollListToTop() {
    if (listView != null) {
      listView.setSelection(0);
    }
  }

  @Override
  public void onFetchStateChanged(OnFetchStateChangedListener$FetchState newState) {
    fetchState = newState;
    // Views exist only between onCreateView and onDestroyView(). The state is still recorded first, so the
    // updateFetchStateViews call in onCreateView shows the latest state.
    if (loadingView != null && errorBanner != null) {
      updateFetchStateViews();
    }
    // Runs even when no views exist, since the toast does not depend on them.
    maybeShowErrorToast();
  }

  @Override
  public boolean onBackPressed() {
    // Logs the query, the displayed units, whether a header exists and the fetch state. It always
    // returns false.
    analyticHelper.get().logBackPressed(
        typeaheadController.getQueryText(),
        unitCollection.getUnits(),
        hasHeaderViews(),
        fetchState);
    return false;
  }

  /**
   * When isHidden() is false, the box is refilled from the controller's stored query text.
   */
  private void syncSearchText() {
    // Refilling the box goes through maybeShowKeyboard, so suppressKeyboardShow also silences the
    // keyboard here.
    if (!isHidden()) {
      String savedQuery = typeaheadController.getQueryText();
      titleSearchBoxSupplier.get().getSearchEditText().setText(savedQuery);
      maybeShowKeyboard();
    }
  }

  /**
   * fetchState must be non-null here, because a switch on a null enum throws. onFragmentCreate() sets it to IDLE
   * before any view exists.
   */
  private void updateFetchStateViews() {
    switch (fetchState) {
      case ACTIVE:
        loadingView.showLoading();
        errorView.setVisibility(View.GONE);
        break;
      case IDLE:
        loadingView.hideLoading();
        errorView.setVisibility(View.GONE);
        // Each transition to IDLE calls addSeeMoreUnit, which adds after the units already in the
        // collection.
        addSeeMoreUnit();
        break;
      case ERROR:
        showNetworkError();
        break;
      default:
        break;
    }
  }

  private void addSeeMoreUnit() {
    // A see-more link is appended only with the experiment off and text in the box. An empty box
    // shows the null state and gets no link.
    if (isQuickExperimentOff() &&
        !Strings.isNullOrEmpty(getSearchText())) {
      unitCollection.addUnit(new SeeMoreTypeaheadUnit("see_more_link"));
      getAdapter().notifyDataSetChanged();
    }
  }

  private void showNetworkError() {
    // With retry disabled, every error view is hidden and the list shown as is. The error reaches
    // the user only through the toast in maybeShowErrorToast.
    if (!networkRetryConfigProvider.get().isRetryEnabled()) {
      loadingView.hideLoading();
      listView.setVisibility(View.VISIBLE);
      errorView.setVisibility(View.GONE);
      errorBanner.setVisibility(View.GONE);
    } else {
      final Throwable error = errorReporter.getLastError();
      final TypeaheadErrorView$TypeaheadErrorType type;
      // Connect and socket timeouts are TIMEOUT. Any other last error, including none, is
      // NETWORK_ERROR.
      if (error instanceof ConnectTimeoutException || error instanceof SocketTimeoutException) {
        type = TypeaheadErrorView$TypeaheadErrorType.TIMEOUT;
      } else {
        type = TypeaheadErrorView$TypeaheadErrorType.NETWORK_ERROR;
      }
      loadingView.hideLoading();
      // An empty adapter gets the full-page error view in place of the list. With results already
      // shown, the list stays up and a banner appears over it. Example: 4 units shown and a
      // timeout gives the timeout banner text.
      if (getAdapter().getCount() == 0) {
        listView.setVisibility(View.GONE);
        errorBanner.setVisibility(View.GONE);
        errorView.setErrorType(type);
        errorView.setVisibility(View.VISIBLE);
        errorView.setOnTypeaheadRetryClickListener(retryClickListener);
      } else {
        listView.setVisibility(View.VISIBLE);
        errorBanner.setVisibility(View.VISIBLE);
        errorBanner.setText(
            type.equals(TypeaheadErrorView$TypeaheadErrorType.TIMEOUT) ?
                R.string.typeahead_error_banner_timeout :
                R.string.typeahead_error_banner_network_error);
        // A new click listener is set on each error so that it captures this error's type.
        errorBanner.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            analyticHelper.get().logErrorAction(
                type,
                SearchLoggingConstants.TypeaheadErrorActionSource.ERROR_BANNER);
            handleRetryClick(type);
          }
        });
        errorView.setVisibility(View.GONE);
      }
    }
  }

  private void handleRetryClick(TypeaheadErrorView$TypeaheadErrorType type) {
    // A timeout re-runs the current box text as a query. A network error opens the system wireless
    // settings instead.
    if (type.equals(TypeaheadErrorView$TypeaheadErrorType.TIMEOUT)) {
      logQuery(getSearchText());
    } else {
      secureContextHelper.startExternalActivity(
          new Intent(Settings.ACTION_WIRELESS_SETTINGS), getContext());
    }
  }

  private void maybeShowErrorToast() {
    // isAdded is required because getString needs the fragment attached to an activity.
    if (fetchState == OnFetchStateChangedListener$FetchState.ERROR &&
        !networkRetryConfigProvider.get().isRetryEnabled() &&
        isAdded()) {
      // ThrottledToaster spaces out repeats, using the interval set in onFragmentCreate.
      toaster.showThrottled(new ToastBuilder(getString(R.string.graph_search_typeahead_error)));
    }
  }

  @Override
  public AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_TYPEAHEAD_SEARCH;
  }

  private void logSuggestionClick(String typeName, TypeaheadUnit typeaheadUnit) {
    waterfallLogger.logSuggestionSelected();
    ImmutableList.Builder<TypeaheadUnit> extras = ImmutableList.builder();
    // Analytics receives the displayed units plus the held-back cacheable entity units, converted
    // to row items, so held-back entities are logged too.
    extras.addAll(unitCollection.getUnits()).addAll(rowItemFactory.buildRowItems(entityUnits));

    analyticHelper.get().logSuggestionClicked(
        typeName,
        typeaheadUnit,
        typeaheadController.getQueryText(),
        extras.build(),
        hasHeaderViews(),
        fetchState);
  }

  final boolean hasHeaderViews() {
    // A shown megaphone is the header view counted here. A null listView (views destroyed) counts
    // as no headers.
    return listView != null && listView.getHeaderViewsCount() > 0;
  }

  private void logSelectedSuggestion(TypeaheadUnit selected) {
    activityLogHelper.logSelection(selected, typeaheadController.getQueryText());
  }

  final void clearSearchFocus() {
    final GraphSearchTitleSearchBox titleSearchBox = titleSearchBoxSupplier.get();
    if (titleSearchBox != null) {
      titleSearchBox.getSearchEditText().hideSoftKeyboard();
    }
  }

  private KeywordTypeaheadUnit buildKeywordUnit(KeywordTypeaheadUnit$Source source) {
    // Example: box text "cats" gives keyword "cats", display text "cats" and display name
    // "keywords_top(cats)", with legacy query "content" and exact match off.
    String displayName = StringLocaleUtil.format("keywords_top(%s)", getSearchText());
    return new KeywordTypeaheadUnit$Builder().setKeyword(getSearchText())
        .setDisplayText(getSearchText())
        .setDisplayName(displayName)
        .setLegacyQuery("content")
        .setExactMatch(ExactMatchInputExactMatch.FALSE)
        .setSource(source)
        .build();
  }

  @Override
  public Fragment asFragment() {
    return this;
  }

  private void prefetchSearchResults() {
    // Fetches an empty query with no extra units, under the "fetch_uberbar_result_pre_connect"
    // label, when preconnect is enabled.
    if (searchFeatureConfig.isPreconnectEnabled()) {
      remoteTypeaheadFetcher.fetchUnitsForSession(
          GraphSearchQuery.EMPTY,
          ImmutableList.of(),
          "fetch_uberbar_result_pre_connect");
    }
  }

  /**
   * Logging and the interstitial run only when isHidden() is false.
   */
  @Override public void onClearClicked() {
    if (!isHidden()) {
      // Uses the injected context field rather than getContext for the interstitial.
      analyticHelper.get().logClearClicked(typeaheadController.getQueryText());
      interstitialStartHelper.tryStartInterstitial(
          context,
          new InterstitialTrigger(InterstitialTrigger.Action.SIMPLE_SEARCH_CLEAR_TEXT_ICON_CLICK));
    }
  }

  public final String getTypeaheadSessionId() {
    // The id comes from the lazily created analytic helper, so the first call creates it.
    return analyticHelper.get().getSessionId();
  }

  @Override
  public void setOnResultClickListener(
      GraphSearchChildFragment$OnResultClickListener resultClickListener) {
    // May stay null, and each visitor method checks before using it.
    this.resultClickListener = resultClickListener;
  }

  private static <T extends InjectableComponentWithContext> void injectFragment(T component) {
    // Reads the component's context to find the injector.
    injectMembers(component, component.getContext());
  }

  private static void injectMembers(Object object, Context context) {
    // Fills every dependency field by hand from the context's injector. The object passed in must
    // be a SuggestionsFragment or the cast fails.
    FbInjector injector = FbInjector.get(context);
    SuggestionsFragment fragment = (SuggestionsFragment) object;
    fragment.titleSearchBoxSupplier = GraphSearchTitleSearchBoxSupplier.getInstance(injector);
    // A new collection is created for each fragment rather than shared, and the adapter is built
    // around this exact instance.
    fragment.unitCollection = TypeaheadUnitCollection.create();
    // The two assisted providers are fetched on demand because each creates objects from runtime
    // arguments: the adapter and the null-state view controller.
    fragment.listAdapterProvider = (SuggestionsListAdapterProvider) ((InjectorLike) injector)
        .getOnDemandAssistedProviderForStaticDi(SuggestionsListAdapterProvider.class);
    fragment.typeaheadController =
        BaseSuggestionsTypeaheadControllerMethodAutoProvider.getInstance(injector);
    fragment.rowItemFactory = SuggestionsListRowItemFactory.getInstance(injector);
    fragment.performanceLogger = DelegatingSuggestionsPerformanceLogger.getInstance(injector);
    fragment.bootstrapPerformanceLogger = DbBootstrapPerformanceLogger.getInstance(injector);
    fragment.timeToDisplayLogger = SuggestionsTimeToDisplayPerformanceLogger.getInstance(injector);
    fragment.searchEntryLogger = SearchEntryPerformanceLogger.getInstance(injector);
    fragment.toaster = ThrottledToaster.getInstance(injector);
    fragment.analyticHelper = SuggestionsTypeaheadAnalyticHelper.getLazy(injector);
    fragment.recentSearchesManager = RecentSearchesManager.getInstance(injector);
    fragment.activityLogHelper = LogSelectedSuggestionToActivityLogHelper.getInstance(injector);
    fragment.quickExperimentConfigProvider = ConfigMethodAutoProvider.getProvider(injector);
    // The only dependency here obtained without the injector.
    fragment.searchFeatureConfig = SearchFeatureConfigMethodAutoProvider.provideSearchFeatureConfig();
    fragment.uriIntentHandler = FbUriIntentHandler.getInstance(injector);
    fragment.loggedInUserId = String_LoggedInUserIdMethodAutoProvider.getInstance(injector);
    fragment.serverNullStateManager = ServerNullStateManager.getInstance(injector);
    fragment.serverNullStateSupplier = ServerNullStateSupplier.getInstance(injector);
    fragment.nullStateViewControllerProvider = (NullStateViewControllerProvider) ((InjectorLike) injector)
        .getOnDemandAssistedProviderForStaticDi(NullStateViewControllerProvider.class);
    fragment.context = (Context) injector.getInstance(Context.class);
    fragment.interstitialStartHelper = InterstitialStartHelper.getInstance(injector);
    fragment.waterfallLogger = SearchWaterfallLogger.getInstance(injector);
    fragment.bootstrapManager = DbBootstrapManager.getInstance(injector);
    fragment.threadUtil = DefaultAndroidThreadUtil.getInstance(injector);
    fragment.navigationLogger = NavigationLogger.getLazy(injector);
    fragment.nullStatePerformanceLogger = NullStatePerformanceLogger.getInstance(injector);
    fragment.bootstrapFeatureConfigProvider =
        BootstrapFeatureConfigMethodAutoProvider.getProvider(injector);
    fragment.networkRetryConfigProvider = NetworkRetryConfigMethodAutoProvider.getProvider(injector);
    fragment.nullStateMegaphoneController = SearchNullStateMegaphoneController.getInstance(injector);
    fragment.remoteTypeaheadFetcher = RemoteTypeaheadFetcher.getInstance(injector);
    fragment.errorReporter = GraphSearchErrorReporter.getInstance(injector);
    fragment.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
    fragment.multiRowAdapterFactory = BasicMultiRowAdapterFactory.getInstance(injector);
    fragment.typeaheadConfigProvider = TypeaheadConfigMethodAutoProvider.getProvider(injector);
    fragment.disableKeywordSuggestionsProvider =
        TriState_DisableKeywordSuggestionsInNullStateGatekeeperAutoProvider.getProvider(injector);
    fragment.rootGroupPartDefinition = SearchTypeaheadRootGroupPartDefinition.getLazy(injector);
    fragment.recycleCallback = MultipleRowsStoriesRecycleCallback.getInstance(injector);
    fragment.showKeywordOnScrollUpProvider =
        TriState_TypeaheadShowKeywordOnScrollUpGatekeeperAutoProvider.getProvider(injector);
  }

  /**
   * A single visitor instance handles taps, long presses and submits, and reads fragment fields at
   * visit time.
   */
  final DispatchTypeaheadSuggestionClickVisitor clickVisitor =
      new DispatchTypeaheadSuggestionClickVisitor();

  @Inject
  GraphSearchTitleSearchBoxSupplier titleSearchBoxSupplier;

  @Inject
  AndroidThreadUtil threadUtil;

  @Inject
  Lazy<NavigationLogger> navigationLogger;
  @Inject
  NullStatePerformanceLogger nullStatePerformanceLogger;
  @Inject
  Provider<BootstrapFeatureConfig> bootstrapFeatureConfigProvider;
  @Inject
  Provider<NetworkRetryConfig> networkRetryConfigProvider;
  @Inject
  SearchNullStateMegaphoneController nullStateMegaphoneController;
  @Inject
  RemoteTypeaheadFetcher remoteTypeaheadFetcher;
  @Inject
  GraphSearchErrorReporter errorReporter;
  @Inject
  SecureContextHelper secureContextHelper;
  @Inject
  BasicMultiRowAdapterFactory multiRowAdapterFactory;
  @Inject
  Provider<MultiRowTypeaheadQuickExperiment.TypeaheadConfig> typeaheadConfigProvider;
  /**
   * Read as a boolean defaulting to false. When true, clicked keywords are not saved to recent
   * searches.
   */
  @DisableKeywordSuggestionsInNullState
  @Inject
  Provider<TriState> disableKeywordSuggestionsProvider;
  @Inject
  Lazy<SearchTypeaheadRootGroupPartDefinition> rootGroupPartDefinition;
  @Inject
  MultipleRowsStoriesRecycleCallback recycleCallback;
  /**
   * Read as a boolean defaulting to false. Gates re-showing the keyboard when the list is scrolled
   * back to the top.
   */
  @TypeaheadShowKeywordOnScrollUp
  @Inject
  Provider<TriState> showKeywordOnScrollUpProvider;

  /**
   * Created lazily by getAdapter and kept for the fragment's life, across view recreation.
   */
  private BaseAdapter adapter;
  private TypeaheadLoadingView loadingView;
  private TypeaheadErrorView errorView;
  private FbTextView errorBanner;
  /**
   * Created in onCreateView and attached only when the full-page error view is shown.
   */
  private TypeaheadErrorView$OnTypeaheadRetryClickListener retryClickListener;
  private NullStateViewController nullStateViewController;
  GraphSearchChildFragment$OnResultClickListener resultClickListener;
  @Inject
  ThrottledToaster toaster;
  @Inject
  Lazy<SuggestionsTypeaheadAnalyticHelper> analyticHelper;
  @Inject
  RecentSearchesManager recentSearchesManager;
  @Inject
  LogSelectedSuggestionToActivityLogHelper activityLogHelper;
  @Inject
  Provider<PostSearchQuickExperiment.Config> quickExperimentConfigProvider;
  @Inject
  SearchFeatureConfig searchFeatureConfig;
  @Inject
  FbUriIntentHandler uriIntentHandler;
  @LoggedInUserId
  @Inject
  String loggedInUserId;
  @Inject
  ServerNullStateManager serverNullStateManager;
  @Inject
  ServerNullStateSupplier serverNullStateSupplier;
  @Inject
  NullStateViewControllerProvider nullStateViewControllerProvider;
  @Inject
  Context context;
  @Inject
  InterstitialStartHelper interstitialStartHelper;
  @Inject
  SearchWaterfallLogger waterfallLogger;
  @Inject
  DbBootstrapManager bootstrapManager;
  /**
   * Shared with the adapter, so changing its units and calling notifyDataSetChanged is how the
   * list updates.
   */
  @Inject
  TypeaheadUnitCollection unitCollection;
  @Inject
  SuggestionsListAdapterProvider listAdapterProvider;

  @Inject
  BaseSuggestionsTypeaheadController typeaheadController;

  @Inject
  SuggestionsListRowItemFactory rowItemFactory;

  @Inject
  DelegatingSuggestionsPerformanceLogger performanceLogger;

  @Inject
  DbBootstrapPerformanceLogger bootstrapPerformanceLogger;

  @Inject
  SuggestionsTimeToDisplayPerformanceLogger timeToDisplayLogger;

  @Inject
  SearchEntryPerformanceLogger searchEntryLogger;

  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  SuggestionsListView listView;

  /**
   * Holds the cacheable entity units hidden from the latest batch, used only for click logging.
   */
  private final List<TypeaheadUnit> entityUnits = new ArrayList<TypeaheadUnit>();
  /**
   * First visible position at the previous scroll state change, used to detect scrolling back to
   * the top.
   */
  int lastFirstVisiblePosition = 0;

  private boolean autoShowKeyboard = true;
  /**
   * Set to IDLE in onFragmentCreate and then updated by onFetchStateChanged. Kept across view
   * recreation.
   */
  OnFetchStateChangedListener$FetchState fetchState;

  /**
   * Each unit type gets its own click handling. Most visit methods notify resultClickListener
   * first, then log the click and record the selection.
   */
  private class DispatchTypeaheadSuggestionClickVisitor extends TypeaheadSuggestionVisitor {
    @Override
    public void visit(EntityTypeaheadUnit unit) {
      if (resultClickListener != null) {
        resultClickListener.onSuggestionClicked((EntityTypeaheadUnit) unit);
      }
      // Entity clicks also end display timing, and the entity is added to both recent searches and
      // the local bootstrap store.
      timeToDisplayLogger.onEntityClicked(unit);
      logSuggestionClick("entity", unit);
      logSelectedSuggestion(unit);
      recentSearchesManager.addEntityUnit(unit);
      bootstrapManager.addEntity(unit.toBootstrapEntity());
    }

    /**
     * Logged under the "entity" type name, the same as entity units.
     */
    @Override
    public void visit(SeeMoreResultPageUnit unit) {
      if (resultClickListener != null) {
        resultClickListener.onSuggestionClicked(unit);
      }
      logSuggestionClick("entity", unit);
      logSelectedSuggestion(unit);
      recentSearchesManager.addSeeMoreUnit(unit);
    }

    @Override
    public void visit(final TrendingTypeaheadUnit unit) {
      if (resultClickListener != null) {
        resultClickListener.onSuggestionClicked(unit);
      }
      // Trending clicks only copy the query into the box and log it. They are not recorded as
      // selections or recent searches.
      titleSearchBoxSupplier.get().getSearchEditText().setText(unit.getQueryName());
      logSuggestionClick("trending", unit);
    }

    @Override
    public void visit(final KeywordTypeaheadUnit unit) {
      if (resultClickListener != null) {
        resultClickListener.onSuggestionClicked(unit);
      }
      logSuggestionClick("keyword", unit);
      logSelectedSuggestion(unit);
      titleSearchBoxSupplier.get().getSearchEditText().setText(unit.getQueryName());
      // Defaults to false, so keywords are saved unless the gatekeeper is explicitly on.
      if (!disableKeywordSuggestionsProvider.get().asBoolean(false)) {
        recentSearchesManager.addKeywordUnit(unit);
      }
    }

    @Override
    public void visit(final RecentSearchTypeaheadUnit unit) {
      if (resultClickListener != null) {
        resultClickListener.onSuggestionClicked(unit);
      }
      logSuggestionClick("recent_search", unit);
      logSelectedSuggestion(unit);
      // Only keyword-type recents put their text back in the box.
      if (unit.isKeywordType()) {
        titleSearchBoxSupplier.get().getSearchEditText().setText(unit.getText());
      }
      // The recent-unit add runs later through postDelayed, after this click handling returns,
      // rather than inline.
      threadUtil.postDelayed(new Runnable() {
        @Override
        public void run() {
          recentSearchesManager.addRecentUnit(unit);
        }
      }, RecentSearchesManager.MAX_SIZE);
    }

    @Override
    public void visit(final ShortcutTypeaheadUnit unit) {
      if (resultClickListener != null) {
        resultClickListener.onSuggestionClicked(unit);
      }
      logSuggestionClick("shortcut", unit);
      logSelectedSuggestion(unit);
      recentSearchesManager.addShortcutUnit(unit);
    }

    @Override
    public void visit(NullStateSeeMoreTypeaheadUnit unit) {
      // Does not notify resultClickListener. It expands the recent section and asks the server
      // null state to refresh.
      analyticHelper.get().logNullStateSeeMore(unit);
      serverNullStateSupplier.expandRecent();
      serverNullStateManager.refreshNullState(callerContext);
    }

    @Override
    public void visit(final SeeMoreTypeaheadUnit unit) {
      final String searchText = getSearchText();
      // Without a listener there is nothing to submit to, so the click is dropped before any
      // logging.
      if (resultClickListener == null || searchText == null) {
        return;
      }
      clearSearchFocus();
      // Submits the box text as a search shown in the BLENDED style.
      resultClickListener.onSearchSubmitted(
          GraphQLGraphSearchResultsDisplayStyle.BLENDED);
      analyticHelper.get().logSeeMoreClicked(
          searchText,
          unitCollection.getUnits(),
          unit.getText(),
          hasHeaderViews(),
          fetchState);
    }
  }

  final BaseAdapter getAdapter() {
    // Built once. The multi-row versus list choice is read only on the first call, and later
    // config changes do not swap it.
    if (adapter == null) {
      if (typeaheadConfigProvider.get().useMultiRowAdapter) {
        adapter = multiRowAdapterFactory.create(
            PartDefinitionLazys.asGroupPartDefinitionLazy(rootGroupPartDefinition),
            unitCollection,
            TypeaheadListType.getInstance(),
            Environments.EMPTY);
      } else {
        adapter = listAdapterProvider.create(unitCollection);
      }
    }
    return adapter;
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);

    addFragmentBehavior(new SmoothKeyboardFragmentBehavior());
    // Must come before every line below, since all of them use injected fields.
    injectFragment(this);

    toaster.setDefaultThrottleInterval();
    // Set before any view exists, because updateFetchStateViews switches on this value and cannot
    // handle null.
    fetchState = OnFetchStateChangedListener$FetchState.IDLE;

    typeaheadController.setOnNewSuggestionsListener(this);
    typeaheadController.setOnFetchStateChangedListener(this);
    // Attached here for creation. onPause and onResume detach and reattach only this null-state
    // listener.
    typeaheadController.setOnLoadNullStateListener(this);

    int queryLimit = searchFeatureConfig.getQueryLimit();
    typeaheadController.setQueryLimit(queryLimit);
    // This call creates the adapter, and the observer is registered once for the fragment's life.
    // Every notifyDataSetChanged passes the new item count to the waterfall logger.
    getAdapter().registerDataSetObserver(
        new DataSetObserver() {
          @Override
          public void onChanged() {
            waterfallLogger.onResultCountChanged(getAdapter().getCount());
          }
        });
  }
}
