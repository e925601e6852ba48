/*
 * Holds four optional child models for a user's basic navigation tiles and moves them between
 * Android Parcels, FlatBuffers and the Jackson JSON form handled by the serializer classes named
 * in the annotations. Instances come from a Builder or a Parcel, or readFromBuffer fills their
 * fields in place. writeToParcel and the Parcel constructor must use the same field order, and
 * pack and readFromBuffer must use the same slot numbers. accept lets a GraphQLModelVisitor see
 * this model and then each non-null child. Any of the four fields may be null, and the getters
 * return them unchanged.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineBasicNavtileUserFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineBasicNavtileUserFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields, Cloneable {
    /**
     * Android uses this to rebuild instances from data written by writeToParcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel[size];
        }
    };
    public int cachedOffset = 0;
    /**
     * No constructor checks these four child fields for null, so every consumer of the getters
     * must handle a null result.
     */
    @JsonProperty("featured_about_profiles")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
    @JsonProperty("featured_friends")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
    @JsonProperty("recent_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
    @JsonProperty("tagged_mediaset")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;

    /**
     * Delegates to the Builder constructor with a fresh Builder, so the fields get whatever that
     * Builder holds before any setter runs.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel$Builder());
    }

    @Override
    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel getFeaturedAboutProfiles() {
        return this.featuredAboutProfiles;
    }

    @Override
    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel getFeaturedFriends() {
        return this.featuredFriends;
    }

    @Override
    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel getRecentPhoto() {
        return this.recentPhoto;
    }

    /**
     * Exposes the JSON key tagged_mediaset.
     */
    @Override
    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel getTaggedMediaset() {
        return this.taggedMediaset;
    }

    /**
     * Reads the children in the exact order writeToParcel wrote them. Swapping two lines would
     * hand one child's data to another field's type and break the cast. Each child's own class
     * loader is passed so readParcelable can find that class.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel(Parcel parcel) {
        this.featuredAboutProfiles = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class.getClassLoader());
        this.featuredFriends = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class.getClassLoader());
        this.recentPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class.getClassLoader());
        this.taggedMediaset = (FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class.getClassLoader());
    }

    /**
     * 0 reports that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags are passed through unchanged to each child's own writeToParcel.
        parcel.writeParcelable(this.featuredAboutProfiles, flags);
        parcel.writeParcelable(this.featuredFriends, flags);
        parcel.writeParcelable(this.recentPhoto, flags);
        parcel.writeParcelable(this.taggedMediaset, flags);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same four child model objects
     * with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Copies the Builder's references as they are, with no null checks or defaults, unlike the
     * bylines model, which substitutes an empty list.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel$Builder builder) {
        this.featuredAboutProfiles = builder.featuredAboutProfiles;
        this.featuredFriends = builder.featuredFriends;
        this.recentPhoto = builder.recentPhoto;
        this.taggedMediaset = builder.taggedMediaset;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the static field map of the generated deserializer, so all instances share the
        // same map.
        return FetchTimelineHeaderGraphQLModels_TimelineBasicNavtileUserFieldsModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Always reports User, whatever the fields hold.
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel decides whether to descend. When it returns false the children are skipped,
        // but afterVisitModel below still runs, so each visitModel call here is matched by one
        // afterVisitModel call.
        if (graphQLModelVisitor.visitModel(this)) {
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
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int pack(FlatBufferBuilder flatBufferBuilder) {
        // Child tables are written into the builder before startObject, because a FlatBuffers
        // table cannot be built while another one is open; only their offsets are kept for the
        // slots below.
        int featuredAboutProfilesOffset = flatBufferBuilder.createFlattenable(this.featuredAboutProfiles);
        int featuredFriendsOffset = flatBufferBuilder.createFlattenable(this.featuredFriends);
        int recentPhotoOffset = flatBufferBuilder.createFlattenable(this.recentPhoto);
        int taggedMediasetOffset = flatBufferBuilder.createFlattenable(this.taggedMediaset);
        // 4 is the slot count, one slot per child field.
        flatBufferBuilder.startObject(4);
        // Slot numbers must match readFromBuffer. For example, recentPhoto goes into slot 2, and
        // readFromBuffer reads slot 2 back into recentPhoto.
        flatBufferBuilder.addReference(0, featuredAboutProfilesOffset);
        flatBufferBuilder.addReference(1, featuredFriendsOffset);
        flatBufferBuilder.addReference(2, recentPhotoOffset);
        flatBufferBuilder.addReference(3, taggedMediasetOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Overwrites all four fields from the table at position. Each slot is read as the same child
     * class that pack stored there.
     */
    public void readFromBuffer(ByteBuffer byteBuffer, int position) {
        this.featuredAboutProfiles = FlatBuffer.getModel(byteBuffer, position, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class);
        this.featuredFriends = FlatBuffer.getModel(byteBuffer, position, 1, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class);
        this.recentPhoto = FlatBuffer.getModel(byteBuffer, position, 2, FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class);
        this.taggedMediaset = FlatBuffer.getModel(byteBuffer, position, 3, FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow$(...),
        // and no value is ever returned.
        throw (T) thrown;
    }
}
