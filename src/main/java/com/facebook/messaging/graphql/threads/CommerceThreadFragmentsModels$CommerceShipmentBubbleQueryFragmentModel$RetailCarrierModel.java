/*
 * Holds a shipment carrier as a name plus a nested logo model, filled from JSON, passed through a
 * Parcel and walked by a GraphQLModelVisitor. The Parcel constructor reads the name and then the
 * logo, mirroring writeToParcel. getName and getLogo are extra public getters, because the
 * implemented interface declares none.
 */
package com.facebook.messaging.graphql.threads;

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

/**
 * The carrier of a shipment: its name and logo.
 */
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModelSerializer.class)
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel implements CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$RetailCarrier, Cloneable {
  public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel>() {
    @Override
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel createFromParcel(Parcel parcel) {
      return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel(parcel);
    }

    @Override
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel[] newArray(int size) {
      return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel[size];
    }
  };
  @JsonProperty("name")
  @Nullable
  String name;

  /**
   * The same logo model type that the receipt base uses for partner_logo, here mapped from the
   * JSON key logo.
   */
  @JsonProperty("logo")
  @Nullable
  CommerceThreadFragmentsModels$LogoQueryFragmentModel logo;

  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel() {
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public CommerceThreadFragmentsModels$LogoQueryFragmentModel getLogo() {
    return logo;
  }

  protected CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel(Parcel parcel) {
    this.name = parcel.readString();
    // readParcelable needs the logo class's loader to resolve the class name written by
    // writeParcelable; a null logo comes back as null.
    this.logo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
    // Forwards the flags, so the nested logo writes under the same conditions as the carrier.
    parcel.writeParcelable(logo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone and the original share one logo object.
    return super.clone();
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("name", "name", name, this);
      // The logo is reported as a model field, not a string, so the visitor sees it as a nested
      // model.
      visitor.visitModelField("logo", "logo", logo, this);
    }
    visitor.afterVisitModel(this);
  }
}
