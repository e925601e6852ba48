/*
 * Represents a phone entry with a verified flag, a nested nullable phone-number model and a
 * phone-type enum, all final. Instances come from defaults, from GeneratedGraphQLPhone$Builder, or
 * from a Parcel. writeToParcel emits the flag as a byte, the number as a nested Parcelable and the
 * type as a Serializable, and the Parcel constructor must read them in that order. accept walks
 * the three fields in declaration order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPhoneType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPhone implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLPhone> CREATOR = new GeneratedGraphQLPhone$1();
  @JsonProperty("is_verified")
  public final boolean isVerified;
  @JsonProperty("phone_number")
  @Nullable
  public final GraphQLPhoneNumber phoneNumber;
  @JsonProperty("phone_type")
  public final GraphQLPhoneType phoneType;
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPhoneDeserializer.jsonFields;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Phone;
  }
  
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitBooleanField("is_verified", "isVerified", this.isVerified, this);
      // The nested number is passed as a model field, so the visitor may descend into it; it may
      // be null.
      visitor.visitModelField("phone_number", "phoneNumber", this.phoneNumber, this);
      visitor.visitEnumField("phone_type", "phoneType", this.phoneType, this);
    }
    visitor.afterVisitModel(this);
  }
  
  public GeneratedGraphQLPhone() {
    this.isVerified = false;
    this.phoneNumber = null;
    // The sentinel keeps the default type non-null.
    this.phoneType = GraphQLPhoneType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
  
  protected GeneratedGraphQLPhone(GeneratedGraphQLPhone$Builder builder) {
    this.isVerified = builder.isVerified;
    // The builder's number object is assigned by reference, so the built phone and the builder
    // share it.
    this.phoneNumber = builder.phoneNumber;
    this.phoneType = builder.phoneType;
  }
  
  protected GeneratedGraphQLPhone(Parcel parcel) {
    // Only a byte equal to 1 reads as true; writeToParcel writes 1 or 0, so true round-trips as 1
    // and false as 0.
    this.isVerified = parcel.readByte() == 1;
    // GraphQLPhoneNumber's class loader lets the parcel recreate the nested model; a null written
    // by writeParcelable reads back as null.
    this.phoneNumber = (GraphQLPhoneNumber)parcel.readParcelable(GraphQLPhoneNumber.class.getClassLoader());
    this.phoneType = (GraphQLPhoneType)parcel.readSerializable();
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The flag is stored as byte 1 for true and 0 for false, matching the == 1 test on read.
    parcel.writeByte((byte)(this.isVerified ? 1 : 0));
    parcel.writeParcelable(this.phoneNumber, flags);
    parcel.writeSerializable(this.phoneType);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public Object clone() {
    try {
      // A shallow copy: the clone shares the same nested phoneNumber object.
      return super.clone();
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
