/*
 * Builds KeywordSearchTabPagerAdapter instances from the four values the caller supplies plus the
 * fragment specification registry resolved through this provider; the host fragment calls create
 * each time it rebuilds its tabs.
 */
package com.facebook.search.keyword;

import android.support.v4.app.FragmentManager;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.fragment.GraphSearchChildFragment$OnResultClickListener;
import com.facebook.search.keyword.fragmentspec.GraphSearchResultFragmentSpecificationRegistry;
import com.facebook.search.model.KeywordSuggestion;

public class KeywordSearchTabPagerAdapterProvider extends AbstractAssistedProvider<KeywordSearchTabPagerAdapter> {
    public final KeywordSearchTabPagerAdapter create(FragmentManager fragmentManager, KeywordSuggestion keywordSuggestion, String str, GraphSearchChildFragment$OnResultClickListener graphSearchChildFragment$OnResultClickListener) {
        return new KeywordSearchTabPagerAdapter(fragmentManager, keywordSuggestion, str, graphSearchChildFragment$OnResultClickListener, GraphSearchResultFragmentSpecificationRegistry.getInstance(this));
    }
}
