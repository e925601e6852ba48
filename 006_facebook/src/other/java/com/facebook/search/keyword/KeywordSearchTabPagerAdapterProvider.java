/*
 * Builds pager adapters for keyword search. The caller supplies the fragment manager, suggestion,
 * query and click listener, while the spec registry and the keyword search config are looked up
 * through this provider.
 */
package com.facebook.search.keyword;

import android.support.v4.app.FragmentManager;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.fragment.GraphSearchChildFragment;
import com.facebook.search.keyword.fragmentspec.GraphSearchResultFragmentSpecificationRegistry;
import com.facebook.search.model.KeywordSuggestion;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;

public class KeywordSearchTabPagerAdapterProvider
    extends AbstractAssistedProvider<KeywordSearchTabPagerAdapter>{
  /** Creates a KeywordSearchTabPagerAdapter */
  public KeywordSearchTabPagerAdapter createAdapter(
      FragmentManager fragmentManager,
      KeywordSuggestion suggestion,
      String query,
      GraphSearchChildFragment.OnResultClickListener resultClickListener) {
    // Each call returns a new adapter holding the suggestion and query as final fields, so a
    // different query needs a new adapter.
    return new KeywordSearchTabPagerAdapter(
        fragmentManager,
        suggestion,
        query,
        resultClickListener,
        (GraphSearchResultFragmentSpecificationRegistry)
            GraphSearchResultFragmentSpecificationRegistry.getInstance(this),
        (KeywordSearchConfig) KeywordSearchConfigMethodAutoProvider.getConfig(this));
  }
}
