/*
 * Holds one Group-typed record: the id, name, visibility and url fields plus four optional nested
 * models. The record can be filled from a Builder, rebuilt from an Android Parcel, read and
 * written as JSON through the annotated Jackson classes, and walked by a GraphQL visitor.
 * writeToParcel and the Parcel constructor must keep the same field order, because Parcel reads
 * are positional. accept visits this model first, then each child that is not null, and
 * getJsonFields returns the deserializer's shared field map.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLGroupVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * JSON reading and writing go through the two named classes. The deserializer's static
 * jsonFieldMap also backs getJsonFields.
 */
@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel
        implements FetchGroupInformationGraphQLInterfaces$GroupHeaderInformation, Cloneable {
    /**
     * Android looks up this public static final field by name when it unparcels an instance, so
     * its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel> CREATOR = new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$1();
    public int cachedHashCode = 0;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("visibility")
    @Nullable
    final GraphQLGroupVisibility visibility;
    @JsonProperty("url")
    @Nullable
    final String url;
    @JsonProperty("parent_group")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel parentGroup;
    @JsonProperty("cover_photo")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel coverPhoto;
    @JsonProperty("group_pending_stories")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel groupPendingStories;
    @JsonProperty("group_members")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel groupMembers;

    /**
     * Fills every field from a freshly made Builder, so the resulting model holds whatever initial
     * values that Builder carries.
     */
    private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel() {
        this(new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$Builder());
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, visibility, url, then
     * parentGroup, coverPhoto, groupPendingStories and groupMembers. If the order changes in one
     * method and not the other, values land in the wrong fields or the casts fail. Each nested
     * model is read with its own class's loader so the Parcel can create it.
     */
    FetchGroupInformationGraphQLModels$GroupHeaderInformationModel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        // visibility goes through Java serialization, which enum constants support. A null written
        // by writeToParcel reads back as null.
        this.visibility = (GraphQLGroupVisibility) source.readSerializable();
        this.url = source.readString();
        this.parentGroup = (FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel) source.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel.class
                .getClassLoader());
        this.coverPhoto = (FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel) source.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel.class
                .getClassLoader());
        this.groupPendingStories = (FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel) source.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel.class
                .getClassLoader());
        this.groupMembers = (FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel) source.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel.class
                .getClassLoader());
    }

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.visibility);
        parcel.writeString(this.url);
        parcel.writeParcelable(this.parentGroup, flags);
        parcel.writeParcelable(this.coverPhoto, flags);
        parcel.writeParcelable(this.groupPendingStories, flags);
        parcel.writeParcelable(this.groupMembers, flags);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same strings and child model
     * objects. Since the class is Cloneable, the catch only passes on, unchanged, throwables that
     * Object.clone does not normally raise.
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
     * Copies each Builder field as is, so anything left null on the Builder stays null here and
     * every getter result may be null.
     */
    private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.visibility = builder.visibility;
        this.url = builder.url;
        this.parentGroup = builder.parentGroup;
        this.coverPhoto = builder.coverPhoto;
        this.groupPendingStories = builder.groupPendingStories;
        this.groupMembers = builder.groupMembers;
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * Returns the static map held by the deserializer class, which is the same object for every
     * instance and every call.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_GroupHeaderInformationModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Group;
    }

    /**
     * If visitModel returns false, none of the four children is visited, but afterVisitModel still
     * runs once. If it returns true and only coverPhoto is set, the calls run as visitModel(this),
     * the cover photo's own accept, then afterVisitModel(this).
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Children are visited in field order, and each null check keeps a missing child from
        // causing a NullPointerException.
        if (visitor.visitModel(this)) {
            if (this.parentGroup != null) {
                this.parentGroup.accept(visitor);
            }
            if (this.coverPhoto != null) {
                this.coverPhoto.accept(visitor);
            }
            if (this.groupPendingStories != null) {
                this.groupPendingStories.accept(visitor);
            }
            if (this.groupMembers != null) {
                this.groupMembers.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
