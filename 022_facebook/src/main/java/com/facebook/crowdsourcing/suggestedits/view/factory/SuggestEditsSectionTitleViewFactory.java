/*
 * Creates and fills rows for the SECTION_TITLE view type, whose view model is a plain String.
 * createView inflates the section header layout, whose root must be a TextView for the cast to
 * succeed. bindView casts the row and the model and sets the string as the row's text.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class SuggestEditsSectionTitleViewFactory implements SuggestEditsViewFactory {

  private static SuggestEditsSectionTitleViewFactory createFactory(InjectorLike injector) {
    return new SuggestEditsSectionTitleViewFactory();
  }

  @Inject
  public SuggestEditsSectionTitleViewFactory() {}

  public static SuggestEditsSectionTitleViewFactory getFactory(InjectorLike injector) {
    return createFactory(injector);
  }

  @Override
  public SuggestEditsListViewType getViewType() {
    return SuggestEditsListViewType.SECTION_TITLE;
  }

  @Override
  public View createView(ViewGroup parent) {
    return inflateView(parent);
  }

  @Override
  public void bindView(View sectionTitleView, Object viewModel) {
    // A model that is not a String throws ClassCastException here. A null model passes the cast
    // and is handed to setText.
    bindTitleView((TextView) sectionTitleView, (String) viewModel);
  }

  public TextView inflateView(ViewGroup parent) {
    return (TextView) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.suggest_edits_section_header, parent, false);
  }

  public void bindTitleView(
      TextView sectionTitleView,
      String viewModel) {
    sectionTitleView.setText(viewModel);
  }
}
