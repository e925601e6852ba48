/*
 * Supplies the footer for the Boost Post flow, using the shared ad_interfaces_footer_component
 * layout with an AdInterfacesBoostPostFooterViewController. It decides visibility from the model's
 * status after an isValid check. Either the @Inject constructor or create via fromInjector
 * supplies the controller, and nothing else is stored.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesBoostPostFooterViewController;
import com.facebook.adinterfaces.ui.AdInterfacesFooterView;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Component to show footer for Boost Post flow.
 */
public class BoostPostFooterComponent implements AdInterfacesComponent<AdInterfacesFooterView> {

  /**
   * The one piece of state, set in the constructor and returned by getController.
   */
  private AdInterfacesBoostPostFooterViewController boostPostFooterViewController;

  @Inject
  BoostPostFooterComponent(
      AdInterfacesBoostPostFooterViewController boostPostFooterViewController) {
    this.boostPostFooterViewController = boostPostFooterViewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_footer_component;
  }

  @Override
  public final AdInterfacesViewController<AdInterfacesFooterView> getController() {
    return boostPostFooterViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // An invalid model hides the footer before its status is read.
    if (!AdInterfacesDataHelper.isValid(dataModel)) {
      return false;
    }
    AdInterfacesStatus adInterfacesStatus = dataModel.getStatus();
    // This is the AccountComponent list without FINISHED, so a finished boost hides this footer.
    // FooterComponent, which uses the same layout, does show for FINISHED.
    return adInterfacesStatus == AdInterfacesStatus.INACTIVE ||
        adInterfacesStatus == AdInterfacesStatus.NEVER_BOOSTED ||
        adInterfacesStatus == AdInterfacesStatus.ACTIVE ||
        adInterfacesStatus == AdInterfacesStatus.PAUSED ||
        adInterfacesStatus == AdInterfacesStatus.EXTENDABLE ||
        adInterfacesStatus == AdInterfacesStatus.PENDING;
  }

  private static BoostPostFooterComponent fromInjector(InjectorLike injector) {
    return new BoostPostFooterComponent(AdInterfacesBoostPostFooterViewController.getInstance(injector));
  }

  public static BoostPostFooterComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
