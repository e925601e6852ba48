package com.facebook.adinterfaces.component;

import android.view.View;

import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;

import javax.annotation.Nullable;

/**
 * One card of an ad screen: its layout, the controller that binds the layout's view to the
 * data model (none for a card with nothing to bind), and whether the card shows for a model.
 */
public interface AdInterfacesComponent<V extends View> {
  int getLayoutId();

  @Nullable
  AdInterfacesViewController<V> getController();

  boolean shouldShow(AdInterfacesDataModel dataModel);
}
