/*
 * Holds the receipt part of a shipment's details for JSON, Android parcels and GraphQL visitors.
 * Jackson fills the two fields by their JSON keys through the deserializer named on the class; the
 * parcel constructor and writeToParcel move them in one fixed order; accept walks them for a
 * visitor. Either field may be null when the JSON lacks its key.
 */
package com.facebook.messaging.commerce.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$LogoQueryFragmentModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The receipt a shipment belongs to: its recipient and the partner's logo.
 */
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModelSerializer.class)
@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds receipts from parcels through the protected parcel constructor; newArray returns an
   * array of nulls.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel>() {
    @Override
    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel(parcel);
    }

    @Override
    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel[size];
    }
  };
  @JsonProperty("recipient_name")
  @Nullable
  String recipientName;

  /**
   * A nested logo model, carried as a Parcelable in parcels and as a model field to visitors.
   */
  @JsonProperty("partner_logo")
  @Nullable
  CommerceThreadFragmentsModels$LogoQueryFragmentModel partnerLogo;

  public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel() {
  }

  @Nullable
  public String getRecipientName() {
    return recipientName;
  }

  @Nullable
  public CommerceThreadFragmentsModels$LogoQueryFragmentModel getPartnerLogo() {
    return partnerLogo;
  }

  /**
   * Reads the name and then the logo, the order writeToParcel writes them; the logo is read with
   * its own class's loader so the parcel can find that class, and a null logo reads back as null.
   */
  protected CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel(Parcel parcel) {
    this.recipientName = parcel.readString();
    this.partnerLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Keep this order in step with the parcel constructor; a null name or logo is written as a null
   * marker.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(recipientName);
    parcel.writeParcelable(partnerLogo, flags);
  }

  /**
   * Object.clone is shallow, so the clone shares the logo model with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * The field table is a static of the deserializer, the same map for every receipt.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModelDeserializer.jsonFields;
  }

  /**
   * afterVisitModel runs even when visitModel returns false and the two fields are skipped, so
   * each visit is closed once.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("recipient_name", "recipientName", recipientName, this);
      visitor.visitModelField("partner_logo", "partnerLogo", partnerLogo, this);
    }
    visitor.afterVisitModel(this);
  }
}
