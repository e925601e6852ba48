/*
 * Holds the actor part of the plutonium variant of a timeline first-units response. It carries a
 * type tag, four header models (featured about profiles, featured friends, recent photo, tagged
 * media set), the first section connection and the section list. Values come from the JSON
 * deserializer named in the annotations, from a Builder, or from an Android Parcel, and the seven
 * fields must be read from a Parcel in the order writeToParcel wrote them. Interface getters hand
 * out the concrete models under interface types. accept takes a GraphQLModelVisitor through the
 * six nested models.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The classes named here handle JSON; each field's JsonProperty gives its key, for example
 * "tagged_mediaset" for taggedMediaset.
 */
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel
    implements FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields, FetchTimelineSectionGraphQLInterfaces$TimelineFirstSection, FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserViewingSelfPlutoniumActorFields, FetchTimelineSectionListGraphQLInterfaces$TimelineSectionList, Cloneable {

  public int modelState = 0;
  /**
   * Type tag from "__type__". It is parceled, but accept skips it and getModelObjectType ignores
   * it.
   */
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  /**
   * Reachable through both getFeaturedAboutProfiles and
   * getFeaturedAboutProfilesConnectionFieldsModel, which return this same reference.
   */
  @JsonProperty("featured_about_profiles")
   final @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
  @JsonProperty("featured_friends")
   final @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
  @JsonProperty("recent_photo")
   final @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
  @JsonProperty("tagged_mediaset")
   final @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;
  @JsonProperty("first_section")
   final @Nullable
  GraphQLTimelineSectionsConnection firstSection;
  @JsonProperty("timeline_sections")
   final @Nullable
  FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel timelineSections;

  /**
   * Same object as getTimelineSectionsModel, typed as the interface; null when timelineSections is
   * null.
   */
  public @Override
  FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields getSections() {
    return getTimelineSectionsModel();
  }

  /**
   * This getter and the two after it return the same reference as the matching concrete getter
   * below, only typed as the header interface. Each is null when its field is null.
   */
  public @Override
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfiles() {
    return getFeaturedAboutProfilesConnectionFieldsModel();
  }

  public @Override
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriends() {
    return getFeaturedFriendsConnectionFieldsModel();
  }

  public @Override
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields getRecentPhoto() {
    return getRecentPhotoModel();
  }

  /**
   * Builds from a fresh Builder, so each field takes the value an untouched Builder holds.
   */
  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel() {
    this(new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel$Builder());
  }

  public @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel getFeaturedAboutProfilesConnectionFieldsModel() {
    return featuredAboutProfiles;
  }

  public @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel getFeaturedFriendsConnectionFieldsModel() {
    return featuredFriends;
  }

  public @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel getRecentPhotoModel() {
    return recentPhoto;
  }

  /**
   * taggedMediaset has no separate interface-typed getter; this override returns the concrete
   * model directly.
   */
  @Override
  public @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel getTaggedMediaset() {
    return taggedMediaset;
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

  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel(
      Parcel in) {

    // Reads the seven fields in the order writeToParcel writes them. Each read passes the expected
    // class's loader so the nested Parcelable can be found, and a null written field reads back as
    // null.
    this.graphqlObjectType = (GraphQLObjectType) in
        .readParcelable(GraphQLObjectType.class.getClassLoader());

    this.featuredAboutProfiles = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel) in
        .readParcelable(
            FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class
                .getClassLoader());

    this.featuredFriends = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel) in
        .readParcelable(
            FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class
                .getClassLoader());

    this.recentPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel) in
        .readParcelable(
            FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class
                .getClassLoader());

    this.taggedMediaset = (FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel) in
        .readParcelable(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class.getClassLoader());

    this.firstSection = (GraphQLTimelineSectionsConnection) in
        .readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());

    this.timelineSections = (FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel) in
        .readParcelable(
            FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel.class
                .getClassLoader());

  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    // The write order must match the constructor's read order. For example, writing taggedMediaset
    // before recentPhoto would hand recentPhoto's cast a TimelineTaggedMediaSetFieldsModel and
    // throw ClassCastException.
    out.writeParcelable(this.graphqlObjectType, flags);

    out.writeParcelable(this.featuredAboutProfiles, flags);

    out.writeParcelable(this.featuredFriends, flags);

    out.writeParcelable(this.recentPhoto, flags);

    out.writeParcelable(this.taggedMediaset, flags);

    out.writeParcelable(this.firstSection, flags);

    out.writeParcelable(this.timelineSections, flags);

  }

  /**
   * Android looks up this static CREATOR to rebuild instances; createFromParcel delegates to the
   * private Parcel constructor.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel> CREATOR

      = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel>() {

    public FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel createFromParcel(
        Parcel parcel) {

      return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel(

          parcel);

    }

    public FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel[] newArray(

        int size) {

      return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel[size];

    }

  };

  private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel(

      FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel$Builder builder) {

    // Copies the builder's references, so the nested header and section models are shared.
    this.graphqlObjectType = builder.graphqlObjectType;

    this.featuredAboutProfiles = builder.featuredAboutProfiles;

    this.featuredFriends = builder.featuredFriends;

    this.recentPhoto = builder.recentPhoto;

    this.taggedMediaset = builder.taggedMediaset;

    this.firstSection = builder.firstSection;

    this.timelineSections = builder.timelineSections;

  }

  public @Nonnull
  Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, shared by every instance.
    return FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModelDeserializer.jsonFieldMap;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: all six nested models stay shared with the original. Any throwable is
      // rethrown unchanged through sneakyThrow.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public @Override
  void accept(GraphQLModelVisitor visitor) {

    // Only when visitModel returns true, visits the non-null children in this order:
    // featuredAboutProfiles, featuredFriends, recentPhoto, taggedMediaset, firstSection,
    // timelineSections. afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      if (this.featuredAboutProfiles != null) {
        this.featuredAboutProfiles.accept(visitor);
      }

      if (this.featuredFriends != null) {
        this.featuredFriends.accept(visitor);
      }

      if (this.recentPhoto != null) {
        this.recentPhoto.accept(visitor);
      }

      if (this.taggedMediaset != null) {
        this.taggedMediaset.accept(visitor);
      }

      if (this.firstSection != null) {
        this.firstSection.accept(visitor);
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

    // Always reports Actor, regardless of graphqlObjectType.
    return GraphQLObjectType.ObjectType.Actor;

  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast throws the original throwable; the RuntimeException return type only lets
    // callers write throw.
    throw (T) thrown;
  }

}
