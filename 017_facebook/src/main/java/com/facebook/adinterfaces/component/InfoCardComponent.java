/*
 * Provides an info card for the ad-interfaces screen, shown for every data model and rendered into
 * a TextWithEntitiesView from its own layout by the info view controller held in the one field.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.ui.AdInterfacesInfoViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.text.textwithentitiesview.TextWithEntitiesView;

import javax.inject.Inject;

public class InfoCardComponent implements AdInterfacesComponent<TextWithEntitiesView> {
  private AdInterfacesInfoViewController infoViewController;

  /**
   * Gets the controller from that controller's own static factory rather than from the injector,
   * and wraps it in a new component on each call.
   */
  private static InfoCardComponent createInstance(InjectorLike injectorLike) {
    return new InfoCardComponent(AdInterfacesInfoViewController.createInstance());
  }

  @Inject
  InfoCardComponent(AdInterfacesInfoViewController infoViewController) {
    this.infoViewController = infoViewController;
  }

  public static InfoCardComponent getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_info_card_component;
  }

  @Override
  public final AdInterfacesViewController<TextWithEntitiesView> getController() {
    return infoViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel adInterfacesDataModel) {
    // Returns true unconditionally, so even a null or empty data model gets this card.
    return true;
  }
}
