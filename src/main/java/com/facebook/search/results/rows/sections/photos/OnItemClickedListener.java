package com.facebook.search.results.rows.sections.photos;

/**
 * Told the id of the photo result that was tapped.
 */
public interface OnItemClickedListener {
  void onItemClicked(String photoId);
}
