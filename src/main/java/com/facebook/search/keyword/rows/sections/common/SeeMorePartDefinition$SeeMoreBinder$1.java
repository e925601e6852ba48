package com.facebook.search.keyword.rows.sections.common;

import android.view.View;

/**
 * Click listener of a see-more row: hands the bound item to the part's OnSeeMoreClickListener.
 */
class SeeMorePartDefinition$SeeMoreBinder$1 implements View.OnClickListener {
  private final SeeMorePartDefinition$SeeMoreBinder binder;

  SeeMorePartDefinition$SeeMoreBinder$1(SeeMorePartDefinition$SeeMoreBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View view) {
    binder.definition.onSeeMoreClickListener.onSeeMoreClick(binder.item);
  }
}
