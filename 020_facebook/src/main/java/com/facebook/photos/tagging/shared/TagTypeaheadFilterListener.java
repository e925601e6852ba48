package com.facebook.photos.tagging.shared;

import android.widget.Filter;

import com.facebook.tagging.data.TagTypeaheadDataSource$SourceResultsListener;
import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

class TagTypeaheadFilterListener
    implements TagTypeaheadDataSource$SourceResultsListener
{
  final TagTypeaheadFilter outerFilter;

  TagTypeaheadFilterListener(TagTypeaheadFilter outerFilter) {
    this.outerFilter = outerFilter;
  }

  @Override
  public void onResults(CharSequence query, List<TaggingProfile> results) {
    // May be called off the UI thread, so the results are wrapped here and handed to the UI
    // thread.
    final Filter.FilterResults filterResults = new Filter.FilterResults();
    filterResults.values = results;
    // A null list is counted as zero, so a count check treats it as no results.
    filterResults.count = results == null ? 0 : results.size();
    outerFilter.adapter.threadUtil.runOnUiThread(
        new TagTypeaheadFilterListenerRunnable(this, query, filterResults));
  }
}
