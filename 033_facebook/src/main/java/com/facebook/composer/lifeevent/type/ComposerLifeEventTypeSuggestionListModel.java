/*
 * Supplies the items for the life event type suggestion list and filters them by title.
 * setAllItems stores the full list, and getFilter lazily creates one filter that scans allItems in
 * performFiltering. publishResults then writes the matches and the normalized query back into the
 * model. getCount and getItem read either the full list, when the query is empty, or the last
 * published matches. The two methods stay consistent only while filterText and filteredItems are
 * changed together.
 */
package com.facebook.composer.lifeevent.type;

import android.widget.Filter;
import android.widget.Filterable;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.widget.compositeadapter.CompositeAdapter$Model;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ComposerLifeEventTypeSuggestionListModel implements Filterable, CompositeAdapter$Model {

  private final int viewTypeCount = 1;

  /**
   * Kept trimmed and lowercased, and empty means no filter. filteredItems may stay null until a
   * filter publishes, because it is only read once filterText is non-empty.
   */
  String filterText = "";
  List<ComposerLifeEventModel> filteredItems;
  ImmutableList<ComposerLifeEventModel> allItems = ImmutableList.of();

  private Filter filter;

  public ComposerLifeEventTypeSuggestionListModel() { }

  public void setAllItems(ImmutableList<ComposerLifeEventModel> items) {
    this.allItems = items;
  }

  @Override
  public Filter getFilter() {
    // Created once and reused, so every filter request goes through the same Filter instance.
    if (filter == null) {
      filter = new LifeEventTypeSuggestionsFilter(this);
    }
    return filter;
  }

  @Override
  public int getViewTypeCount() {
    return viewTypeCount;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public int getCount() {
    return getVisibleItems().size();
  }

  @Override
  public Object getItem(int position) {
    return getVisibleItems().get(position);
  }

  // Without filter text every item is shown.
  private List<ComposerLifeEventModel> getVisibleItems() {
    return Strings.isNullOrEmpty(filterText) ? allItems : filteredItems;
  }

  static class LifeEventTypeSuggestionsFilter extends Filter {

    final ComposerLifeEventTypeSuggestionListModel model;

    LifeEventTypeSuggestionsFilter(ComposerLifeEventTypeSuggestionListModel model) {
      this.model = model;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      // The model's filterText changes only in publishResults, together with filteredItems.
      final String filterText = StringLocaleUtil.toLowerCase(constraint.toString().trim());
      final FilterResults results = new FilterResults();

      // A blank query yields an empty list. getVisibleItems then ignores that list and shows
      // allItems, because the published filterText is empty too.
      if (Strings.isNullOrEmpty(filterText)) {
        results.count = 0;
        results.values = Lists.newArrayList();
      } else {
        List<ComposerLifeEventModel> filteredItems = Lists.newArrayList();
        Iterator<ComposerLifeEventModel> iterator = model.allItems.iterator();
        while (iterator.hasNext()) {
          ComposerLifeEventModel item = iterator.next();
          // This is a case-insensitive substring match. A constraint of "  Gra " becomes "gra" and
          // matches a title such as "Graduated".
          if (StringLocaleUtil.toLowerCase(item.getTitle()).contains(filterText)) {
            filteredItems.add(item);
          }
        }
        results.count = filteredItems.size();
        results.values = filteredItems;
      }

      return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      model.filteredItems = (List<ComposerLifeEventModel>) results.values;
      // filterText is derived from the constraint the same way performFiltering derived it, so the
      // stored query matches the items just published.
      model.filterText = StringLocaleUtil.toLowerCase(constraint.toString().trim());
    }
  }

}
