package com.facebook.search.keyword.rows.sections.common;

/**
 * Told when the see-more row of a module is tapped; gets the model the row was bound with.
 */
public interface SeeMorePartDefinition$OnSeeMoreClickListener<T> {
  void onSeeMoreClick(T model);
}
