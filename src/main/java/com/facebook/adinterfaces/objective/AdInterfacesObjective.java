package com.facebook.adinterfaces.objective;

import android.content.Intent;

import com.facebook.adinterfaces.component.AdInterfacesComponent;
import com.facebook.adinterfaces.model.AdInterfacesDataModel$AdInterfacesDataModelCallback;
import com.google.common.collect.ImmutableList;

/**
 * What an ad screen is for (boosting a post, a local ad, a boost's insights, its targeting):
 * the cards it shows, in order, and how it loads its data model from the screen's intent.
 */
public interface AdInterfacesObjective {
  ImmutableList<AdInterfacesComponent> getComponents();

  void loadDataModel(Intent intent, AdInterfacesDataModel$AdInterfacesDataModelCallback callback);
}
