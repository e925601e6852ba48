/*
 * Supplies the row for the NO_SECTION_HEADER view type as a bare placeholder View that takes no
 * space in the list. createView builds the View with GONE visibility, and bindView ignores the
 * view model.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class SuggestEditsEmptyHeaderViewFactory
    implements SuggestEditsViewFactory<View, Object> {

  private static SuggestEditsEmptyHeaderViewFactory createFactory(InjectorLike injector) {
    return new SuggestEditsEmptyHeaderViewFactory();
  }

  @Inject
  public SuggestEditsEmptyHeaderViewFactory() {}

  public static SuggestEditsEmptyHeaderViewFactory getFactory(InjectorLike injector) {
    return createFactory(injector);
  }

  @Override
  public SuggestEditsListViewType getViewType() {
    return SuggestEditsListViewType.NO_SECTION_HEADER;
  }

  @Override
  public View createView(ViewGroup parent) {
    View emptyHeaderView = new View(parent.getContext());
    emptyHeaderView.setVisibility(View.GONE);
    return emptyHeaderView;
  }

  @Override
  public void bindView(View emptyHeaderView, Object viewModel) {
    // Visibility is set again on every bind, so a recycled view stays hidden whatever model is
    // passed.
    emptyHeaderView.setVisibility(View.GONE);
  }
}
