package com.facebook.adinterfaces.component;

import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;

/**
 * Empty space at the end of a finished promotion's screen, where the cards for editing a running
 * one would be.
 */
public class SpacerForFinishedStateComponent extends SpacerComponent {
  public static SpacerForFinishedStateComponent newInstance() {
    return new SpacerForFinishedStateComponent();
  }

  SpacerForFinishedStateComponent() {
  }

  @Override
  public boolean shouldShow(AdInterfacesDataModel dataModel) {
    return AdInterfacesDataHelper.isValid(dataModel)
        && dataModel.getStatus() == AdInterfacesStatus.FINISHED;
  }
}
