package com.facebook.search.keyword.rows.sections.common;

/**
 * Told when the title row of a module is tapped; gets the model the row was bound with.
 */
public interface TitlePartDefinition$OnTitleClickListener<T> {
  void onTitleClick(T model);
}
