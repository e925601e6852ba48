/*
 * Supplies the call-to-action section, an AdInterfacesCallToActionView laid out from
 * ad_interfaces_call_to_action_component and driven by an AdInterfacesCallToActionViewController.
 * It is shown for every model regardless of status.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.ui.AdInterfacesCallToActionView;
import com.facebook.adinterfaces.ui.AdInterfacesCallToActionViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Component to show Call to Action buttons.
 */
public class CallToActionComponent implements AdInterfacesComponent<AdInterfacesCallToActionView> {

  private AdInterfacesCallToActionViewController callToActionViewController;

  @Inject
  CallToActionComponent(AdInterfacesCallToActionViewController callToActionViewController) {
    this.callToActionViewController = callToActionViewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_call_to_action_component;
  }

  @Override
  public final AdInterfacesViewController<AdInterfacesCallToActionView> getController() {
    return callToActionViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // The model is not read, so the section appears for any status, including a null or invalid
    // model.
    return true;
  }

  /**
   * Gets the call-to-action controller from the injector, and create is the public route to this.
   */
  private static CallToActionComponent fromInjector(InjectorLike injector) {
    return new CallToActionComponent(AdInterfacesCallToActionViewController.getInstance(injector));
  }

  public static CallToActionComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
