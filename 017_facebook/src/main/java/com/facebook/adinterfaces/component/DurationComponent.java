/*
 * Supplies the duration stepper, an FBStepperWithLabel laid out from
 * ad_interfaces_duration_component and driven by an AdInterfacesDurationViewController. It is
 * shown only before a boost starts.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.FBStepperWithLabel;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesDurationViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Component to show duration stepper.
 */
public class DurationComponent implements AdInterfacesComponent<FBStepperWithLabel> {

  /**
   * Set by the constructor and read only through getDurationViewController.
   */
  private AdInterfacesDurationViewController durationViewController;

  @Inject
  DurationComponent(AdInterfacesDurationViewController durationViewController) {
    this.durationViewController = durationViewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_duration_component;
  }

  /**
   * Returns the raw AdInterfacesViewController type rather than the FBStepperWithLabel-typed form,
   * and gets the controller through the private getter below.
   */
  @Override
  public final AdInterfacesViewController getController() {
    return getDurationViewController();
  }

  private AdInterfacesDurationViewController getDurationViewController() {
    return durationViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // Shown only for INACTIVE and NEVER_BOOSTED. The && skips getStatus on an invalid model, and
    // every other status hides the duration stepper.
    return AdInterfacesDataHelper.isValid(dataModel) &&
        (dataModel.getStatus() == AdInterfacesStatus.INACTIVE ||
            dataModel.getStatus() == AdInterfacesStatus.NEVER_BOOSTED);
  }

  /**
   * Gets the duration controller from the injector and passes it to the constructor.
   */
  private static DurationComponent fromInjector(InjectorLike injector) {
    return new DurationComponent(AdInterfacesDurationViewController.getInstance(injector));
  }

  public static DurationComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
