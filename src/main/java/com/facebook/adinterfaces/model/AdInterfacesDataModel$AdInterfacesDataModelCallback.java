package com.facebook.adinterfaces.model;

import javax.annotation.Nullable;

/**
 * Gets the data model an objective loaded (null when there is none), or the error that kept it
 * from loading.
 */
public interface AdInterfacesDataModel$AdInterfacesDataModelCallback {
  void onDataModelLoaded(@Nullable AdInterfacesDataModel dataModel);

  /** The model could not be loaded. */
  void onError(Throwable error);
}
