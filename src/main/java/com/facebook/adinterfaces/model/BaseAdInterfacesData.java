/*
 * Keeps one promotion's data for the ad screens: fields fixed when a builder creates it, and
 * fields the screens change later through setters. The builder constructor copies only the fixed
 * fields (plus the first targeting), so the selected and custom budgets and the picked ad account
 * start as null and the duration as 0 until they are set. The Parcel constructor and writeToParcel
 * move every field, fixed and changeable, in one shared order, and subclasses add their own fields
 * after these. getAdAccountId and getPageId fall back to the admin info when no direct value is
 * set.
 */
package com.facebook.adinterfaces.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$AdAccountModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$AdminInfoModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;

import javax.annotation.Nullable;

/**
 * The data model of an ad screen as its builder made it (objective, status, page and admin info,
 * targeting, budgets, title and description), plus what the user picks on the screen: the budget,
 * the duration, the ad account and the targeting.
 */
public abstract class BaseAdInterfacesData implements AdInterfacesDataModel {
  @Nullable private final AdInterfacesQueryFragmentsModels$AdminInfoModel adminInfo;
  @Nullable private final AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget;
  @Nullable private final AdInterfacesQueryFragmentsModels$CurrencyQuantityModel dailyBudget;
  private final String description;
  private final ObjectiveType objective;
  private final int stage;
  private final AdInterfacesStatus status;
  private final String title;
  @Nullable private AdInterfacesTargetingData targetingData;
  @Nullable private AdInterfacesQueryFragmentsModels$CurrencyQuantityModel selectedBudget;
  @Nullable private AdInterfacesQueryFragmentsModels$CurrencyQuantityModel customBudget;
  @Nullable private String selectedAdAccountId;
  private int duration;

  /**
   * Targeting starts from the builder's value but, unlike the other builder fields, can be
   * replaced later through setTargetingData.
   */
  protected BaseAdInterfacesData(BaseAdInterfacesData$Builder builder) {
    this.adminInfo = builder.adminInfo;
    this.budget = builder.budget;
    this.dailyBudget = builder.dailyBudget;
    this.description = builder.description;
    this.objective = builder.objective;
    this.stage = builder.stage;
    this.status = builder.status;
    this.targetingData = builder.targetingData;
    this.title = builder.title;
  }

  protected BaseAdInterfacesData(Parcel in) {
    // getClass() returns the runtime subclass, so that subclass's class loader is used to find the
    // Parcelable classes of the nested models.
    ClassLoader loader = getClass().getClassLoader();
    this.adminInfo = in.readParcelable(loader);
    this.budget = in.readParcelable(loader);
    this.dailyBudget = in.readParcelable(loader);
    this.description = in.readString();
    String objectiveName = in.readString();
    // A null name stands for an unset objective. It is read back as null instead of being passed
    // to valueOf, which would throw.
    this.objective = objectiveName == null ? null : ObjectiveType.valueOf(objectiveName);
    this.stage = in.readInt();
    String statusName = in.readString();
    this.status = statusName == null ? null : AdInterfacesStatus.valueOf(statusName);
    this.title = in.readString();
    // From here on come the fields the screens change. They are read in the order writeToParcel
    // writes them, and a subclass then reads its own fields after them.
    this.targetingData = in.readParcelable(loader);
    this.selectedBudget = in.readParcelable(loader);
    this.customBudget = in.readParcelable(loader);
    this.selectedAdAccountId = in.readString();
    this.duration = in.readInt();
  }

  @Override
  public ObjectiveType getObjective() {
    return objective;
  }

  @Override
  public AdInterfacesStatus getStatus() {
    return status;
  }

  @Override
  @Nullable
  public AdInterfacesQueryFragmentsModels$AdminInfoModel getAdminInfo() {
    return adminInfo;
  }

  @Override
  @Nullable
  public String getPageId() {
    // Returns null when no admin info is present; otherwise it returns the admin info's page id,
    // which may itself be null.
    return adminInfo == null ? null : adminInfo.getPageId();
  }

  /** The ad account the user picked, else the admin's first one. */
  @Override
  @Nullable
  public String getAdAccountId() {
    // Example: with accounts [a1, a2] and nothing picked, the result is a1. After
    // setSelectedAdAccountId("a2") it is a2, and after setSelectedAdAccountId(null) it is a1
    // again. With no admin info or an empty account list, and nothing picked, the result is null.
    if (selectedAdAccountId != null) {
      return selectedAdAccountId;
    }
    if (adminInfo == null || adminInfo.getAdAccounts().isEmpty()) {
      return null;
    }
    AdInterfacesQueryFragmentsModels$AdAccountModel first = adminInfo.getAdAccounts().get(0);
    return first.getId();
  }

  public void setSelectedAdAccountId(@Nullable String adAccountId) {
    this.selectedAdAccountId = adAccountId;
  }

  @Override
  @Nullable
  public AdInterfacesTargetingData getTargetingData() {
    return targetingData;
  }

  @Override
  public void setTargetingData(AdInterfacesTargetingData targetingData) {
    this.targetingData = targetingData;
  }

  @Override
  @Nullable
  public AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getBudget() {
    return budget;
  }

  @Nullable
  public AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getDailyBudget() {
    return dailyBudget;
  }

  @Override
  @Nullable
  public AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getSelectedBudget() {
    return selectedBudget;
  }

  @Override
  public void setSelectedBudget(@Nullable AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget) {
    this.selectedBudget = budget;
  }

  @Override
  @Nullable
  public AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getCustomBudget() {
    return customBudget;
  }

  public void setCustomBudget(@Nullable AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget) {
    this.customBudget = budget;
  }

  @Override
  public int getDuration() {
    return duration;
  }

  @Override
  public void setDuration(int duration) {
    this.duration = duration;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  /** Whether the builder marked the data ready (stage 1). */
  public boolean isReady() {
    return stage == 1;
  }

  @Override
  @Nullable
  public Parcelable getDataModelExtension() {
    // The base data has no part of its own for a particular objective. Subclasses such as the
    // boost-post model override this.
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write order is the read order of the Parcel constructor, so both must change together.
    // A subclass writes its own fields only after calling this.
    dest.writeParcelable(adminInfo, flags);
    dest.writeParcelable(budget, flags);
    dest.writeParcelable(dailyBudget, flags);
    dest.writeString(description);
    // A null enum goes out as a null string, so the reader can restore the unset value without
    // calling valueOf.
    dest.writeString(objective == null ? null : objective.name());
    dest.writeInt(stage);
    dest.writeString(status == null ? null : status.name());
    dest.writeString(title);
    dest.writeParcelable(targetingData, flags);
    dest.writeParcelable(selectedBudget, flags);
    dest.writeParcelable(customBudget, flags);
    dest.writeString(selectedAdAccountId);
    dest.writeInt(duration);
  }
}
