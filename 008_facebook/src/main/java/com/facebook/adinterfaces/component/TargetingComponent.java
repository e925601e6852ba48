/*
 * Shared base for targeting sections: subclasses supply the view controller, and this class fixes
 * the targeting layout and shows it only for valid models whose status is INACTIVE or
 * NEVER_BOOSTED.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesTargetingView;

/**
 * Base targeting component that shows the user selected targeting
 */
abstract class TargetingComponent implements AdInterfacesComponent<AdInterfacesTargetingView> {

  @Override
  public int getLayoutId() {
    return R.layout.ad_interfaces_targeting_component;
  }

  @Override
  public boolean shouldShow(AdInterfacesDataModel dataModel) {
    if (AdInterfacesDataHelper.isValid(dataModel)) {
      AdInterfacesStatus status = dataModel.getStatus();
      // Statuses such as ACTIVE or PAUSED hide targeting, while the details components show for
      // them.
      return status == AdInterfacesStatus.INACTIVE || status == AdInterfacesStatus.NEVER_BOOSTED;
    }
    return false;
  }
}
