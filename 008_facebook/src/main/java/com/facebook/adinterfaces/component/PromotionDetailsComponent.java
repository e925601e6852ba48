/*
 * Decides whether the promotion details section appears, and pairs its layout with the view
 * controller that fills it. The controller is resolved once, either from an injector in
 * getInstance or through injection, and handed back on each getController call. shouldShow gates
 * display on the data model's status.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesPromotionDetailsView;
import com.facebook.adinterfaces.ui.AdInterfacesPromotionDetailsViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * {@link AdInterfacesComponent} for displaying the details/status of the
 * ad in AdInterfaces
 */
public class PromotionDetailsComponent
    implements AdInterfacesComponent<AdInterfacesPromotionDetailsView> {

  private AdInterfacesPromotionDetailsViewController viewController;

  public static PromotionDetailsComponent getInstance(InjectorLike injector) {
    return new PromotionDetailsComponent(
        AdInterfacesPromotionDetailsViewController.getInstance(injector));
  }

  @Inject
  PromotionDetailsComponent(AdInterfacesPromotionDetailsViewController viewController) {
    this.viewController = viewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_promotion_details_component;
  }

  @Override
  public final AdInterfacesViewController<AdInterfacesPromotionDetailsView> getController() {
    return viewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // An invalid model is never shown, so the status is read only after
    // AdInterfacesDataHelper.isValid passes.
    if (AdInterfacesDataHelper.isValid(dataModel)) {
      AdInterfacesStatus status = dataModel.getStatus();
      // Six statuses show the details. INACTIVE is not among them, so a model in that status hides
      // this section while TargetingComponent shows.
      return status == AdInterfacesStatus.ACTIVE || status == AdInterfacesStatus.NEVER_BOOSTED || status == AdInterfacesStatus.PAUSED || status == AdInterfacesStatus.EXTENDABLE || status == AdInterfacesStatus.FINISHED || status == AdInterfacesStatus.PENDING;
    }
    return false;
  }
}
