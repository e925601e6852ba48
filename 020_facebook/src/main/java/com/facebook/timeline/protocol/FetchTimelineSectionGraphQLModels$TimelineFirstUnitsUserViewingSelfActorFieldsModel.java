/*
 * Holds the actor part of a timeline first-units response as an immutable value: a type tag, the
 * first section connection, a timeline prompt and the section list. Instances are filled in one of
 * three ways: by the JSON deserializer named in the annotations, by a Builder, or from an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the four fields in the same order,
 * because a Parcel is read back by position. accept walks the three nested models for a
 * GraphQLModelVisitor, and clone returns a shallow copy that shares them.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTimelinePrompt;
import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The classes named here do the JSON work; each field's JsonProperty gives its JSON key, for
 * example "first_section" for firstSection.
 */
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfActorFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfActorFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel
    implements FetchTimelineSectionGraphQLInterfaces$TimelineFirstSection, FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserViewingSelfActorFields, FetchTimelineSectionGraphQLInterfaces$TimelinePrompt, FetchTimelineSectionListGraphQLInterfaces$TimelineSectionList, Cloneable {

  public int modelState = 0;
  /**
   * Type tag from the "__type__" key. It is parceled, but accept never visits it and
   * getModelObjectType does not read it.
   */
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  @JsonProperty("first_section")
   final @Nullable
  GraphQLTimelineSectionsConnection firstSection;
  @JsonProperty("timeline_prompt")
   final @Nullable
  GraphQLTimelinePrompt timelinePrompt;
  @JsonProperty("timeline_sections")
   final @Nullable
  FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel timelineSections;

  /**
   * Returns the concrete section-list model through the interface type, so the result is null
   * whenever timelineSections is null.
   */
  public @Override
  FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields getSections() {
    return getTimelineSectionsModel();
  }

  /**
   * Builds from a fresh Builder, so each field takes whatever value an untouched Builder holds.
   */
  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel() {
    this(new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel$Builder());
  }

  @Override
  public @Nullable
  GraphQLTimelineSectionsConnection getFirstSection() {
    return firstSection;
  }

  public @Nullable
  FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel getTimelineSectionsModel() {
    return timelineSections;
  }

  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel(
      Parcel in) {
    // Reads the fields in exactly the order writeToParcel writes them. Each call passes the
    // expected type's class loader so the nested Parcelable class can be found, and a field
    // written as null comes back as null.
    this.graphqlObjectType = (GraphQLObjectType) in
        .readParcelable(GraphQLObjectType.class.getClassLoader());
    this.firstSection = (GraphQLTimelineSectionsConnection) in
        .readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
    this.timelinePrompt = (GraphQLTimelinePrompt) in
        .readParcelable(GraphQLTimelinePrompt.class.getClassLoader());
    this.timelineSections = (FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel) in
        .readParcelable(
            FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel.class
                .getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // This order is a contract with the Parcel constructor. Swapping two writes without swapping
    // the reads makes the constructor's casts receive the wrong class and throw
    // ClassCastException.
    out.writeParcelable(this.graphqlObjectType, flags);
    out.writeParcelable(this.firstSection, flags);
    out.writeParcelable(this.timelinePrompt, flags);
    out.writeParcelable(this.timelineSections, flags);
  }

  /**
   * Android looks up this static CREATOR field to rebuild instances; createFromParcel passes the
   * Parcel to the private constructor above.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel> CREATOR

      = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel>() {

    public FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel createFromParcel(
        Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel(
          parcel);

    }

    public FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel[] newArray(

        int size) {

      return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel[size];

    }

  };

  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel(

      FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel$Builder builder) {

    // Copies the builder's references, so the nested models are shared, not duplicated.
    this.graphqlObjectType = builder.graphqlObjectType;

    this.firstSection = builder.firstSection;

    this.timelinePrompt = builder.timelinePrompt;

    this.timelineSections = builder.timelineSections;

  }

  public @Nonnull
  Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance sees the same map.
    return FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfActorFieldsModelDeserializer.fieldMap;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy whose final fields point at the same nested objects. The
      // class is Cloneable, so any throwable that does occur is rethrown unchanged through
      // sneakyThrow.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public @Override
  void accept(GraphQLModelVisitor visitor) {

    // Children are visited only when visitModel returns true, in the order firstSection,
    // timelinePrompt, timelineSections, skipping null ones. afterVisitModel runs in either case.
    if (visitor.visitModel(this)) {
      if (this.firstSection != null) {
        this.firstSection.accept(visitor);
      }

      if (this.timelinePrompt != null) {
        this.timelinePrompt.accept(visitor);
      }

      if (this.timelineSections != null) {
        this.timelineSections.accept(visitor);
      }

    }

    visitor.afterVisitModel(this);

  }

  public @Override
  int describeContents() {
    return 0;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {

    // Always reports Actor, whatever graphqlObjectType holds.
    return GraphQLObjectType.ObjectType.Actor;

  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes this cast a no-op, so the original throwable is thrown as it is. The
    // RuntimeException return type only lets callers write throw, so the compiler sees no
    // fall-through.
    throw (T) thrown;
  }

}
