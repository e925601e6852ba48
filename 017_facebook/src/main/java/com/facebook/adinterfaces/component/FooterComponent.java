/*
 * Supplies the ad submission footer: the shared ad_interfaces_footer_component layout driven by an
 * AdInterfacesFooterViewController. It shows for a valid model in six statuses.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesFooterView;
import com.facebook.adinterfaces.ui.AdInterfacesFooterViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Component to show ads submission buttons.
 */
public class FooterComponent implements AdInterfacesComponent<AdInterfacesFooterView> {

  /**
   * Set once by the constructor, and getController returns it.
   */
  private AdInterfacesFooterViewController footerViewController;

  @Inject
  FooterComponent(AdInterfacesFooterViewController footerViewController) {
    this.footerViewController = footerViewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_footer_component;
  }

  @Override
  public final AdInterfacesViewController<AdInterfacesFooterView> getController() {
    return footerViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // An invalid model hides the footer before getStatus is called.
    if (!AdInterfacesDataHelper.isValid(dataModel)) {
      return false;
    }
    AdInterfacesStatus adInterfacesStatus = dataModel.getStatus();
    // ACTIVE is left out, so an ACTIVE model returns false. FINISHED, which
    // BoostPostFooterComponent hides, returns true here.
    return adInterfacesStatus == AdInterfacesStatus.INACTIVE ||
        adInterfacesStatus == AdInterfacesStatus.NEVER_BOOSTED ||
        adInterfacesStatus == AdInterfacesStatus.PAUSED ||
        adInterfacesStatus == AdInterfacesStatus.EXTENDABLE ||
        adInterfacesStatus == AdInterfacesStatus.FINISHED ||
        adInterfacesStatus == AdInterfacesStatus.PENDING;
  }

  private static FooterComponent fromInjector(InjectorLike injector) {
    // The controller comes from createInstance, whereas the other factories in these files call
    // getInstance.
    return new FooterComponent(AdInterfacesFooterViewController.createInstance(injector));
  }

  public static FooterComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
