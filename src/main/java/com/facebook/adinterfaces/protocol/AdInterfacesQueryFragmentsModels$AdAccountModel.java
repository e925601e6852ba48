package com.facebook.adinterfaces.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * An ad account a page admin can pay for promotions from: its id, name and currency code.
 */
public class AdInterfacesQueryFragmentsModels$AdAccountModel implements Parcelable {
  public static final Creator<AdInterfacesQueryFragmentsModels$AdAccountModel> CREATOR =
      new Creator<AdInterfacesQueryFragmentsModels$AdAccountModel>() {
        @Override
        public AdInterfacesQueryFragmentsModels$AdAccountModel createFromParcel(Parcel in) {
          return new AdInterfacesQueryFragmentsModels$AdAccountModel(
              in.readString(), in.readString(), in.readString());
        }

        @Override
        public AdInterfacesQueryFragmentsModels$AdAccountModel[] newArray(int size) {
          return new AdInterfacesQueryFragmentsModels$AdAccountModel[size];
        }
      };

  @Nullable private final String id;
  @Nullable private final String name;
  @Nullable private final String currency;

  @JsonCreator
  public AdInterfacesQueryFragmentsModels$AdAccountModel(
      @JsonProperty("id") @Nullable String id,
      @JsonProperty("name") @Nullable String name,
      @JsonProperty("currency") @Nullable String currency) {
    this.id = id;
    this.name = name;
    this.currency = currency;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getCurrency() {
    return currency;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(currency);
  }
}
