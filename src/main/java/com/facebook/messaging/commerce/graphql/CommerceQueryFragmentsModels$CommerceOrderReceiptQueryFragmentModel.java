/*
 * Carries one order receipt through JSON, Android parcels and GraphQL visitors. Jackson fills the
 * fields by their JSON keys through the deserializer named on the class. The parcel constructor
 * and writeToParcel move the same ten fields in the same order, so the two must change together.
 * accept hands each field to a visitor under its JSON name and its Java name. Amounts and the
 * order time arrive as display strings, not numbers or timestamps, so nothing here formats or adds
 * them.
 */
package com.facebook.messaging.commerce.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An order receipt in detail: its id, when it was ordered (as shown), recipient and address,
 * payment method, amounts (as shown) and items.
 */
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelSerializer.class)
@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds receipts from parcels through the protected parcel constructor; newArray returns an
   * array whose slots are all null.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel>() {
    @Override
    public CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel(parcel);
    }

    @Override
    public CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel[size];
    }
  };
  /**
   * A field stays null when the JSON lacks its key, and each getter returns its field unchanged,
   * so callers must check each value for null.
   */
  @JsonProperty("receipt_id")
  @Nullable
  String receiptId;

  @JsonProperty("order_time_for_display")
  @Nullable
  String orderTimeForDisplay;

  @JsonProperty("recipient_name")
  @Nullable
  String recipientName;

  /**
   * A nested location model; in parcels it travels as a Parcelable, not as a string.
   */
  @JsonProperty("structured_address")
  @Nullable
  CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel structuredAddress;

  @JsonProperty("order_payment_method")
  @Nullable
  String orderPaymentMethod;

  @JsonProperty("subtotal")
  @Nullable
  String subtotal;

  @JsonProperty("shipping_cost")
  @Nullable
  String shippingCost;

  @JsonProperty("tax")
  @Nullable
  String tax;

  @JsonProperty("total")
  @Nullable
  String total;

  @JsonProperty("retail_items")
  @Nullable
  CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel retailItems;

  /**
   * Leaves every field null.
   */
  public CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel() {
  }

  @Nullable
  public String getReceiptId() {
    return receiptId;
  }

  @Nullable
  public String getOrderTimeForDisplay() {
    return orderTimeForDisplay;
  }

  @Nullable
  public String getRecipientName() {
    return recipientName;
  }

  @Nullable
  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getStructuredAddress() {
    return structuredAddress;
  }

  @Nullable
  public String getOrderPaymentMethod() {
    return orderPaymentMethod;
  }

  @Nullable
  public String getSubtotal() {
    return subtotal;
  }

  @Nullable
  public String getShippingCost() {
    return shippingCost;
  }

  @Nullable
  public String getTax() {
    return tax;
  }

  @Nullable
  public String getTotal() {
    return total;
  }

  @Nullable
  public CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel getRetailItems() {
    return retailItems;
  }

  /**
   * Reads in exactly the order writeToParcel writes: three strings, the address, four more
   * strings, then the items. Swapping two lines would put one field's value into another or
   * misread a nested model. Each nested model is read with its own class's loader so the parcel
   * can find that class.
   */
  protected CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel(Parcel parcel) {
    this.receiptId = parcel.readString();
    this.orderTimeForDisplay = parcel.readString();
    this.recipientName = parcel.readString();
    // A null address was written as a null marker and reads back as null.
    this.structuredAddress = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
    this.orderPaymentMethod = parcel.readString();
    this.subtotal = parcel.readString();
    this.shippingCost = parcel.readString();
    this.tax = parcel.readString();
    this.total = parcel.readString();
    this.retailItems = (CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class.getClassLoader());
  }

  /**
   * 0 because nothing written here is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Null strings and null models are written as null markers, so nulls survive the round trip
   * through the parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(receiptId);
    parcel.writeString(orderTimeForDisplay);
    parcel.writeString(recipientName);
    parcel.writeParcelable(structuredAddress, flags);
    parcel.writeString(orderPaymentMethod);
    parcel.writeString(subtotal);
    parcel.writeString(shippingCost);
    parcel.writeString(tax);
    parcel.writeString(total);
    parcel.writeParcelable(retailItems, flags);
  }

  /**
   * Object.clone makes a shallow copy: the clone shares the nested address and items models with
   * the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * The field table is a static of the deserializer, so every receipt returns the same map.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelDeserializer.jsonFields;
  }

  /**
   * When visitModel returns false no field is visited, but afterVisitModel still runs, so each
   * visitModel call is paired with exactly one afterVisitModel. Nested models go through
   * visitModelField, which leaves the visitor to decide whether to descend into them.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("receipt_id", "receiptId", receiptId, this);
      visitor.visitStringField("order_time_for_display", "orderTimeForDisplay", orderTimeForDisplay, this);
      visitor.visitStringField("recipient_name", "recipientName", recipientName, this);
      visitor.visitModelField("structured_address", "structuredAddress", structuredAddress, this);
      visitor.visitStringField("order_payment_method", "orderPaymentMethod", orderPaymentMethod, this);
      visitor.visitStringField("subtotal", "subtotal", subtotal, this);
      visitor.visitStringField("shipping_cost", "shippingCost", shippingCost, this);
      visitor.visitStringField("tax", "tax", tax, this);
      visitor.visitStringField("total", "total", total, this);
      visitor.visitModelField("retail_items", "retailItems", retailItems, this);
    }
    visitor.afterVisitModel(this);
  }
}
