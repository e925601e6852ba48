/*
 * Gives the pager one fragment per KeywordSearchTabType in enum order, or only the first type when
 * single-tab mode is on. getItem creates a blank fragment from the spec registry. instantiateItem
 * runs for both new and reused fragments and binds each one to a query spec built from the
 * suggestion and the query string. Live fragments are tracked by position through weak references,
 * so getCachedFragment can reach them without keeping them alive.
 */
package com.facebook.search.keyword;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.facebook.inject.Assisted;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.fragment.GraphSearchChildFragment;
import com.facebook.search.keyword.fragmentspec.GraphSearchResultFragmentSpecification;
import com.facebook.search.keyword.fragmentspec.GraphSearchResultFragmentSpecificationRegistry;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.model.KeywordSuggestion;
import com.facebook.search.results.GraphSearchResultFragment;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Pager adapter for keyword search.
 */
public class KeywordSearchTabPagerAdapter extends FragmentPagerAdapter {

  /**
   * Maps position to fragment; instantiateItem adds entries and a removes them, and the weak
   * references let a fragment be collected even while its entry remains.
   */
  private final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
  private final KeywordSuggestion suggestion;
  private final String query;
  private final GraphSearchResultFragmentSpecificationRegistry specRegistry;
  private final GraphSearchChildFragment.OnResultClickListener resultClickListener;
  private final KeywordSearchConfig config;


  @Inject
  public KeywordSearchTabPagerAdapter(@Assisted FragmentManager fragmentManager,
      @Assisted KeywordSuggestion suggestion,
      @Assisted String query,
      @Assisted GraphSearchChildFragment.OnResultClickListener resultClickListener,
      GraphSearchResultFragmentSpecificationRegistry specRegistry,
      KeywordSearchConfig config) {
    super(fragmentManager);
    this.suggestion = suggestion;
    this.query = query;
    this.specRegistry = specRegistry;
    this.resultClickListener = resultClickListener;
    this.config = config;
  }

  @Override
  public Fragment getItem(int position) {
    // The position is the enum ordinal: for example, position 2 gives PHOTOS.
    KeywordSearchTabType type = KeywordSearchTabType.values()[position];
    GraphSearchResultFragment fragment = specRegistry.getSpecification(type).createFragment();
    fragment.setResultClickListener(resultClickListener);
    return fragment.getFragment();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The superclass returns the existing fragment for this position or one made by getItem, so
    // binding here also refreshes reused fragments with the query.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    getSpecification(position).bindToFragment(fragment,
        getQuerySpec(position),
        query,
        GraphSearchConstants.SearchType.KEYWORD_SEARCH);

    // Replaces any earlier entry for this position.
    fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
    return fragment;
  }

  @Nullable
  public Fragment getCachedFragment(int position) {
    WeakReference<Fragment> fragmentRef = fragmentRefs.get(position);
    // Null if the position was never instantiated, has been removed, or its fragment has been
    // collected.
    return fragmentRef != null ? fragmentRef.get() : null;
  }

  @Override
  public int getCount() {
    // Single-tab mode shows only position 0, which is TOP; otherwise all nine types get a page.
    return config.isSingleTabEnabled() ? 1 : KeywordSearchTabType.values().length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return getSpecification(position).getTitle();
  }

  @Override
  public void a(ViewGroup container, int position, Object object) {
    // Drops the cached reference for this position before the superclass's a runs.
    fragmentRefs.remove(position);
    super.a(container, position, object);
  }

  public GraphSearchQuerySpec getQuerySpec(int position) {
    // Each tab's spec builds its own query spec from the same suggestion id, display text and
    // label; suggestion must not be null here.
    return getSpecification(position).createQuerySpec(
        suggestion.getQueryId(),
        suggestion.getDisplayText(),
        suggestion.getLabel());
  }

  private GraphSearchResultFragmentSpecification getSpecification(int position) {
    // Same ordinal mapping as getItem, so titles, specs and fragments all agree for each position.
    KeywordSearchTabType type = KeywordSearchTabType.values()[position];
    return specRegistry.getSpecification(type);
  }

  public String getQuery() {
    return query;
  }
}
