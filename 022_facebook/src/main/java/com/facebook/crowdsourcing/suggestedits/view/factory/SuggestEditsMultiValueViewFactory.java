/*
 * Creates and fills rows for the MULTI_VALUE_FIELD view type, where a field holds a list of
 * user-entered values. bindView casts the row and model, then bindMultiValueView clears the row,
 * adds the text of each usable edge from getValues, and sets the add label from the model.
 * getValues unwraps the field as a crowdsourced field and returns its user-value edges, or an
 * empty list when any step is missing.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.suggestedits.view.SuggestEditsMultiValueView;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class SuggestEditsMultiValueViewFactory
    implements SuggestEditsViewFactory {

  private static SuggestEditsMultiValueViewFactory createFactory(InjectorLike injector) {
    return new SuggestEditsMultiValueViewFactory();
  }

  @Inject
  public SuggestEditsMultiValueViewFactory() {}

  public static SuggestEditsMultiValueViewFactory getFactory(InjectorLike injector) {
    return createFactory(injector);
  }

  @Override
  public SuggestEditsListViewType getViewType() {
    return SuggestEditsListViewType.MULTI_VALUE_FIELD;
  }

  @Override
  public View createView(ViewGroup parent) {
    return this.inflateView(parent);
  }

  @Override
  public void bindView(View multiView, Object viewModel) {
    bindMultiValueView((SuggestEditsMultiValueView) multiView, (SuggestEditsInterfaces$SuggestEditsField) viewModel);
  }

  public SuggestEditsMultiValueView inflateView(ViewGroup parent) {
    return (SuggestEditsMultiValueView) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.suggest_edits_multi_value_list_row, parent, false);
  }

  public void bindMultiValueView(
      SuggestEditsMultiValueView multiView,
      SuggestEditsInterfaces$SuggestEditsField viewModel) {
    // Clearing before the loop stops a recycled row from keeping the values of the field bound
    // before it.
    multiView.clearValues();
    // add every user value that has non-empty text
    for (SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges edgeNode
        : getValues(viewModel)) {
      // Skips edges with a null node or null or empty text, and keeps the order of
      // the rest. For example, texts "a", "", null, "b" add only "a" and "b".
      if (edgeNode.getNode() != null &&
          !Strings.isNullOrEmpty(edgeNode.getNode().getText())) {
        multiView.addValue(edgeNode.getNode().getText());
      }
    }
    // The add text is set whether or not any values were added, so an empty field still shows the
    // add label.
    multiView.setAddText(viewModel.getAddText());
  }

  private ImmutableList<? extends SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges>
      getValues(SuggestEditsInterfaces$SuggestEditsField viewModel) {
    // Each link in the chain is checked before the edges are read. A null crowdsourced field, null
    // user values or an empty edge list all return ImmutableList.of(), so the loop in
    // bindMultiValueView runs zero times.
    if (viewModel.asCrowdsourcedField() != null && viewModel.asCrowdsourcedField().getCrowdsourcedUserValues() != null &&
        !viewModel.asCrowdsourcedField().getCrowdsourcedUserValues().getEdges().isEmpty()) {
      return viewModel.asCrowdsourcedField().getCrowdsourcedUserValues().getEdges();
    }
    return ImmutableList.of();
  }
}
