/*
 * Inserts a fixed blank layout between other components; it has no view controller and shows for
 * every data model, valid or not.
 */
package com.facebook.adinterfaces.component;

import android.view.View;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;

import javax.inject.Inject;

/**
 * Component to add empty space in between other components
 */
public class SpacerComponent implements AdInterfacesComponent<View> {

  public static SpacerComponent getInstance() {
    return new SpacerComponent();
  }

  @Inject
  SpacerComponent() {
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_spacer_component;
  }

  @Override
  public final AdInterfacesViewController<View> getController() {
    // No controller is supplied for the spacer; callers receive null.
    return null;
  }

  @Override
  public boolean shouldShow(AdInterfacesDataModel dataModel) {
    // Unlike the other components, validity is not checked here.
    return true;
  }
}
