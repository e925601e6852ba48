/*
 * Carries a single member count for an event place. The count is filled by the annotated JSON
 * deserializer or read back from a Parcel as one int, the only value writeToParcel writes. accept
 * reports it to a visitor as an int field, and clone copies it with the rest of the object.
 */
package com.facebook.places.graphql;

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
 * The members of this event place
 */
@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelDeserializer
    .class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel
    implements PlacesGraphQLInterfaces$CheckinPlace$EventMembers, Cloneable {

  /**
   * Factory Android uses to rebuild this model through the protected Parcel constructor.
   */
  public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel>
      CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel>() {
        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel createFromParcel(
            Parcel source) {
          return new PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel(source);
        }

        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel[] newArray(int size) {
          return new PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel[size];
        }
   };

  /**
   * A primitive, so it cannot be null, and a default-constructed instance holds 0.
   */
  @JsonProperty("count")
  int count;

  public PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  protected PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel(Parcel source) {
    // The Parcel holds only this int, which matches writeToParcel.
    count = source.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
  }

  @Override
  public Object clone() {
    // Object.clone copies the int value, so changing count on the clone leaves the original alone.
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getFieldMap() {
    // Returns the deserializer's static field map, shared by all instances.
    return PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.EventMembersConnection;
  }

  public void accept(GraphQLModelVisitor visitor) {
    // The count is visited only when visitModel returns true, while afterVisitModel always runs.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Erasure makes the cast unchecked, so the throwable is rethrown unchanged.
    throw (T) thrown;
  }

}
