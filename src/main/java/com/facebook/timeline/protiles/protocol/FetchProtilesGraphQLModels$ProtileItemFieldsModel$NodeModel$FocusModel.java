/*
 * GraphQL model of a node's focus point: two doubles, x and y, which the annotated Jackson
 * deserializer reads from the "x" and "y" keys. NodeModel writes it into a Parcel as a nested
 * Parcelable, so this class's parcel code runs as part of the node's. It is also reported to
 * visitors as a model field of the node.
 */
package com.facebook.timeline.protiles.protocol;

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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModel_FocusModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModel_FocusModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel implements FetchProtilesGraphQLInterfaces$ProtileItemFields$Node$Focus, Cloneable {
  /**
   * Static CREATOR required by Parcelable; NodeModel's readParcelable finds it through the class
   * loader that NodeModel passes.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel[size];
    }
  };
  @JsonProperty("x")
  double x;
  @JsonProperty("y")
  double y;

  /**
   * Used by the deserializer; both coordinates are 0.0 until set.
   */
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel() {
  }

  @Override
  public double getX() {
    return x;
  }

  @Override
  public double getY() {
    return y;
  }

  /**
   * Reads x then y, the order that writeToParcel writes; both are doubles, so reversing either
   * side would swap the coordinates with no error.
   */
  protected FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel(Parcel parcel) {
    this.x = parcel.readDouble();
    this.y = parcel.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(x);
    parcel.writeDouble(y);
  }

  /**
   * Shallow copy; with two primitive fields, the clone shares nothing with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModel_FocusModelDeserializer.jsonFields;
  }

  /**
   * Coordinates are visited only when visitModel returns true; afterVisitModel runs regardless.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("x", "x", x, this);
      visitor.visitDoubleField("y", "y", y, this);
    }
    visitor.afterVisitModel(this);
  }
}
