/*
 * Hosts keyword search results as a tab strip above a pager whose pages are built by a controller.
 * Dependencies are injected when the fragment is created, and onCreateView builds the controller
 * from the provider with the child fragment manager and the click listener. The suggestion and
 * query can arrive before or after the view exists, because updateController pushes them only once
 * both the controller and a suggestion are present. The click listener must be set before
 * onCreateView, since it is handed to the controller only when the controller is built.
 */
package com.facebook.search.keyword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsFragment;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.fbui.pagerindicator.TabbedViewPagerIndicator;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.filters.FilterDiff;
import com.facebook.search.fragment.GraphSearchChildFragment;
import com.facebook.search.logging.BrowseAnalyticHelper;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.model.KeywordSuggestion;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.facebook.search.results.GraphSearchResultFragment;
import com.facebook.search.results.SearchViewPager;
import com.facebook.search.suggestions.nullstate.logging.NullStatePerformanceLogger;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class KeywordSearchTabHostFragment extends FbFragment
    implements AnalyticsFragment, GraphSearchResultFragment {

  private BrowseAnalyticHelper browseAnalyticHelper;
  private KeywordSearchConfig config;
  private KeywordSearchHostFragmentControllerProvider controllerProvider;
  /**
   * Null until onCreateView; every use either checks for null or goes through hasSearchInputs.
   */
  private KeywordSearchHostFragmentController controller;
  /**
   * Set only by setSearchQuery; while it is null, updateController does nothing.
   */
  private KeywordSuggestion suggestion;
  private String query;
  /**
   * Read only when the controller is built, so a listener set after onCreateView never reaches the
   * current controller.
   */
  private GraphSearchChildFragment.OnResultClickListener resultClickListener;
  private ComposerPublishServiceHelper composerPublishServiceHelper;
  private NullStatePerformanceLogger nullStatePerformanceLogger;

  @Override
  public Fragment getFragment() {
    return asFragment();
  }

  public AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_KEYWORD_SEARCH;
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Fills every injected field; onCreateView reads config and controllerProvider, so injection
    // has to happen before the view is built.
    injectMe(this);
  }

  @Inject
  private void injectDependencies(BrowseAnalyticHelper browseAnalyticHelper,
      KeywordSearchHostFragmentControllerProvider controllerProvider,
      KeywordSearchConfig config,
      ComposerPublishServiceHelper composerPublishServiceHelper,
      NullStatePerformanceLogger nullStatePerformanceLogger) {
    this.browseAnalyticHelper = browseAnalyticHelper;
    this.controllerProvider = controllerProvider;
    this.config = config;
    this.composerPublishServiceHelper = composerPublishServiceHelper;
    this.nullStatePerformanceLogger = nullStatePerformanceLogger;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView =
        inflater.inflate(R.layout.fragment_keyword_search_host, container, false);
    TabbedViewPagerIndicator tabbedViewPagerIndicator = (TabbedViewPagerIndicator)
        findView(contentView, R.id.keyword_search_host_tabbed_view_pager_indicator);
    SearchViewPager viewPager = (SearchViewPager)
        findView(contentView, R.id.keyword_search_host_view_pager);
    viewPager.setIsAnimationEnabled(false);
    // In single-tab mode the pager adapter reports a single page, so the tab strip has nothing to
    // switch between and is hidden.
    if (config.isSingleTabEnabled()) {
      tabbedViewPagerIndicator.setVisibility(View.GONE);
    }

    // The controller gets the child fragment manager, so the tab fragments belong to this fragment
    // rather than to the activity.
    controller = controllerProvider.create(
        tabbedViewPagerIndicator,
        viewPager,
        getChildFragmentManager(),
        resultClickListener);
    // Applies a suggestion that setSearchQuery stored before the view and controller existed.
    updateController();
    return contentView;
  }

  @Override
  public void setUserVisibleHint(boolean visible) {
    super.setUserVisibleHint(visible);
    // Hints that arrive before onCreateView are dropped rather than queued, because there is no
    // controller yet to receive them.
    if (controller != null) {
      controller.setVisible(visible);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only this request code with RESULT_OK is passed to the publish helper; cancelled results and
    // results for other requests are ignored.
    if (requestCode == 1756 && resultCode == Activity.RESULT_OK) {
      composerPublishServiceHelper.handlePublishResult(data);
    }
  }

  @Override
  public void setSearchQuery(GraphSearchQuerySpec suggestion, String query,
      GraphSearchConstants.SearchType searchType) {
    // Any spec that is not a KeywordSuggestion throws IllegalArgumentException, because the
    // controller takes only keyword suggestions; searchType is not used.
    Preconditions.checkArgument(suggestion instanceof KeywordSuggestion);
    this.suggestion = (KeywordSuggestion) suggestion;
    this.query = query;
    // If the view does not exist yet, this call only stores the values, and onCreateView applies
    // them later.
    updateController();
  }

  @Override
  public void setFilterDiffs(ImmutableList<FilterDiff> modifications) {

  }

  private FbFragment asFragment() {
    return this;
  }

  /**
   * Logs the back press with the current query, which may still be null, and resets the null-state
   * timing; it always returns false.
   */
  public boolean onBackPressed() {
    browseAnalyticHelper.logBackPressed(query, GraphSearchConstants.SearchType.KEYWORD_SEARCH);
    nullStatePerformanceLogger.reset();
    return false;
  }

  @Override
  public void setResultClickListener(GraphSearchChildFragment.OnResultClickListener listener) {
    this.resultClickListener = listener;
  }

  private void updateController() {
    if (hasSearchInputs()) {
      // Query may still be null here; only the suggestion and controller are required.
      controller.setQuery(suggestion, query);
    }
  }

  private boolean hasSearchInputs() {
    // True only when both a suggestion and a controller exist, which covers either call order
    // between setSearchQuery and onCreateView.
    return suggestion != null && controller != null;
  }

  private static <T extends InjectableComponentWithContext> void injectMe(T component) {
    // Takes the context from the component itself and delegates to the context-based overload.
    injectMe(component, component.getContext());
  }

  private static void injectMe(Object component, Context context) {
    // Looks up each dependency in the injector for this context and passes them to
    // injectDependencies; the cast assumes the component is this fragment.
    InjectorLike injector = FbInjector.get(context);
    ((KeywordSearchTabHostFragment) component).injectDependencies(
        (BrowseAnalyticHelper) BrowseAnalyticHelper.getInstance(injector),
        (KeywordSearchHostFragmentControllerProvider)
            injector.getInstance(KeywordSearchHostFragmentControllerProvider.class),
        (KeywordSearchConfig) KeywordSearchConfigMethodAutoProvider.getConfig(injector),
        (ComposerPublishServiceHelper) ComposerPublishServiceHelper.getInstance(injector),
        (NullStatePerformanceLogger) NullStatePerformanceLogger.getInstance(injector));
  }
}
