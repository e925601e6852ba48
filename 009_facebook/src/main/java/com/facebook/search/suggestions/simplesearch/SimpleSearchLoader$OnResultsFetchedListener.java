/*
 * Callback for SimpleSearchLoader fetches: a page of entity units plus the next-page cursor, or a
 * failure for one filter type.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.results.fragment.pps.FilterType;
import com.google.common.collect.ImmutableList;

public interface SimpleSearchLoader$OnResultsFetchedListener {
    void onFetchFailed(FilterType filterType);

    void onResultsFetched(ImmutableList<EntityTypeaheadUnit> immutableList, String endCursor);
}
