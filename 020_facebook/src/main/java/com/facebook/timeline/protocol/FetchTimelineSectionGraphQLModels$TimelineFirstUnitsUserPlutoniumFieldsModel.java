/*
 * Holds a user's timeline data as one GraphQL model: the first section, the section list, featured
 * about-profiles, featured friends, a recent photo, a tagged media set, requestable profile fields
 * and a raw __type__ value. All eight fields are final and nullable. They are set once from a
 * Builder, from JSON through the named generated deserializer, or from a Parcel. writeToParcel and
 * the Parcel constructor must agree on the eight-field order. accept walks a visitor through the
 * seven nested models but not graphqlObjectType, and several interface getters simply return the
 * concrete model fields under interface types.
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
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserPlutoniumFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserPlutoniumFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel implements FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields, FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserFields, FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserPlutoniumFields, FetchTimelineSectionGraphQLInterfaces$TimelineRequestableFieldsSet, Cloneable {
    /**
     * Rebuilds instances by calling the private Parcel constructor. newArray allocates a
     * null-filled array of length i.
     */
    public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel>() {
        @Override
        public final FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel(parcel);
        }

        @Override
        public final FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel[] newArray(int i) {
            return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel[i];
        }
    };
    /**
     * Initialised to 0 by both constructors. clone copies the current value unchanged.
     */
    public int cachedHashCode;
    /**
     * Mapped from the JSON "__type__" key. It is parcelled like the other fields, but accept never
     * visits it and getModelObjectType does not read it.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("first_section")
    @Nullable
    final GraphQLTimelineSectionsConnection firstSection;
    @JsonProperty("timeline_sections")
    @Nullable
    final FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel timelineSections;
    @JsonProperty("featured_about_profiles")
    @Nullable
    final FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
    @JsonProperty("featured_friends")
    @Nullable
    final FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
    @JsonProperty("recent_photo")
    @Nullable
    final FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
    @JsonProperty("tagged_mediaset")
    @Nullable
    final FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;
    @JsonProperty("requestable_fields")
    @Nullable
    final ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel requestableFields;

    @Override
    public final FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields getTimelineSectionsFields() {
        return getTimelineSectionsModel();
    }

    /**
     * Widens featuredAboutProfiles to its header interface. A null field gives null.
     */
    @Override
    public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfiles() {
        return getFeaturedAboutProfilesModel();
    }

    /**
     * Widens featuredFriends to its header interface. A null field gives null.
     */
    @Override
    public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriends() {
        return getFeaturedFriendsModel();
    }

    /**
     * Widens recentPhoto to its header interface. A null field gives null.
     */
    @Override
    public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields getRecentPhoto() {
        return getRecentPhotoModel();
    }

    /**
     * Chains to the Builder constructor with a new Builder, so all eight fields take that
     * Builder's initial values.
     */
    private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel() {
        this(new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel$Builder());
    }

    /**
     * Returns the stored connection reference directly, not a copy.
     */
    @Override
    @Nullable
    public final GraphQLTimelineSectionsConnection getFirstSection() {
        return this.firstSection;
    }

    @Nullable
    public final FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel getTimelineSectionsModel() {
        return this.timelineSections;
    }

    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel getFeaturedAboutProfilesModel() {
        return this.featuredAboutProfiles;
    }

    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel getFeaturedFriendsModel() {
        return this.featuredFriends;
    }

    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel getRecentPhotoModel() {
        return this.recentPhoto;
    }

    /**
     * Unlike the header getters above, this one returns the concrete model type straight from the
     * field, with no interface wrapper.
     */
    @Override
    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel getTaggedMediaset() {
        return this.taggedMediaset;
    }

    /**
     * Exposes the requestable-fields model. accept also visits it last.
     */
    @Nullable
    public final ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel getRequestableFields() {
        return this.requestableFields;
    }

    /**
     * The read order must match writeToParcel exactly: graphqlObjectType, firstSection,
     * timelineSections, featuredAboutProfiles, featuredFriends, recentPhoto, taggedMediaset,
     * requestableFields. Inserting a field on only one side shifts every later read and breaks its
     * cast. Each read uses the class loader of the expected class.
     */
    private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.firstSection = (GraphQLTimelineSectionsConnection) parcel.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
        this.timelineSections = (FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel.class.getClassLoader());
        this.featuredAboutProfiles = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class.getClassLoader());
        this.featuredFriends = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class.getClassLoader());
        this.recentPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class.getClassLoader());
        this.taggedMediaset = (FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class.getClassLoader());
        this.requestableFields = (ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel) parcel.readParcelable(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // 0 means no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the eight fields in the order the Parcel constructor reads them. A null field is
        // recorded as null and restored as null.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.firstSection, i);
        parcel.writeParcelable(this.timelineSections, i);
        parcel.writeParcelable(this.featuredAboutProfiles, i);
        parcel.writeParcelable(this.featuredFriends, i);
        parcel.writeParcelable(this.recentPhoto, i);
        parcel.writeParcelable(this.taggedMediaset, i);
        parcel.writeParcelable(this.requestableFields, i);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy. All seven nested models and graphqlObjectType are
            // shared with the original.
            return super.clone();
        } catch (Throwable throwable) {
            // Passes any throwable on through sneakyThrow without wrapping it. Because sneakyThrow
            // always throws, this throw statement never completes.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies all eight Builder values by reference. Adding a field means updating this
     * constructor, the Parcel pair and accept together.
     */
    private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.firstSection = builder.firstSection;
        this.timelineSections = builder.timelineSections;
        this.featuredAboutProfiles = builder.featuredAboutProfiles;
        this.featuredFriends = builder.featuredFriends;
        this.recentPhoto = builder.recentPhoto;
        this.taggedMediaset = builder.taggedMediaset;
        this.requestableFields = builder.requestableFields;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Shares one static field map from the deserializer across all instances.
        return FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserPlutoniumFieldsModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getModelObjectType() {
        // Always reports User, regardless of what graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When visitModel returns true, the non-null children are visited in order: firstSection,
        // timelineSections, featuredAboutProfiles, featuredFriends, recentPhoto, taggedMediaset,
        // requestableFields. If it returns false, none of them are visited.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.firstSection != null) {
                this.firstSection.accept(graphQLModelVisitor);
            }
            if (this.timelineSections != null) {
                this.timelineSections.accept(graphQLModelVisitor);
            }
            if (this.featuredAboutProfiles != null) {
                this.featuredAboutProfiles.accept(graphQLModelVisitor);
            }
            if (this.featuredFriends != null) {
                this.featuredFriends.accept(graphQLModelVisitor);
            }
            if (this.recentPhoto != null) {
                this.recentPhoto.accept(graphQLModelVisitor);
            }
            if (this.taggedMediaset != null) {
                this.taggedMediaset.accept(graphQLModelVisitor);
            }
            if (this.requestableFields != null) {
                this.requestableFields.accept(graphQLModelVisitor);
            }
        }
        // Runs after any child visits, and also when visitModel returned false.
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to T lets the original throwable escape without a throws clause at
        // the call site.
        throw (T) throwable;
    }
}
