/*
 * Holds the call to action choice in callToActionType, which the card's radio group updates
 * through a listener set in bindView and which getCallToActionType exposes. The choice is saved
 * into the Bundle by enum name and read back with fromString, and a bound view is re-checked to
 * match.
 */
package com.facebook.adinterfaces.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Keeps the call to action the user chose on the card (none, or "call now"), across a
 * recreation of the screen too.
 */
public class AdInterfacesCallToActionViewController
    extends BaseAdInterfacesViewController<AdInterfacesCallToActionView> {
  private static final String CALL_TO_ACTION_TYPE = "call_to_action_type";

  /**
   * Starts as none, which is what an unbound or untouched card reports.
   */
  private GraphQLCallToActionType callToActionType =
      GraphQLCallToActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Inject
  public AdInterfacesCallToActionViewController() {
  }

  public static AdInterfacesCallToActionViewController getInstance(InjectorLike injector) {
    return new AdInterfacesCallToActionViewController();
  }

  @Override
  public void bindView(
      final AdInterfacesCallToActionView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    // The view is checked from the stored value before the listener is attached, so binding does
    // not overwrite the stored choice.
    view.setCallNowChecked(callToActionType == GraphQLCallToActionType.CALL_NOW);
    view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the view rather than checkedId; any id other than call now counts as none.
        callToActionType = view.isCallNowChecked()
            ? GraphQLCallToActionType.CALL_NOW
            : GraphQLCallToActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
      }
    });
  }

  @Override
  public void unbind() {
    AdInterfacesCallToActionView view = getView();
    if (view != null) {
      // Detaching the listener stops a later check on the old view from changing this controller's
      // value.
      view.setOnCheckedChangeListener(null);
    }
    super.unbind();
  }

  /**
   * The button the ad carries; UNSET_OR_UNRECOGNIZED_ENUM_VALUE for none.
   */
  public GraphQLCallToActionType getCallToActionType() {
    return callToActionType;
  }

  @Override
  public void saveState(Bundle state) {
    state.putString(CALL_TO_ACTION_TYPE, callToActionType.name());
  }

  @Override
  public void restoreState(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    callToActionType =
        GraphQLCallToActionType.fromString(savedInstanceState.getString(CALL_TO_ACTION_TYPE));
    AdInterfacesCallToActionView view = getView();
    if (view != null) {
      // A view that was bound before the restore is checked here to match the restored value.
      view.setCallNowChecked(callToActionType == GraphQLCallToActionType.CALL_NOW);
    }
  }
}
