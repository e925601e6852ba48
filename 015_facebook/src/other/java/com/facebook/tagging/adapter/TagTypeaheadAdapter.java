/*
 * Typeahead adapter with one Filter that merges suggestions from an injected default source with
 * those from the source set here, reading that field on every filtering pass.
 */
package com.facebook.tagging.adapter;

import android.content.Context;
import android.widget.Filter;

import com.facebook.tagging.data.TagTypeaheadDataSource;

public class TagTypeaheadAdapter extends BaseTagTypeaheadAdapter {
  TagTypeaheadDataSource dataSource;

  private Filter filter = new TagTypeaheadAdapter$TagTypeaheadFilter(this);

  public TagTypeaheadAdapter(Context context) {
    super(context);
  }

  public TagTypeaheadAdapter(Context context, int selectedTypeaheadItemsLayout) {
    super(context, selectedTypeaheadItemsLayout);
  }

  /**
   * Null is allowed here, in which case the filter uses only the default source.
   */
  public void setDataSource(TagTypeaheadDataSource argDataSource) {
    this.dataSource = argDataSource;
  }

  @Override
  public Filter getFilter() {
    return this.filter;
  }
}
