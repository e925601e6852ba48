/*
 * Creates and fills rows for the TEXT_FIELD view type, which holds a single text value. createView
 * inflates the text field row layout. bindView casts the row to SuggestEditsTextFieldView and the
 * model to SuggestEditsField, then bindTextFieldView sets the hint from the field's placeholder
 * text and the current text from ExtractValuesHelper.getFieldText.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.crowdsourcing.suggestedits.helper.ExtractValuesHelper;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.suggestedits.view.SuggestEditsTextFieldView;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class SuggestEditsTextFieldViewFactory
    implements SuggestEditsViewFactory {

  private static SuggestEditsTextFieldViewFactory createFactory(InjectorLike injector) {
    return new SuggestEditsTextFieldViewFactory();
  }

  @Inject
  public SuggestEditsTextFieldViewFactory() {}

  public static SuggestEditsTextFieldViewFactory getFactory(InjectorLike injector) {
    return createFactory(injector);
  }

  @Override
  public SuggestEditsListViewType getViewType() {
    return SuggestEditsListViewType.TEXT_FIELD;
  }

  @Override
  public View createView(ViewGroup parent) {
    return inflateView(parent);
  }

  @Override
  public void bindView(View textFieldView, Object viewModel) {
    bindTextFieldView((SuggestEditsTextFieldView) textFieldView, (SuggestEditsInterfaces$SuggestEditsField) viewModel);
  }

  public SuggestEditsTextFieldView inflateView(ViewGroup parent) {
    // The layout is inflated with attachToRoot false, so the caller's container adds the row. The
    // cast requires the layout root to be a SuggestEditsTextFieldView.
    return (SuggestEditsTextFieldView) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.suggest_edits_text_field_list_row, parent, false);
  }

  public void bindTextFieldView(
      SuggestEditsTextFieldView textFieldView,
      SuggestEditsInterfaces$SuggestEditsField viewModel) {
    // Both the hint and the text are set on every bind, so a reused row is fully overwritten.
    textFieldView.setFieldHintText(viewModel.getPlaceholderText());
    textFieldView.setFieldText(ExtractValuesHelper.getFieldText(viewModel));
  }
}
