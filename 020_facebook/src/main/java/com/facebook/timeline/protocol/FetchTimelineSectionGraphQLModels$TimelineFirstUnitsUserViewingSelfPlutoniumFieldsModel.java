/*
 * Wraps the plutonium actor model as a viewer-level record with a single nested actor field. It is
 * filled by the JSON deserializer named in the annotations, by a Builder, or from an Android
 * Parcel. Parceling and visiting both pass straight through to the nested actor model. clone gives
 * a shallow copy that shares that actor.
 */
package com.facebook.timeline.protocol;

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
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel
    implements FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserViewingSelfPlutoniumFields, Cloneable {

  public int modelState = 0;
  /**
   * Only field, so the Parcel layout of this record is this single entry.
   */
  @JsonProperty("actor")
  final @Nullable
  FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel actor;

  /**
   * Returns the same reference as getActorModel, typed as the interface; null when no actor is
   * set.
   */
  public @Override
  FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserViewingSelfPlutoniumActorFields getActor() {
    return getActorModel();
  }

  /**
   * Builds from a fresh Builder, so actor takes whatever value an untouched Builder holds.
   */
  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel() {
    this(new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel$Builder());
  }

  public @Nullable
  FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel getActorModel() {
    return actor;
  }

  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel(
      Parcel in) {
    // A single read that must match the single write in writeToParcel. The actor class's loader
    // lets the nested Parcelable be found, and a null actor reads back as null.
    this.actor = (FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel) in
        .readParcelable(
            FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class
                .getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeParcelable records the actor's class and then runs its own writeToParcel, so the
    // actor's seven fields follow in its order.
    out.writeParcelable(this.actor, flags);
  }

  /**
   * Android looks up this static CREATOR to rebuild instances through the private Parcel
   * constructor.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel> CREATOR

      = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel>() {

    public FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel createFromParcel(
        Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel(
          parcel);

    }

    public FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel[] newArray(

        int size) {

      return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel[size];

    }

  };

  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel(

      FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel$Builder builder) {

    // Copies the builder's reference, so the actor model is shared.
    this.actor = builder.actor;

  }

  public @Nonnull
  Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, shared by all instances.
    return FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModelDeserializer.jsonFieldMap;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares the same actor object. Any throwable passes through
      // sneakyThrow unchanged.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public @Override
  void accept(GraphQLModelVisitor visitor) {

    // The actor is visited only if it is non-null and visitModel returns true. afterVisitModel
    // runs in every case.
    if (visitor.visitModel(this)) {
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
    // The erased cast rethrows the original object; the return type lets callers write throw.
    throw (T) thrown;
  }

}
