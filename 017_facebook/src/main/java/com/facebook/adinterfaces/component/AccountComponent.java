/*
 * Supplies the account picker section: a spinner view laid out from
 * ad_interfaces_account_component and driven by an AdInterfacesAccountViewController. The section
 * is shown only for a model that passes isValid and has one of seven statuses. The controller
 * arrives through the @Inject constructor, or through create, which gets it from an InjectorLike
 * by way of fromInjector. The component holds no other state.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesAccountViewController;
import com.facebook.adinterfaces.ui.AdInterfacesSpinnerView;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Component to show accounts.
 */
public class AccountComponent implements AdInterfacesComponent<AdInterfacesSpinnerView> {

  /**
   * Set once by the constructor, and getController returns this same instance on every call.
   */
  private AdInterfacesAccountViewController accountViewController;

  @Inject
  AccountComponent(AdInterfacesAccountViewController accountViewController) {
    this.accountViewController = accountViewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_account_component;
  }

  @Override
  public final AdInterfacesViewController<AdInterfacesSpinnerView> getController() {
    return accountViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // Validity is checked first, so getStatus is never read from a model that isValid rejects, and
    // an invalid model hides the section whatever its status.
    if (!AdInterfacesDataHelper.isValid(dataModel)) {
      return false;
    }
    AdInterfacesStatus adInterfacesStatus = dataModel.getStatus();
    // Unlike FooterComponent, this list includes ACTIVE, so an active boost still shows the
    // account spinner. A status outside these seven, such as UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
    // returns false.
    return adInterfacesStatus == AdInterfacesStatus.INACTIVE ||
        adInterfacesStatus == AdInterfacesStatus.NEVER_BOOSTED ||
        adInterfacesStatus == AdInterfacesStatus.ACTIVE ||
        adInterfacesStatus == AdInterfacesStatus.PAUSED ||
        adInterfacesStatus == AdInterfacesStatus.EXTENDABLE ||
        adInterfacesStatus == AdInterfacesStatus.FINISHED ||
        adInterfacesStatus == AdInterfacesStatus.PENDING;
  }

  private static AccountComponent fromInjector(InjectorLike injector) {
    return new AccountComponent(AdInterfacesAccountViewController.getInstance(injector));
  }

  /**
   * Public factory that builds the component around the account controller taken from the given
   * injector.
   */
  public static AccountComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
