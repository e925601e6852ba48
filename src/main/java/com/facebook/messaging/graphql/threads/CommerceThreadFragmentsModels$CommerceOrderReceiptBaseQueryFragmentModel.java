/*
 * Holds a receipt's base fields as a model that Jackson fills from JSON, Android moves through a
 * Parcel and a GraphQLModelVisitor walks. Seven string fields sit beside one nested logo model,
 * and the amounts stay as strings that are never parsed here. Only getReceiptId is declared by the
 * implemented interface; getId, the amounts and getPartnerLogo are extra public getters on this
 * class. Parcel reading and writing follow one fixed order that ends with the nested logo.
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
 * The base fields of a commerce order receipt: ids, its web address, status, amounts (as shown)
 * and the partner's logo.
 */
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelSerializer.class)
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel implements CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBaseQueryFragment, Cloneable {
  public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel>() {
    @Override
    public CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel createFromParcel(Parcel parcel) {
      return new CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel(parcel);
    }

    @Override
    public CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel[] newArray(int size) {
      return new CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel[size];
    }
  };
  /**
   * The node id, separate from receiptId below; the two come from different JSON keys, so they can
   * differ or be null independently.
   */
  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("receipt_id")
  @Nullable
  String receiptId;

  @JsonProperty("receipt_url")
  @Nullable
  String receiptUrl;

  @JsonProperty("status")
  @Nullable
  String status;

  /**
   * Total, tax and subtotal are strings, and nothing here checks that the total equals the
   * subtotal plus the tax.
   */
  @JsonProperty("total")
  @Nullable
  String total;

  @JsonProperty("tax")
  @Nullable
  String tax;

  @JsonProperty("subtotal")
  @Nullable
  String subtotal;

  /**
   * Uses the concrete logo model type, the same type the Parcel constructor casts to when reading
   * the logo back.
   */
  @JsonProperty("partner_logo")
  @Nullable
  CommerceThreadFragmentsModels$LogoQueryFragmentModel partnerLogo;

  public CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel() {
  }

  /**
   * An extra getter not in the implemented interface, so code typed by the interface can't reach
   * the node id.
   */
  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getReceiptId() {
    return receiptId;
  }

  @Nullable
  public String getReceiptUrl() {
    return receiptUrl;
  }

  @Nullable
  public String getStatus() {
    return status;
  }

  @Nullable
  public String getTotal() {
    return total;
  }

  @Nullable
  public String getTax() {
    return tax;
  }

  @Nullable
  public String getSubtotal() {
    return subtotal;
  }

  @Nullable
  public CommerceThreadFragmentsModels$LogoQueryFragmentModel getPartnerLogo() {
    return partnerLogo;
  }

  protected CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel(Parcel parcel) {
    this.id = parcel.readString();
    this.receiptId = parcel.readString();
    this.receiptUrl = parcel.readString();
    this.status = parcel.readString();
    this.total = parcel.readString();
    this.tax = parcel.readString();
    this.subtotal = parcel.readString();
    // readParcelable uses the class name written by writeParcelable, plus this class loader, to
    // rebuild the logo; a logo written as null reads back as null, and casting null succeeds.
    this.partnerLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The write order must match the Parcel constructor: id, receiptId, receiptUrl, status, total,
    // tax, subtotal, then the logo.
    parcel.writeString(id);
    parcel.writeString(receiptId);
    parcel.writeString(receiptUrl);
    parcel.writeString(status);
    parcel.writeString(total);
    parcel.writeString(tax);
    parcel.writeString(subtotal);
    // Passes the caller's flags on to the nested logo, so the logo writes itself under the same
    // conditions as the receipt.
    parcel.writeParcelable(partnerLogo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone and the original share one partnerLogo object, so a change to that
    // logo shows through both.
    return super.clone();
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("receipt_id", "receiptId", receiptId, this);
      visitor.visitStringField("receipt_url", "receiptUrl", receiptUrl, this);
      visitor.visitStringField("status", "status", status, this);
      visitor.visitStringField("total", "total", total, this);
      visitor.visitStringField("tax", "tax", tax, this);
      visitor.visitStringField("subtotal", "subtotal", subtotal, this);
      // The logo is reported as a model field rather than a string, so a visitor can treat it as a
      // nested model.
      visitor.visitModelField("partner_logo", "partnerLogo", partnerLogo, this);
    }
    visitor.afterVisitModel(this);
  }
}
