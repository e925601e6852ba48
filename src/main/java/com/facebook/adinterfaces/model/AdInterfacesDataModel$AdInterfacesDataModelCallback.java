package com.facebook.adinterfaces.model;

import javax.annotation.Nullable;

/**
 * Gets the data model an objective loaded, or null when it could not be loaded.
 */
public interface AdInterfacesDataModel$AdInterfacesDataModelCallback {
  void onDataModelLoaded(@Nullable AdInterfacesDataModel dataModel);
}
