/*
 * Supplies the row type for the live plays section: each row view is a new animating linear
 * layout, sized at the collapsed height used while no live play has been shown.
 */
package com.facebook.search.results.rows.sections.sports;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.search.results.rows.sections.common.AnimatingLinearLayout;

final class SportsLivePlaysPartDefinition$1 extends FeedRowType {
  SportsLivePlaysPartDefinition$1() {
  }

  @Override
  public final View createView(ViewGroup parent) {
    AnimatingLinearLayout view = new AnimatingLinearLayout(parent.getContext());
    view.setHeightInPx(parent.getResources()
        .getDimensionPixelSize(R.dimen.sports_module_live_play_empty_section_height));

    return view;
  }
}
