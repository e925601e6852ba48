package com.facebook.photos.tagging.shared;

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
    // May be called off the UI thread, so the results are handed to the UI thread, where the
    // filter wraps them.
    outerFilter.adapter.threadUtil.runOnUiThread(
        new TagTypeaheadFilterListenerRunnable(this, query, results));
  }
}
