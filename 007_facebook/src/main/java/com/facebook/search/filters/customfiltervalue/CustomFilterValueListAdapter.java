/*
 * Backs the value list with the latest suggestions. When the typed query is non-empty and the
 * filter's type has a fuzzy label, it puts one extra entry for the raw query at the top.
 * updateSuggestions replaces the whole list and notifies the list view. Rows are inflated by
 * createView and filled by bindView through FilterValueViewBinder.
 */
package com.facebook.search.filters.customfiltervalue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.InjectorLike;
import com.facebook.search.filters.needle.FilterValueViewBinder;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Shows a list of filter values.
 */
public class CustomFilterValueListAdapter extends FbBaseAdapter {

  private final Resources resources;
  private final LayoutInflater layoutInflater;

  /**
   * Starts empty so getCount is 0 before the first suggestions arrive.
   */
  private ImmutableList<FilterValue> filterValues = ImmutableList.of();
  /**
   * Must be set before a non-empty query reaches updateSuggestions, because the fuzzy-text helper
   * reads this filter's type.
   */
  private MainFilter mainFilter;

  public static CustomFilterValueListAdapter getInstance(InjectorLike injector) {
    return buildInstance(injector);
  }

  @Inject
  public CustomFilterValueListAdapter(Resources resources, LayoutInflater layoutInflater) {
    this.resources = resources;
    this.layoutInflater = layoutInflater;
  }

  public final void updateSuggestions(String query, ImmutableList<FilterValue> suggestions) {
    filterValues = prependFuzzyMatch(query, suggestions);
    notifyDataSetChanged();
  }

  public final void setMainFilter(MainFilter mainFilter) {
    this.mainFilter = mainFilter;
  }

  public final View createView(int position, ViewGroup parent) {
    return layoutInflater.inflate(R.layout.graph_search_custom_value_list_row, parent, false);
  }

  public final void bindView(Object item, View view, int position, ViewGroup parent) {
    FilterValue filterValue = (FilterValue) item;
    // The row views come from graph_search_custom_value_list_row, so the ids looked up here must
    // exist in that layout.
    FilterValueViewBinder.bind(
        (TextView) view.findViewById(R.id.value_text),
        (SimpleDrawableHierarchyView) view.findViewById(R.id.value_image),
        filterValue);
  }

  @Override
  public int getCount() {
    return filterValues.size();
  }

  @Override
  public Object getItem(int position) {
    return filterValues.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they shift when a fuzzy row is prepended or the list is replaced.
    return position;
  }

  private ImmutableList<FilterValue> prependFuzzyMatch(
      String query,
      ImmutableList<FilterValue> suggestions) {

    // A null or empty query, such as before any typing, never gets a fuzzy row.
    if (Strings.isNullOrEmpty(query)) {
      return suggestions;
    }
    String fuzzyFilterText =
        FuzzyFilterTextHelper.getFuzzyFilterText(resources, mainFilter, query);

    // The helper returns null for filter types without a label, leaving the suggestions as they
    // are. Example: with query "acme" on an employer filter and three suggestions, the result has
    // four entries. The first holds value "acme", no image, the formatted label as its key and the
    // fuzzy mark.
    if (fuzzyFilterText != null) {
      ImmutableList.Builder<FilterValue> builder = new ImmutableList.Builder<FilterValue>();
      builder.add(FilterValue.newBuilder()
          .setValue(query)
          .setImageUri(null)
          .setKey(fuzzyFilterText)
          .markFuzzy()
          .build());

      for (FilterValue suggestion: suggestions) {
        builder.add(suggestion);
      }

      return builder.build();
    } else {
      return suggestions;
    }
  }

  private static CustomFilterValueListAdapter buildInstance(InjectorLike injector) {
    return new CustomFilterValueListAdapter(
        ResourcesMethodAutoProvider.getInstance(injector),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injector));
  }
}
