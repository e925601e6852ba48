/*
 * Provides the targeting section for editing an existing boost by extending TargetingComponent. It
 * reuses the AdInterfacesBoostPostTargetingViewController class that BoostPostTargetingComponent
 * also uses, and takes its layout id from TargetingComponent. It overrides shouldShow so the
 * section appears only for a valid model that is ACTIVE, EXTENDABLE, PENDING or PAUSED.
 */
package com.facebook.adinterfaces.component;

import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesBoostPostTargetingViewController;
import com.facebook.adinterfaces.ui.AdInterfacesTargetingView;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class EditTargetingComponent extends TargetingComponent {

  /**
   * Named for the edit flow, but typed and created as the Boost Post targeting controller.
   */
  private AdInterfacesBoostPostTargetingViewController editTargetingViewController;

  @Inject
  EditTargetingComponent(
      AdInterfacesBoostPostTargetingViewController boostPostTargetingViewController) {
    this.editTargetingViewController = boostPostTargetingViewController;
  }

  @Override
  public final AdInterfacesViewController<AdInterfacesTargetingView> getController() {
    return editTargetingViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // Short-circuits on an invalid model. INACTIVE, NEVER_BOOSTED and FINISHED return false, so a
    // finished boost shows no edit targeting.
    return AdInterfacesDataHelper.isValid(dataModel) &&
        (dataModel.getStatus() == AdInterfacesStatus.ACTIVE ||
        dataModel.getStatus() == AdInterfacesStatus.EXTENDABLE ||
        dataModel.getStatus() == AdInterfacesStatus.PENDING ||
        dataModel.getStatus() == AdInterfacesStatus.PAUSED);
  }

  private static EditTargetingComponent fromInjector(InjectorLike injector) {
    return new EditTargetingComponent(
        AdInterfacesBoostPostTargetingViewController.getInstance(injector));
  }

  public static EditTargetingComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
