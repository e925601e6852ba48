package com.facebook.search.keyword.rows.sections.common;

import android.view.View;

/**
 * Click listener of a title row: hands the bound item to the part's OnTitleClickListener.
 */
class TitlePartDefinition$2$1 implements View.OnClickListener {
  private final TitlePartDefinition$2 binder;

  TitlePartDefinition$2$1(TitlePartDefinition$2 binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View view) {
    binder.definition.onTitleClickListener.onTitleClick(binder.item);
  }
}
