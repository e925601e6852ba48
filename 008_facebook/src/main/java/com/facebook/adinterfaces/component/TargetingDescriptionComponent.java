/*
 * Shows a text view describing the targeted audience, backed by a description view controller
 * resolved once through getInstance or injection. Its shouldShow accepts the same six statuses as
 * PromotionDetailsComponent, so for any valid model the two sections appear and hide together.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesTargetingDescriptionViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

/**
 * This component is responsible for showing a "details" view that describes
 * the targeted audience.
 */
public class TargetingDescriptionComponent
  implements AdInterfacesComponent<BetterTextView> {

  /**
   * Only assigned in the constructor and returned from getController.
   */
  private AdInterfacesTargetingDescriptionViewController viewController;

  public static TargetingDescriptionComponent getInstance(InjectorLike injector) {
    return new TargetingDescriptionComponent(
        AdInterfacesTargetingDescriptionViewController
            .getInstance(injector)
    );
  }

  @Inject
  TargetingDescriptionComponent(AdInterfacesTargetingDescriptionViewController viewController) {
    this.viewController = viewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_targeting_description_component;
  }

  @Override
  public final AdInterfacesViewController<BetterTextView> getController() {
    return viewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // A model that fails isValid hides the description before its status is read.
    if (AdInterfacesDataHelper.isValid(dataModel)) {
      AdInterfacesStatus status = dataModel.getStatus();
      // INACTIVE is excluded, so for a model in that status TargetingComponent shows and this
      // description hides; with NEVER_BOOSTED both show.
      return status == AdInterfacesStatus.ACTIVE || status == AdInterfacesStatus.NEVER_BOOSTED || status == AdInterfacesStatus.PAUSED || status == AdInterfacesStatus.EXTENDABLE || status == AdInterfacesStatus.FINISHED || status == AdInterfacesStatus.PENDING;
    }
    return false;
  }
}
