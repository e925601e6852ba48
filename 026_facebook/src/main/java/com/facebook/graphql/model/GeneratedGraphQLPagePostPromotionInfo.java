/*
 * Carries a boosted-post status enum and a long stop time, both final once constructed. Instances
 * come from a default constructor, from a builder whose fields are copied, or from a Parcel.
 * writeToParcel and the Parcel constructor must agree on order: the status as a Serializable
 * first, then the stop time as a long. accept reports both fields to a visitor, and getJsonFields
 * exposes the deserializer's field map for JSON binding.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;

public abstract class GeneratedGraphQLPagePostPromotionInfo implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLPagePostPromotionInfo> CREATOR = new GeneratedGraphQLPagePostPromotionInfo$1();
  @JsonProperty("status")
  public final GraphQLBoostedPostStatus status;
  @JsonProperty("stop_time")
  public final long stopTime;
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPagePostPromotionInfoDeserializer.jsonFieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PagePostPromotionInfo;
  }
  
  public void accept(GraphQLModelVisitor visitor) {
    // Both fields are skipped when visitModel returns false, yet afterVisitModel is still called.
    if (visitor.visitModel(this)) {
      visitor.visitEnumField("status", "status", this.status, this);
      visitor.visitLongField("stop_time", "stopTime", this.stopTime, this);
    }
    visitor.afterVisitModel(this);
  }
  
  public GeneratedGraphQLPagePostPromotionInfo() {
    // The default uses the unrecognized-enum sentinel rather than null, so a default instance
    // never has a null status.
    this.status = GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.stopTime = 0;
  }
  
  protected GeneratedGraphQLPagePostPromotionInfo(GeneratedGraphQLPagePostPromotionInfo$Builder builder) {
    this.status = builder.status;
    this.stopTime = builder.stopTime;
  }
  
  protected GeneratedGraphQLPagePostPromotionInfo(Parcel parcel) {
    // Order matters: the enum is read first and the long second, exactly as writeToParcel wrote
    // them; swapping them would misread the stream.
    this.status = (GraphQLBoostedPostStatus)parcel.readSerializable();
    this.stopTime = parcel.readLong();
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Enums are Serializable, so the status is stored by constant name and restored as the same
    // constant.
    parcel.writeSerializable(this.status);
    parcel.writeLong(this.stopTime);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable, checked or not, is thrown unchanged; the
    // throw at the call site only tells Java that path ends.
    throw (T) thrown;
  }
}
