/*
 * Supplies the footer for the Edit Targeting flow: the shared ad_interfaces_footer_component
 * layout with an AdInterfacesEditTargetingFooterViewController. Its visibility rule matches
 * EditTargetingComponent, so the footer appears alongside the editable targeting section.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesEditTargetingFooterViewController;
import com.facebook.adinterfaces.ui.AdInterfacesFooterView;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Component to show footer for Edit Targeting flow.
 */
public class EditTargetingFooterComponent implements AdInterfacesComponent<AdInterfacesFooterView> {

  private AdInterfacesEditTargetingFooterViewController editTargetingFooterViewController;

  @Inject
  EditTargetingFooterComponent(
      AdInterfacesEditTargetingFooterViewController editTargetingFooterViewController) {
    this.editTargetingFooterViewController = editTargetingFooterViewController;
  }

  @Override
  public final int getLayoutId() {
    // FooterComponent and BoostPostFooterComponent use this same layout, and only the controller
    // differs between the three.
    return R.layout.ad_interfaces_footer_component;
  }

  @Override
  public final AdInterfacesViewController<AdInterfacesFooterView> getController() {
    return editTargetingFooterViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // Same status set as EditTargetingComponent. A valid ACTIVE model returns true, while INACTIVE
    // or FINISHED returns false, and an invalid model returns false before any status is read.
    return AdInterfacesDataHelper.isValid(dataModel) &&
        (dataModel.getStatus() == AdInterfacesStatus.ACTIVE ||
        dataModel.getStatus() == AdInterfacesStatus.EXTENDABLE ||
        dataModel.getStatus() == AdInterfacesStatus.PENDING ||
        dataModel.getStatus() == AdInterfacesStatus.PAUSED);
  }

  /**
   * Gets the edit targeting footer controller from the injector and passes it to the constructor.
   */
  private static EditTargetingFooterComponent fromInjector(InjectorLike injector) {
    return new EditTargetingFooterComponent(
        AdInterfacesEditTargetingFooterViewController.getInstance(injector));
  }

  public static EditTargetingFooterComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
