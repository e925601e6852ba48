/*
 * Creates and fills rows for the LOCATION view type. createView inflates the location row layout,
 * and bindView casts the row and model before calling bindLocationView. That method sets the city,
 * street and zip hints from the field's placeholder texts. If ExtractValuesHelper finds a user
 * value node, it then sets the current city, street and zip values.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.crowdsourcing.suggestedits.helper.ExtractValuesHelper;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.suggestedits.view.SuggestEditsLocationView;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class SuggestEditsLocationViewFactory
    implements SuggestEditsViewFactory {

  private static SuggestEditsLocationViewFactory createFactory(InjectorLike injector) {
    return new SuggestEditsLocationViewFactory();
  }

  @Inject
  public SuggestEditsLocationViewFactory() {
  }

  public static SuggestEditsLocationViewFactory getFactory(InjectorLike injector) {
    return createFactory(injector);
  }

  @Override
  public SuggestEditsListViewType getViewType() {
    return SuggestEditsListViewType.LOCATION;
  }

  @Override
  public View createView(ViewGroup parent) {
    return inflateView(parent);
  }

  @Override
  public void bindView(View locationView, Object viewModel) {
    bindLocationView((SuggestEditsLocationView) locationView, (SuggestEditsInterfaces$SuggestEditsField) viewModel);
  }

  public SuggestEditsLocationView inflateView(ViewGroup parent) {
    return (SuggestEditsLocationView) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.suggest_edits_location_list_row, parent, false);
  }

  public void bindLocationView(SuggestEditsLocationView locationView, SuggestEditsInterfaces$SuggestEditsField viewModel) {
    // Clearing first keeps a recycled row from showing the previous field's values when this field
    // has no user value node, because the value setters below are skipped in that case.
    locationView.clearFields();
    locationView.setCityHintText(viewModel.getCityPlaceholderText());
    locationView.setStreetAddressHintText(viewModel.getStreetPlaceholderText());
    locationView.setZipHintText(viewModel.getZipPlaceholderText());

    SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node locationValuesNode =
        ExtractValuesHelper.getUserValueNode(viewModel);

    if (locationValuesNode != null) {
      // City is a nested object, so its name is read only when the object is present. A missing
      // city passes null to setCity, while street and zip are passed as they come.
      String cityValue = locationValuesNode.getCity() != null ? locationValuesNode.getCity().getName() : null;
      locationView.setCity(cityValue);
      locationView.setStreetAddress(locationValuesNode.getStreet());
      locationView.setZip(locationValuesNode.getZip());
    }
  }
}
