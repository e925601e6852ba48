/*
 * Supplies an informational card for the Edit Targeting flow: a TextWithEntitiesView laid out from
 * ad_interfaces_info_card_component and driven by an AdInterfacesEditTargetingInfoViewController.
 * It is shown for every model.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.ui.AdInterfacesEditTargetingInfoViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.text.textwithentitiesview.TextWithEntitiesView;

import javax.inject.Inject;

/**
 * Component to show an informational card for the Edit Targeting flow.
 */
public class EditTargetingInfoCardComponent implements
    AdInterfacesComponent<TextWithEntitiesView> {

  private AdInterfacesEditTargetingInfoViewController editTargetingInfoViewController;

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_info_card_component;
  }

  @Override
  public final AdInterfacesViewController<TextWithEntitiesView> getController() {
    return editTargetingInfoViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // The model is not read, so the card section is laid out for any status, even a null model.
    return true;
  }

  @Inject
  EditTargetingInfoCardComponent(AdInterfacesEditTargetingInfoViewController
      editTargetingInfoViewController) {
    this.editTargetingInfoViewController = editTargetingInfoViewController;
  }

  private static EditTargetingInfoCardComponent fromInjector(InjectorLike injector) {
    // The controller comes from the no-argument
    // AdInterfacesEditTargetingInfoViewController.getInstance.
    return new EditTargetingInfoCardComponent(
        AdInterfacesEditTargetingInfoViewController.getInstance());
  }

  public static EditTargetingInfoCardComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
