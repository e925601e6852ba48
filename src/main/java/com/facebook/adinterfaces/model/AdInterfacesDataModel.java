package com.facebook.adinterfaces.model;

import android.os.Parcelable;

import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$AdminInfoModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;

import javax.annotation.Nullable;

/**
 * What the ad screens show and edit for one promotion: its objective and status, the page and
 * ad account it is paid from, its targeting, its budget (the current one, the one picked and a
 * custom one) and its duration in days. An objective's own data (a boosted post's story) comes
 * with getDataModelExtension. It travels between the screens as a Parcelable.
 */
public interface AdInterfacesDataModel extends Parcelable {
  ObjectiveType getObjective();

  AdInterfacesStatus getStatus();

  /** The page and its admin as the promotion query found them: ad accounts, budget recommendations. */
  @Nullable
  AdInterfacesQueryFragmentsModels$AdminInfoModel getAdminInfo();

  @Nullable
  String getPageId();

  @Nullable
  String getAdAccountId();

  @Nullable
  AdInterfacesTargetingData getTargetingData();

  void setTargetingData(AdInterfacesTargetingData targetingData);

  @Nullable
  AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getBudget();

  @Nullable
  AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getSelectedBudget();

  void setSelectedBudget(@Nullable AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget);

  @Nullable
  AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getCustomBudget();

  int getDuration();

  void setDuration(int duration);

  @Nullable
  Parcelable getDataModelExtension();
}
