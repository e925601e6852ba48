/*
 * Holds a price as two nullable strings, an offset amount and a currency, and carries them through
 * Jackson JSON, Android Parcels and a GraphQLModelVisitor. The Parcel path pairs writeToParcel
 * with the protected constructor that CREATOR calls, and both handle the two strings in the same
 * order.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_CurrentPriceModelSerializer.class)
@JsonDeserialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_CurrentPriceModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel implements FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group$OrderedProductItems$CurrentPrice, Cloneable {
  public static final Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel> CREATOR = new Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel>() {
    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel createFromParcel(Parcel parcel) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel(parcel);
    }

    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel[] newArray(int size) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel[size];
    }
  };
  /**
   * The amount is kept as a String, not a number, so any arithmetic on it needs the caller to
   * parse it first. It stays null until something sets it.
   */
  @JsonProperty("offset_amount")
  @Nullable
  String offsetAmount;
  @JsonProperty("currency")
  @Nullable
  String currency;

  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel() {
  }

  @Override
  @Nullable
  public String getOffsetAmount() {
    return offsetAmount;
  }

  @Override
  @Nullable
  public String getCurrency() {
    return currency;
  }

  protected FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel(Parcel parcel) {
    // Order matters because the Parcel stores the two strings with no field names. If currency
    // were read first, an amount "1999" with currency "USD" would come back with the two values
    // swapped.
    this.offsetAmount = parcel.readString();
    this.currency = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Parcel.writeString accepts null and readString returns it as null, so either field may be
    // absent and still survive the round trip.
    parcel.writeString(offsetAmount);
    parcel.writeString(currency);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, but both fields are immutable Strings, so the clone is independent
    // of the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_CurrentPriceModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both string fields are reported under their JSON name and their Java name only if visitModel
    // returns true, and afterVisitModel follows in every case.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("offset_amount", "offsetAmount", offsetAmount, this);
      visitor.visitStringField("currency", "currency", currency, this);
    }
    visitor.afterVisitModel(this);
  }
}
