package com.facebook.search.results.fragment.pps;

import com.facebook.inject.Assisted;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.SeeMoreResultPageUnit;
import com.facebook.search.suggestions.simplesearch.SimpleSearchLoader;
import com.facebook.search.suggestions.simplesearch.SimpleSearchLoader$OnResultsFetchedListener;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Fetches search results per filter and keeps track of pagination and loading state.
 */
public class SimpleAndGraphSearchFetchHelper {
  private final SimpleSearchLoader loader;

  private SimpleAndGraphSearchFetchHelper$OnResultsFetchedListener listener;
  /**
   * The cursor is null before the first fetch of a filter and after a failed fetch, so the next
   * load starts without one.
   */
  private final Map<FilterType, String> cursors; // The cursor to load next page.
  private final Map<FilterType, ImmutableList<SeeMoreResultPageUnit>> pagesByFilter;

  // Filters that are currently being loaded, but haven't returned yet.
  private final Set<FilterType> pendingFilters;

  @Inject
  public SimpleAndGraphSearchFetchHelper(
      @Assisted SimpleAndGraphSearchFetchHelper$OnResultsFetchedListener listener,
      SimpleSearchLoader loader) {
    this.listener = listener;
    this.loader = loader;
    this.pagesByFilter = Maps.newHashMap();
    this.cursors = Maps.newHashMap();
    this.pendingFilters = Sets.newHashSet();
  }

  /**
   * The filter is marked pending before the load starts, so isFetching is already true when
   * loadPage runs. A null keyword then throws and leaves the filter pending.
   */
  public final void fetch(String keyword, FilterType filter) {
    pendingFilters.add(filter);
    loadPage(keyword, filter);
  }

  /**
   * Wraps each entity in a page unit, keeping the order of the results.
   */
  private static ImmutableList<SeeMoreResultPageUnit> toPageUnits(
      ImmutableList<EntityTypeaheadUnit> entities) {
    ImmutableList.Builder<SeeMoreResultPageUnit> pages = new ImmutableList.Builder<SeeMoreResultPageUnit>();
    for (EntityTypeaheadUnit entity : entities) {
      pages.add(SeeMoreResultPageUnit.of(entity));
    }
    return pages.build();
  }

  /**
   * Handles results from a query. Updates cursor, removes filter from pendingFilters, updates
   * pagesByFilter.
   *
   * @see #fetch(String, FilterType)
   */
  final void handleResults(FilterType filter, ImmutableList<SeeMoreResultPageUnit> pages, String
      cursor) {
    // Null pages are treated as a failed request.
    if (pages == null) {
      handleFailure(filter);
      return;
    }

    int startPosition;
    ImmutableList<SeeMoreResultPageUnit> total;

    // If the filter was fetched before:
    //   1. Stores the last fetched position, as {@code startPosition}
    //   2. Appends new pages to old pages, stores as {@code total}
    pendingFilters.remove(filter);
    // With 10 old units and 5 new ones, 2 of them already present, total holds 13 units and
    // startPosition is 10.
    if (pagesByFilter.containsKey(filter)) {
      total = pagesByFilter.get(filter);
      startPosition = total.size();
      // Dedup against old entries
      Set<SeeMoreResultPageUnit> allUnits = Sets.newLinkedHashSet(pagesByFilter.get(filter));
      allUnits.addAll(pages);
      total = ImmutableList.copyOf(allUnits);
    } else {
      startPosition = 0;
      total = pages;
    }

    // Save results
    this.cursors.put(filter, cursor);
    this.pagesByFilter.put(filter, total);
    // The listener always gets the whole list kept so far, with new units starting at
    // startPosition.
    listener.onResultsFetched(filter, total, startPosition);
  }

  /**
   * Sets cursor to null and removes filter from pendingFilters.
   *
   * @see #fetch(String, FilterType)
   */
  final void handleFailure(FilterType filter) {
    pendingFilters.remove(filter);
    // Stored pages are kept; only the cursor is reset, so the next fetch starts without one.
    this.cursors.put(filter, null);
    this.listener.onFetchFailed(filter);
  }

  /**
   * True from fetch until handleResults or handleFailure runs for this filter.
   */
  public final boolean isFetching(FilterType filter) {
    return this.pendingFilters.contains(filter);
  }

  public final String getCursor(FilterType filter) {
    return this.cursors.get(filter);
  }

  public final ImmutableList<SeeMoreResultPageUnit> getPages(FilterType filter) {
    return pagesByFilter.get(filter);
  }

  private void loadPage(String keyword, final FilterType filter) {
    Preconditions.checkNotNull(keyword);

    // Results are routed back into this helper for the captured filter. Failures use the filter
    // the loader passes back.
    SimpleSearchLoader$OnResultsFetchedListener listener =
        new SimpleSearchLoader$OnResultsFetchedListener() {
          @Override
          public void onResultsFetched(ImmutableList<EntityTypeaheadUnit> results, String cursor) {
            handleResults(filter, toPageUnits(results), cursor);
          }

          @Override
          public void onFetchFailed(FilterType filter) {
            SimpleAndGraphSearchFetchHelper.this.handleFailure(filter);
          }
        };

    this.loader.fetchResults(keyword, filter, this.cursors.get(filter), listener);
  }

  /**
   * In-flight loads are not cancelled here, so a late result is stored as a first page with
   * startPosition 0.
   */
  public final void clear() {
    cursors.clear();
    pagesByFilter.clear();
    pendingFilters.clear();
  }

  /**
   * pendingFilters is left as is, so isFetching still reports cancelled filters.
   */
  public final void cancel() {
    this.loader.cancelAll();
  }
}
