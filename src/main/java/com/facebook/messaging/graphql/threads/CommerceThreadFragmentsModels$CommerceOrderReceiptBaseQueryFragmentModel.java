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
  @JsonProperty("receipt_id")
  @Nullable
  String receiptId;

  public CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel() {
  }

  @Override
  @Nullable
  public String getReceiptId() {
    return receiptId;
  }

  protected CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel(Parcel parcel) {
    this.receiptId = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(receiptId);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("receipt_id", "receiptId", receiptId, this);
    }
    visitor.afterVisitModel(this);
  }
}
