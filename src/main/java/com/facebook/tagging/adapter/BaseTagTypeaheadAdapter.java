package com.facebook.tagging.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.facebook.tagging.adapter.filters.BaseTagTypeaheadFilter$FilterResultsListener;
import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The list of profiles a tagging typeahead shows: its filter publishes the profiles found for
 * what was typed, and those that the exclusion filter names are left out.
 */
public abstract class BaseTagTypeaheadAdapter extends ArrayAdapter<TaggingProfile>
    implements BaseTagTypeaheadFilter$FilterResultsListener {
  @Nullable protected BaseTagTypeaheadAdapter$TaggingProfileExclusionFilter superExclusionFilter;

  public BaseTagTypeaheadAdapter(Context context) {
    super(context, android.R.layout.simple_list_item_1);
  }

  public void setExclusionFilter(
      @Nullable BaseTagTypeaheadAdapter$TaggingProfileExclusionFilter exclusionFilter) {
    this.superExclusionFilter = exclusionFilter;
  }

  @Override
  public void onFilterResults(CharSequence constraint, List<TaggingProfile> results) {
    publishProfiles(constraint, results);
  }

  /** Replaces the shown profiles with those found for the constraint, less the excluded ones. */
  public void publishProfiles(CharSequence constraint, @Nullable List<TaggingProfile> profiles) {
    if (profiles == null) {
      return;
    }
    setNotifyOnChange(false);
    clear();
    for (TaggingProfile profile : profiles) {
      if (superExclusionFilter == null || !superExclusionFilter.isExcluded(profile.getId())) {
        add(profile);
      }
    }
    notifyDataSetChanged();
  }
}
