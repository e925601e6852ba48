/*
 * Is the root of the nearby places search result and holds only result_sections. From there a
 * caller reaches the section edges, then each section's results, then their places. It fills from
 * JSON through the named deserializer and travels through a Parcel as one nested Parcelable.
 * accept hands result_sections to a GraphQLModelVisitor.
 */
package com.facebook.messaging.locationshare.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The result of the nearby places search: its result sections.
 */
@JsonDeserialize(using = BasicNearbyQueryModels_BasicSearchNearbyPlacesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class BasicNearbyQueryModels$BasicSearchNearbyPlacesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * createFromParcel defers to the protected constructor, and newArray only allocates.
   */
  public static final Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel> CREATOR = new Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel>() {
    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel createFromParcel(Parcel parcel) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel(parcel);
    }

    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel[] newArray(int size) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel[size];
    }
  };

  /**
   * Maps the snake_case JSON key result_sections onto this field. It stays null when unset, so any
   * walk of the tree starts with a null check.
   */
  @JsonProperty("result_sections")
  @Nullable
  BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel resultSections;

  public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel() {
  }

  @Nullable
  public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel getResultSections() {
    return resultSections;
  }

  /**
   * Reads the single sections model that writeToParcel wrote, using that model's class loader; a
   * null round-trips as null.
   */
  protected BasicNearbyQueryModels$BasicSearchNearbyPlacesModel(Parcel parcel) {
    this.resultSections = (BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel) parcel.readParcelable(BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(resultSections, flags);
  }

  /**
   * Makes a shallow copy, so the clone shares the resultSections instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return BasicNearbyQueryModels_BasicSearchNearbyPlacesModelDeserializer.FIELD_MAP;
  }

  /**
   * The visitor gets result_sections only when visitModel returns true; afterVisitModel always
   * closes the visit.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("result_sections", "result_sections", resultSections, this);
    }
    visitor.afterVisitModel(this);
  }
}
