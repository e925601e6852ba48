/*
 * Supplies the pager's fragments, one per KeywordSearchTabType in declaration order, each created
 * and configured by the registry's specification for that type. getItem only creates a fragment
 * and attaches the result-click listener. instantiateItem then applies the tab's query spec, built
 * from the shared KeywordSuggestion, and records the fragment weakly by position so the host can
 * reach the current one through getCachedFragment. destroyItem drops that record.
 */
package com.facebook.search.keyword;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.facebook.inject.Assisted;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.fragment.GraphSearchChildFragment$OnResultClickListener;
import com.facebook.search.keyword.fragmentspec.GraphSearchResultFragmentSpecification;
import com.facebook.search.keyword.fragmentspec.GraphSearchResultFragmentSpecificationRegistry;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.model.KeywordSuggestion;
import com.facebook.search.results.GraphSearchResultFragment;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class KeywordSearchTabPagerAdapter extends FragmentPagerAdapter {
    private final GraphSearchResultFragmentSpecificationRegistry specificationRegistry;
    private final GraphSearchChildFragment$OnResultClickListener onResultClickListener;
    private final KeywordSuggestion keywordSuggestion;
    private final String sessionId;
    /**
     * Weak references let destroyed or collected fragments be released, so lookups may return
     * null.
     */
    private final SparseArray<WeakReference<Fragment>> fragmentReferences = new SparseArray();

    @Inject
    public KeywordSearchTabPagerAdapter(@Assisted FragmentManager fragmentManager, @Assisted KeywordSuggestion keywordSuggestion, @Assisted String str, @Assisted GraphSearchChildFragment$OnResultClickListener graphSearchChildFragment$OnResultClickListener, GraphSearchResultFragmentSpecificationRegistry graphSearchResultFragmentSpecificationRegistry) {
        super(fragmentManager);
        this.keywordSuggestion = keywordSuggestion;
        this.sessionId = str;
        this.specificationRegistry = graphSearchResultFragmentSpecificationRegistry;
        this.onResultClickListener = graphSearchChildFragment$OnResultClickListener;
    }

    public final Fragment getItem(int i) {
        KeywordSearchTabType keywordSearchTabType = KeywordSearchTabType.values()[i];
        // A new fragment is made on each call; the listener may be null if the host never set one.
        GraphSearchResultFragment fragment = this.specificationRegistry.getSpec(keywordSearchTabType).createFragment();
        fragment.setOnResultClickListener(this.onResultClickListener);
        return fragment.getFragment();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // The superclass may return a fragment the manager already holds instead of calling
        // getItem, so the query spec and session are applied on every instantiation, not only on
        // creation.
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        getSpecificationAt(i).applyToFragment(fragment, getQuerySpec(i), this.sessionId, GraphSearchConstants.SearchType.KEYWORD_SEARCH);
        this.fragmentReferences.put(i, new WeakReference(fragment));
        return fragment;
    }

    @Nullable
    public final Fragment getCachedFragment(int i) {
        WeakReference weakReference = (WeakReference) this.fragmentReferences.get(i);
        return weakReference != null ? (Fragment) weakReference.get() : null;
    }

    public final int getCount() {
        // Always the number of tab types, eight, so positions 0 to 7 map one-to-one onto the enum.
        return KeywordSearchTabType.values().length;
    }

    public final CharSequence getPageTitle(int i) {
        return getSpecificationAt(i).getTitle();
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removed before the superclass detaches the fragment, so getCachedFragment returns null
        // for positions outside the pager's retained window.
        this.fragmentReferences.remove(i);
        super.destroyItem(viewGroup, i, obj);
    }

    public final GraphSearchQuerySpec getQuerySpec(int i) {
        // Each tab's specification derives its own query spec from the same suggestion text,
        // query, metadata and result type.
        return getSpecificationAt(i).buildQuerySpec(this.keywordSuggestion.getText(), this.keywordSuggestion.getQuery(), this.keywordSuggestion.getMetadata(), this.keywordSuggestion.getResultType());
    }

    private GraphSearchResultFragmentSpecification getSpecificationAt(int i) {
        return this.specificationRegistry.getSpec(KeywordSearchTabType.values()[i]);
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
