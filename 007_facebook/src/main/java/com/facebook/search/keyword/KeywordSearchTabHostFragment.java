/*
 * Hosts the keyword search results as a pager of tabs, one per KeywordSearchTabType, and keeps an
 * optional title-bar filter menu in step with it. Injection in onFragmentCreate supplies the
 * helpers, and it supplies a title-bar controller only when the PostSearchQuickExperiment config
 * is enabled. updateAdapter builds the pager adapter only once setQuery has supplied a
 * KeywordSuggestion and onCreateView has built the view, in either order. Tab clicks in the pager
 * and item clicks in the title-bar popover both change the current tab; only tab clicks log the
 * switch and update the controller's checked tab. Hidden-state changes are forwarded to the
 * visible child and toggle the filter button.
 */
package com.facebook.search.keyword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsFragment;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.search.abtest.ConfigMethodAutoProvider;
import com.facebook.search.abtest.PostSearchQuickExperiment;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.filters.FilterDiff;
import com.facebook.search.fragment.GraphSearchChildFragment$OnResultClickListener;
import com.facebook.search.logging.BrowseAnalyticHelper;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.model.KeywordSuggestion;
import com.facebook.search.results.GraphSearchResultFragment;
import com.facebook.search.results.SearchViewPager;
import com.facebook.search.results.SearchViewPager$OnTabClickListener;
import com.facebook.search.suggestions.nullstate.logging.NullStatePerformanceLogger;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

public class KeywordSearchTabHostFragment extends FbFragment implements AnalyticsFragment, PopoverMenu.Callback, GraphSearchResultFragment {
    /**
     * Replaced on each updateAdapter call and null until the first build, which getCurrentFragment
     * checks before use.
     */
    KeywordSearchTabPagerAdapter pagerAdapter;
    /**
     * Stays absent unless injection found the experiment enabled, so every use below is guarded by
     * isPresent.
     */
    Optional<KeywordSearchTitleBarController> titleBarController = Optional.absent();
    private KeywordSuggestion keywordSuggestion;
    private String sessionId;
    /**
     * Set in onCreateView; together with keywordSuggestion it gates updateAdapter, because
     * viewPager is null until the view exists.
     */
    private boolean isViewCreated;
    private SearchViewPager viewPager;
    /**
     * The adapter captures this listener when it is created, so a listener set after the tabs are
     * built does not reach them until the next rebuild.
     */
    private GraphSearchChildFragment$OnResultClickListener onResultClickListener;
    private BrowseAnalyticHelper browseAnalyticHelper;
    private KeywordSearchTabPagerAdapterProvider pagerAdapterProvider;
    private ComposerPublishServiceHelper composerPublishServiceHelper;
    private NullStatePerformanceLogger nullStatePerformanceLogger;

    @Inject
    private void inject(Provider<PostSearchQuickExperiment.Config> provider, KeywordSearchTitleBarControllerProvider keywordSearchTitleBarControllerProvider, KeywordSearchTabPagerAdapterProvider keywordSearchTabPagerAdapterProvider, BrowseAnalyticHelper browseAnalyticHelper, ComposerPublishServiceHelper composerPublishServiceHelper, NullStatePerformanceLogger nullStatePerformanceLogger) {
        // The controller is built against the host's HasTitleBar, which is looked up here, during
        // onFragmentCreate.
        if (((PostSearchQuickExperiment.Config) provider.get()).enabled) {
            this.titleBarController = Optional.of(keywordSearchTitleBarControllerProvider.create((HasTitleBar) getHostInterface(HasTitleBar.class)));
        }
        this.pagerAdapterProvider = keywordSearchTabPagerAdapterProvider;
        this.browseAnalyticHelper = browseAnalyticHelper;
        this.composerPublishServiceHelper = composerPublishServiceHelper;
        this.nullStatePerformanceLogger = nullStatePerformanceLogger;
    }

    @Override
    public final void onFragmentCreate(Bundle bundle) {
        super.onFragmentCreate(bundle);
        // Injection runs at creation, before onCreateView, so the adapter provider and any
        // controller already exist when the view is built.
        injectMe(this);
    }

    public final AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.MODULE_KEYWORD_SEARCH;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_keyword_search_host, viewGroup, false);
        this.viewPager = (SearchViewPager) findView(inflate, R.id.keyword_search_host_view_pager);
        this.viewPager.setIsAnimationEnabled(false);
        this.viewPager.setOnTabClickListener(new SearchViewPager$OnTabClickListener() {
            // Positions index KeywordSearchTabType.values(), so position 2 is PHOTOS; clicking the
            // tab that is already current logs nothing.
            public final void onTabClick(int previousPosition, int position) {
                if (previousPosition != position) {
                    // Logs the query spec the adapter derives for the new tab, together with the
                    // adapter's session id.
                    logTabSwitch(pagerAdapter.getQuerySpec(position), pagerAdapter.getSessionId());
                    if (titleBarController.isPresent()) {
                        ((KeywordSearchTitleBarController) titleBarController.get()).setSelectedTab(KeywordSearchTabType.values()[position]);
                    }
                }
            }
        });
        // Popover item clicks are delivered back to onMenuItemClick on this fragment.
        if (this.titleBarController.isPresent()) {
            ((KeywordSearchTitleBarController) this.titleBarController.get()).setMenuCallback(this);
        }
        // Marking the view as created before calling updateAdapter covers the case where setQuery
        // ran first.
        this.isViewCreated = true;
        updateAdapter();
        return inflate;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Item ids are the tab indexes assigned by the title-bar controller, so id 3 selects the
        // PAGES tab; returning true marks the click as handled.
        this.viewPager.setCurrentItem(menuItem.getItemId());
        return true;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The current tab's fragment receives the same hidden flag; nothing is forwarded when no
        // adapter exists yet or that tab's fragment is not cached.
        Optional currentFragment = getCurrentFragment();
        if (currentFragment.isPresent()) {
            ((Fragment) currentFragment.get()).onHiddenChanged(hidden);
        }
        // The filter button is toggled only for suggestions whose result type is "content"; for
        // other types, or before setQuery, the title bar is left as it is.
        if (this.titleBarController.isPresent() && this.keywordSuggestion != null && this.keywordSuggestion.getResultType().equals("content")) {
            if (hidden) {
                ((KeywordSearchTitleBarController) this.titleBarController.get()).hideFilterButton();
            } else {
                ((KeywordSearchTitleBarController) this.titleBarController.get()).showFilterButton();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1756 with result code -1 (Activity.RESULT_OK) passes the returned
        // intent to the publish helper; every other result is dropped.
        if (requestCode == 1756 && resultCode == -1) {
            this.composerPublishServiceHelper.publish(intent);
        }
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    public final boolean onBackPressed() {
        // Logs the back press under the current session id, which is null if setQuery never ran,
        // then stops null-state timing before returning false.
        this.browseAnalyticHelper.logBackPressed(this.sessionId, GraphSearchConstants.SearchType.KEYWORD_SEARCH);
        this.nullStatePerformanceLogger.cancelTracking();
        return false;
    }

    @Override
    public final void setQuery(GraphSearchQuerySpec graphSearchQuerySpec, String str, GraphSearchConstants.SearchType searchType) {
        // Throws IllegalArgumentException for any query spec that is not a KeywordSuggestion.
        Preconditions.checkArgument(graphSearchQuerySpec instanceof KeywordSuggestion);
        this.keywordSuggestion = (KeywordSuggestion) graphSearchQuerySpec;
        this.sessionId = str;
        // Rebuilds the tabs for the new query if the view already exists; otherwise onCreateView
        // builds them later.
        updateAdapter();
    }

    // Builds the tabs once both the query and the view are available.
    private void updateAdapter() {
        if (this.keywordSuggestion != null && this.isViewCreated) {
            // A new adapter is created on every call, so a second setQuery discards the previous
            // adapter and starts again at tab 0.
            this.pagerAdapter = this.pagerAdapterProvider.create(getChildFragmentManager(), this.keywordSuggestion, this.sessionId, this.onResultClickListener);
            this.viewPager.setCurrentItem(0);
            this.viewPager.setAdapter(this.pagerAdapter);
            // Resets the title bar's checked tab to values()[0], TOP, matching the pager's reset
            // position.
            if (this.titleBarController.isPresent()) {
                ((KeywordSearchTitleBarController) this.titleBarController.get()).setSelectedTab(KeywordSearchTabType.values()[0]);
            }
        }
    }

    @Override
    public final void setFilters(ImmutableList<FilterDiff> immutableList) {
    }

    @Override
    public final void setOnResultClickListener(GraphSearchChildFragment$OnResultClickListener graphSearchChildFragment$OnResultClickListener) {
        this.onResultClickListener = graphSearchChildFragment$OnResultClickListener;
    }

    private Optional<Fragment> getCurrentFragment() {
        // The adapter holds fragments only weakly, so the result can be absent even for a tab that
        // has already been shown.
        return Optional.fromNullable(this.pagerAdapter != null ? this.pagerAdapter.getCachedFragment(this.viewPager.getCurrentItem()) : null);
    }

    private void logTabSwitch(GraphSearchQuerySpec graphSearchQuerySpec, String str) {
        // The flag is true when the session id is null or empty, and it is logged along with the
        // tab's source type.
        boolean isNullOrEmpty = Strings.isNullOrEmpty(str);
        this.browseAnalyticHelper.logTabSelected(graphSearchQuerySpec.getSourceType().toString(), isNullOrEmpty);
        this.browseAnalyticHelper.logQuery(graphSearchQuerySpec.getQuery(), str, GraphSearchConstants.SearchType.KEYWORD_SEARCH);
    }

    private static <T extends InjectableComponentWithContext> void injectMe(T component) {
        // The component's own context is used to locate the injector.
        injectMe(component, component.getContext());
    }

    private static void injectMe(Object obj, Context context) {
        InjectorLike injector = FbInjector.get(context);
        // The cast limits this overload to KeywordSearchTabHostFragment instances; any other
        // object throws ClassCastException.
        KeywordSearchTabHostFragment keywordSearchTabHostFragment = (KeywordSearchTabHostFragment) obj;
        keywordSearchTabHostFragment.inject(ConfigMethodAutoProvider.getProvider(injector), (KeywordSearchTitleBarControllerProvider) injector.getInstance(KeywordSearchTitleBarControllerProvider.class), (KeywordSearchTabPagerAdapterProvider) injector.getInstance(KeywordSearchTabPagerAdapterProvider.class), BrowseAnalyticHelper.getInstance(injector), ComposerPublishServiceHelper.getInstance(injector), NullStatePerformanceLogger.getInstance(injector));
    }
}
