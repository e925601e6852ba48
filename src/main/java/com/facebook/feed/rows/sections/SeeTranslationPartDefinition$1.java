package com.facebook.feed.rows.sections;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.sections.translation.TranslationView;
import com.facebook.feed.ui.rowtype.FeedRowType;

/**
 * Row type of the translation row: a fresh TranslationView per row.
 */
class SeeTranslationPartDefinition$1 extends FeedRowType {
  @Override
  public View createView(ViewGroup parent) {
    return new TranslationView(parent.getContext());
  }
}
