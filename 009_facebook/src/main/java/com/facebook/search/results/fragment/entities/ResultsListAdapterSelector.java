/*
 * Picks which of two adapters shows results for a given display style. GROUPS gets the facepile
 * layout, and null or any other style gets the plain content view layout.
 */
package com.facebook.search.results.fragment.entities;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.search.results.fragment.common.ResultsListAdapter;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ResultsListAdapterSelector {
    /**
     * Each selector holds one instance of each adapter, so repeated selections of the same style
     * return the same adapter with its accumulated edges.
     */
    private final ContentViewNodeListAdapter contentViewNodeListAdapter;
    private final ContentViewWithFacepileNodeListAdapter contentViewWithFacepileNodeListAdapter;

    private static ResultsListAdapterSelector createFromInjector(InjectorLike injectorLike) {
        return new ResultsListAdapterSelector(ContentViewNodeListAdapter.getInstance(injectorLike), ContentViewWithFacepileNodeListAdapter.getInstance(injectorLike));
    }

    @Inject
    public ResultsListAdapterSelector(ContentViewNodeListAdapter contentViewNodeListAdapter, ContentViewWithFacepileNodeListAdapter contentViewWithFacepileNodeListAdapter) {
        this.contentViewNodeListAdapter = contentViewNodeListAdapter;
        this.contentViewWithFacepileNodeListAdapter = contentViewWithFacepileNodeListAdapter;
    }

    public static ResultsListAdapterSelector getInstance(InjectorLike injectorLike) {
        return createFromInjector(injectorLike);
    }

    public final ResultsListAdapter selectAdapter(@Nullable GraphQLGraphSearchResultsDisplayStyle displayStyle) {
        // A missing style falls back to the plain adapter. This check also guards the switch,
        // since switching on a null enum throws NullPointerException.
        if (displayStyle == null) {
            return this.contentViewNodeListAdapter;
        }
        switch (displayStyle) {
            case GROUPS:
                return this.contentViewWithFacepileNodeListAdapter;
            default:
                return this.contentViewNodeListAdapter;
        }
    }
}
