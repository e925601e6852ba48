/*
 * Base Android Filter for tagging typeaheads: subclasses do the search, and each published result
 * list goes to the one registered listener.
 */
package com.facebook.tagging.adapter.filters;

import android.widget.Filter;

import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

public abstract class BaseTagTypeaheadFilter extends Filter {

  private BaseTagTypeaheadFilter$FilterResultsListener listener;

  public void setListener(BaseTagTypeaheadFilter$FilterResultsListener listener) {
    this.listener = listener;
  }

  @Override
  protected abstract Filter.FilterResults performFiltering(CharSequence constraint);

  @Override
  protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
    // A null results object or a missing listener drops the batch; values is cast unchecked to a
    // list of TaggingProfile.
    if (results != null && listener != null) {
      listener.onFilterResults(constraint, (List<TaggingProfile>) results.values);
    }

  }
}
