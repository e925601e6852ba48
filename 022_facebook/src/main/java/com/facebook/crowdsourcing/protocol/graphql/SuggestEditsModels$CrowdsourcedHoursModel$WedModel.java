/*
 * Immutable time range holding two long values, start and end, built from a builder, a Parcel or
 * JSON through the annotated deserializer and serializer. The Parcel constructor and writeToParcel
 * move the two longs in the same order, so a parcel round trip restores both fields. accept
 * reports this model to a visitor as a leaf with nothing beneath it.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Model for the CrowdsourcedHours.Wed type.
 */
@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedHoursModel_WedModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedHoursModel_WedModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedHoursModel$WedModel implements
    SuggestEditsInterfaces$CrowdsourcedHours$Wed,
    Cloneable {

  /**
   * Android looks up this public static field by reflection when unparceling. createFromParcel
   * hands the parcel to the private Parcel constructor, and newArray returns an array of the
   * requested size filled with nulls.
   */
  public final static Parcelable.Creator<SuggestEditsModels$CrowdsourcedHoursModel$WedModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedHoursModel$WedModel>() {
    @Override
    public SuggestEditsModels$CrowdsourcedHoursModel$WedModel createFromParcel(Parcel parcel) {
      return new SuggestEditsModels$CrowdsourcedHoursModel$WedModel(parcel);
    }

    @Override
    public SuggestEditsModels$CrowdsourcedHoursModel$WedModel[] newArray(int size) {
      return new SuggestEditsModels$CrowdsourcedHoursModel$WedModel[size];
    }
  };

  public int hashCache = 0;
  @JsonProperty("start")
  final long start;
  @JsonProperty("end")
  final long end;

  private SuggestEditsModels$CrowdsourcedHoursModel$WedModel() {
    this(new SuggestEditsModels$CrowdsourcedHoursModel$WedModel$Builder());
  }

  /**
   * Reads start and then end, the order writeToParcel writes them. Both are plain longs, so
   * swapping the order on only one side would swap the two values without any error.
   */
  private SuggestEditsModels$CrowdsourcedHoursModel$WedModel(Parcel p) {
    this.start = p.readLong();
    this.end = p.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.start);
    dest.writeLong(this.end);
  }

  /**
   * Shallow copy through Object.clone. The class implements Cloneable, so
   * CloneNotSupportedException does not arise here, and sneakyThrow rethrows anything else
   * unchecked.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private SuggestEditsModels$CrowdsourcedHoursModel$WedModel(SuggestEditsModels$CrowdsourcedHoursModel$WedModel$Builder builder) {
    this.start = builder.start;
    this.end = builder.end;

  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedHoursModel_WedModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.TimeRange;
  }

  /**
   * Leaf model: the result of visitModel is ignored because there are no children to skip, and
   * afterVisitModel follows at once.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is rethrown unchanged. Callers
    // infer T as RuntimeException, which lets a checked exception escape without a throws clause.
    // The method never returns; the caller's throw only satisfies the compiler.
    throw (T) thrown;
  }
}
