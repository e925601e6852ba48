/*
 * Creates and fills rows for the PAGE_HEADER view type, which show a page's name and photo.
 * createView inflates the header row layout. bindView casts the row to SuggestEditsPageHeaderView
 * and the model to SuggestEditsHeader, then bindPageHeaderView copies four values into the row.
 * Every value is read through ExtractValuesHelper rather than from the header directly, so the
 * rules for finding the name, photo URI and editable flags sit in that helper.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.crowdsourcing.suggestedits.helper.ExtractValuesHelper;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.suggestedits.view.SuggestEditsPageHeaderView;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class SuggestEditsPageHeaderViewFactory
    implements SuggestEditsViewFactory {

  private static SuggestEditsPageHeaderViewFactory createFactory(InjectorLike injector) {
    return new SuggestEditsPageHeaderViewFactory();
  }

  @Inject
  public SuggestEditsPageHeaderViewFactory() {}

  public static SuggestEditsPageHeaderViewFactory getFactory(InjectorLike injector) {
    return createFactory(injector);
  }

  @Override
  public SuggestEditsListViewType getViewType() {
    return SuggestEditsListViewType.PAGE_HEADER;
  }

  @Override
  public View createView(ViewGroup parent) {
    return inflateView(parent);
  }

  @Override
  public void bindView(View pageHeaderView, Object viewModel) {
    bindPageHeaderView((SuggestEditsPageHeaderView) pageHeaderView, (SuggestEditsInterfaces$SuggestEditsHeader) viewModel);
  }

  public SuggestEditsPageHeaderView inflateView(ViewGroup parent) {
    return (SuggestEditsPageHeaderView) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.suggest_edits_header_list_row, parent, false);
  }

  public void bindPageHeaderView(
      SuggestEditsPageHeaderView pageHeaderView,
      SuggestEditsInterfaces$SuggestEditsHeader viewModel) {
    // The name and the photo each get a value setter followed by an editable-flag setter. All four
    // are set on every bind, so a recycled header keeps nothing from its previous model.
    pageHeaderView.setPageName(ExtractValuesHelper.getPageName(viewModel));
    pageHeaderView.setPageNameEditable(ExtractValuesHelper.isPageNameEditable(viewModel));
    pageHeaderView.setPhoto(ExtractValuesHelper.getPhotoUri(viewModel));
    pageHeaderView.setPhotoEditable(ExtractValuesHelper.isPhotoEditable(viewModel));
  }
}
