/*
 * Holds the viewer-level record of a timeline first-units response: a friending-possibilities
 * connection and the nested actor-fields model. Instances are filled by the JSON deserializer
 * named in the annotations, by a Builder, or from an Android Parcel. The Parcel constructor and
 * writeToParcel must agree on field order. accept passes a GraphQLModelVisitor into both children,
 * and clone gives a shallow copy that shares them.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLFriendingPossibilitiesConnection;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel
    implements FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserViewingSelfFields, Cloneable {

  public int modelState = 0;
  /**
   * Nested actor model; parceling and visiting this record recurse into its own writeToParcel and
   * accept.
   */
  @JsonProperty("actor")
  final @Nullable
  FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel actor;
  @JsonProperty("friending_possibilities")
  final @Nullable
  GraphQLFriendingPossibilitiesConnection friendingPossibilities;

  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel() {
    this(new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel$Builder());
  }

  /**
   * friendingPossibilities is read first and actor second, the reverse of the declaration order.
   * Only agreement with writeToParcel matters, since Parcel data is read back by position.
   */
  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel(Parcel in) {
    this.friendingPossibilities = (GraphQLFriendingPossibilitiesConnection) in
        .readParcelable(GraphQLFriendingPossibilitiesConnection.class.getClassLoader());
    this.actor = (FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel) in
        .readParcelable(
            FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel.class
                .getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Must stay in step with the Parcel constructor. Writing actor first would make the
    // constructor cast actor's data to GraphQLFriendingPossibilitiesConnection and throw
    // ClassCastException.
    out.writeParcelable(this.friendingPossibilities, flags);
    out.writeParcelable(this.actor, flags);
  }

  /**
   * Android uses this static CREATOR to rebuild instances through the private Parcel constructor.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel> CREATOR

      = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel>() {

    public FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel createFromParcel(
        Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel(
          parcel);

    }

    public FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel[] newArray(

        int size) {

      return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel[size];

    }

  };

  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel(

      FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel$Builder builder) {

    // Copies the builder's references, so nested objects are shared.
    this.friendingPossibilities = builder.friendingPossibilities;

    this.actor = builder.actor;

  }

  public @Nonnull
  Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, shared by all instances.
    return FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfFieldsModelDeserializer.jsonFieldMap;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone points at the same actor and friendingPossibilities objects. Any
      // throwable passes through sneakyThrow unchanged.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public @Override
  void accept(GraphQLModelVisitor visitor) {

    // Visits friendingPossibilities, then actor, skipping null ones, and only when visitModel
    // returns true. afterVisitModel always runs, so a visitor that declines the children still
    // gets the closing call.
    if (visitor.visitModel(this)) {
      if (this.friendingPossibilities != null) {
        this.friendingPossibilities.accept(visitor);
      }

      if (this.actor != null) {
        this.actor.accept(visitor);
      }

    }

    visitor.afterVisitModel(this);

  }

  public @Override
  int describeContents() {
    return 0;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {

    // Reports Viewer, while the nested actor model reports Actor.
    return GraphQLObjectType.ObjectType.Viewer;

  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast rethrows the original object. The return type exists only so callers can
    // write throw.
    throw (T) thrown;
  }

}
