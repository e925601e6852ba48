/*
 * Holds two double values, x and y, read from the "focus" key of a cover photo model. They move
 * through three channels: JSON via the generated serializer and deserializer named in the
 * annotations, Android parcels via CREATOR and writeToParcel, and the GraphQL visitor via accept.
 * Each channel handles x before y.
 */
package com.facebook.pages.data.protocol.methods.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonSerialize(using = FetchPageContactModels_PagesManagerContactCoverPhotoModel_FocusModelSerializer.class)
@JsonDeserialize(using = FetchPageContactModels_PagesManagerContactCoverPhotoModel_FocusModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this public static field by reflection to rebuild instances from a parcel;
   * createFromParcel hands off to the protected Parcel constructor.
   */
  public static final Parcelable.Creator<FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel> CREATOR = new Parcelable.Creator<FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel>() {
    @Override
    public FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel createFromParcel(Parcel parcel) {
      return new FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel(parcel);
    }

    @Override
    public FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel[] newArray(int size) {
      return new FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel[size];
    }
  };
  @JsonProperty("x")
  double x;
  @JsonProperty("y")
  double y;

  /**
   * Leaves x and y at 0.0 until they are assigned; the fields are package-private, so code in this
   * package can fill them.
   */
  public FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel() {
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  /**
   * Must read in the order writeToParcel writes. Both values are doubles, so changing the order in
   * only one place would silently swap x and y rather than fail.
   */
  protected FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel(Parcel parcel) {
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
   * Object.clone copies both doubles, so the clone shares no state with this model.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPageContactModels_PagesManagerContactCoverPhotoModel_FocusModelDeserializer.fieldsByJsonName;
  }

  /**
   * When visitModel returns false, the two field visits are skipped, but afterVisitModel still
   * runs, so each visit is closed.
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
