/*
 * Runs typeahead queries for TagTypeaheadAdapter and writes the results into it. An empty query
 * returns the adapter's stored profiles, and any other query goes to the data source. A
 * synchronous source is queried inside performFiltering. An async source is only started there,
 * and its results return later through publishAsyncResults, minus any profiles the callback
 * excludes.
 */
package com.facebook.photos.tagging.shared;

import android.widget.Filter;

import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

class TagTypeaheadFilter extends Filter {
  final TagTypeaheadAdapter adapter;

  TagTypeaheadFilter(TagTypeaheadAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    FilterResults filterResults;

    List<TaggingProfile> results;
    if (constraint.length() == 0) {
      results = adapter.profiles;
    } else {
      if (adapter.dataSource.isAsync()) {
        adapter.dataSource.getResultsAsync(
            constraint,
            constraint != null ? constraint.toString() : "",
            true,
            true,
            true,
            true,
            true,
            new TagTypeaheadFilterListener(this));
        // Returning null makes Filter call publishResults with null, which takes the empty branch
        // and clears the list until the async results arrive.
        return null;
      } else {
        results = adapter.dataSource.getResults(
            constraint,
            true,
            true,
            true,
            true,
            true);
      }
    }
    filterResults = new FilterResults();
    filterResults.values = results;
    filterResults.count = results.size();
    return filterResults;
  }

  /** Publishes results that an async data source delivered. */
  void publishAsyncResults(CharSequence constraint, List<TaggingProfile> profiles) {
    FilterResults filterResults = new FilterResults();
    filterResults.values = profiles;
    // A null list counts as zero, so publishResults clears the adapter instead of casting the
    // values.
    filterResults.count = profiles == null ? 0 : profiles.size();
    publishResults(constraint, filterResults);
  }

  @Override
  protected void publishResults(
      CharSequence constraint,
      FilterResults results) {

    if (adapter.publishEnabled) {
      // With auto-notify off, clear and each add do not trigger a redraw, and the single
      // notifyDataSetChanged below reports the whole batch.
      adapter.setNotifyOnChange(false);
      adapter.clear();
      if (results != null && results.count > 0) {
        List<TaggingProfile> profiles = (List<TaggingProfile>) results.values;
        for (TaggingProfile profile : profiles) {
          // skip profiles the callback excludes
          if (profile != null) {
            // With no callback, every non-null profile is kept; otherwise text profiles are
            // checked by display name and all others by their id as a string.
            if ((adapter.callback == null) ||
                (profile.getType().equals(TaggingProfile.Type.TEXT) ?
                    !adapter.callback.isTextExcluded(profile.getName().getDisplayName()) :
                    !adapter.callback.isIdExcluded(String.valueOf(profile.getId())))) {
              adapter.add(profile);
            }
          }
        }
        adapter.notifyDataSetChanged();
      } else {
        adapter.setNotifyOnChange(true);
        adapter.notifyDataSetInvalidated();
      }
    }
  }
}
