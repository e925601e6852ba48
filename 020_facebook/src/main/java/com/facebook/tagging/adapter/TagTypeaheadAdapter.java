/*
 * Adapts a tag typeahead filter to the list adapter API. Query text and an identifier go to the
 * filter, filtering runs, and results return to this adapter, which registers itself as the
 * filter's listener. The configuration setters forward directly to the filter and return this
 * adapter so that calls can be chained.
 */
package com.facebook.tagging.adapter;

import android.content.Context;
import android.widget.Filter;

import com.facebook.inject.InjectorLike;
import com.facebook.tagging.adapter.filters.TagTypeaheadFilter;
import com.facebook.tagging.data.TagTypeaheadDataSource;

import javax.inject.Inject;

public class TagTypeaheadAdapter extends BaseTagTypeaheadAdapter {
  private final TagTypeaheadFilter filter;

  private static TagTypeaheadAdapter createInstance(InjectorLike injector) {
    return new TagTypeaheadAdapter(
        injector.getInstance(Context.class),
        TagTypeaheadFilter.getInstance(injector));
  }

  @Override
  public Filter getFilter() {
    return getTagFilter();
  }

  /**
   * No caching: each call builds a new adapter with a filter obtained from
   * TagTypeaheadFilter.getInstance.
   */
  public static TagTypeaheadAdapter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public TagTypeaheadAdapter(Context context, TagTypeaheadFilter filter) {
    super(context);
    this.filter = filter;
    // Registering here ties each filter to one adapter, and that adapter is where results are
    // delivered.
    this.filter.setListener(this);
  }

  public void filterTags(CharSequence constraint, String queryIdentifier, Filter.FilterListener filterListener) {
    // The query is stored on the filter before filtering starts, so the run uses this constraint
    // and identifier.
    filter.setQuery(constraint, queryIdentifier);
    filter.filter(constraint, filterListener);
  }

  public void filterTags(CharSequence constraint, String queryIdentifier) {
    filterTags(constraint, queryIdentifier, null);
  }

  public void clearResults() {
    filter.clearQuery();
  }

  /**
   * Each setter forwards to a filter flag with a different name: group members to includeGroups,
   * search results to includeApps, and comment authors to includePages.
   */
  public TagTypeaheadAdapter setShowGroupMembers(boolean showGroupMembers) {
    filter.setIncludeGroups(showGroupMembers);
    return this;
  }

  public TagTypeaheadAdapter setShowSearchResults(boolean showSearchResults) {
    filter.setIncludeApps(showSearchResults);
    return this;
  }

  public TagTypeaheadAdapter setCommentAuthorsOnTop(boolean commentAuthorsOnTop) {
    filter.setIncludePages(commentAuthorsOnTop);
    return this;
  }

  public void resetFilter() {
    filter.clearPrimaryDataSource();
  }

  /**
   * Sets the filter's extra data source. The multi-source subclass overrides this to add the
   * source instead.
   */
  public void setDataSource(TagTypeaheadDataSource dataSource) {
    filter.setExtraDataSource(dataSource);
  }

  public TagTypeaheadFilter getTagFilter() {
    return filter;
  }
}
