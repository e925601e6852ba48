package com.facebook.adinterfaces.ui;

import android.os.Bundle;
import android.view.View;

import com.facebook.adinterfaces.model.AdInterfacesDataModel;

import javax.annotation.Nullable;

/**
 * Binds the view of an ad screen's card to the screen's data model, and keeps what the user
 * entered in it across a recreation of the screen.
 */
public interface AdInterfacesViewController<V extends View> {
  void bindView(V view, @Nullable AdInterfacesCardLayout cardLayout);

  void unbind();

  void setDataModel(AdInterfacesDataModel dataModel);

  void saveState(Bundle state);

  void restoreState(@Nullable Bundle savedInstanceState);
}
