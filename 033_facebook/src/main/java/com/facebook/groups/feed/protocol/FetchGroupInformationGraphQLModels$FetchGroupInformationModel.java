/*
 * Holds one group's data: header details, purposes, pinned and owner-authored stories, and the
 * viewer's status in the group. An instance is filled from a Builder or from an Android Parcel,
 * and the annotations name the JSON deserializer and serializer classes. Every data field is final
 * and set only in a constructor. The Parcel constructor and writeToParcel must handle the fields
 * in the same order, because a Parcel is read by position. accept hands the model to a
 * GraphQLModelVisitor and then walks the seven nested child models, so a visitor can reach the
 * whole tree from this root.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLGroupPostStatus;
import com.facebook.graphql.enums.GraphQLGroupVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Combination of GroupHeaderInformation, GroupPurposesInformation, GroupPinnedPost, GroupOwnerAuthoredPost and GroupViewerStatus
 */
@JsonDeserialize(using = FetchGroupInformationGraphQLModels_FetchGroupInformationModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_FetchGroupInformationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$FetchGroupInformationModel implements FetchGroupInformationGraphQLInterfaces$FetchGroupInformation, FetchGroupInformationGraphQLInterfaces$GroupHeaderInformation, FetchGroupInformationGraphQLInterfaces$GroupOwnerAuthoredPost, FetchGroupInformationGraphQLInterfaces$GroupPinnedPost, FetchGroupInformationGraphQLInterfaces$GroupPurposesInformation, FetchGroupInformationGraphQLInterfaces$GroupViewerStatus, Cloneable {
    /**
     * Android's required Parcelable factory: createFromParcel hands the Parcel to the private
     * Parcel constructor, and newArray returns an array of the given size whose slots are all
     * null.
     */
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$FetchGroupInformationModel> CREATOR = new Parcelable.Creator<FetchGroupInformationGraphQLModels$FetchGroupInformationModel>() {
        public final FetchGroupInformationGraphQLModels$FetchGroupInformationModel createFromParcel(Parcel parcel) {
            return new FetchGroupInformationGraphQLModels$FetchGroupInformationModel(parcel);
        }

        public final FetchGroupInformationGraphQLModels$FetchGroupInformationModel[] newArray(int i) {
            return new FetchGroupInformationGraphQLModels$FetchGroupInformationModel[i];
        }
    };
    public int flags = 0;
    @JsonProperty("cover_photo")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel coverPhoto;
    @JsonProperty("is_viewer_admin")
    final boolean isViewerAdmin;
    @JsonProperty("group_purposes")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel groupPurposes;
    @JsonProperty("group_owner_authored_stories")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel groupOwnerAuthoredStories;
    @JsonProperty("group_pinned_stories")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel groupPinnedStories;
    @JsonProperty("group_members")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel groupMembers;
    @JsonProperty("group_pending_stories")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel groupPendingStories;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("parent_group")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel parentGroup;
    /**
     * A primitive boolean, so it can never be null; in a Parcel it takes one byte.
     */
    @JsonProperty("should_show_notif_settings_transition_nux")
    final boolean shouldShowNotifSettingsTransitionNux;
    @JsonProperty("url")
    @Nullable
    final String url;
    /**
     * The three enum fields go into a Parcel through writeSerializable, which also accepts null.
     */
    @JsonProperty("viewer_post_status")
    @Nullable
    final GraphQLGroupPostStatus viewerPostStatus;
    @JsonProperty("viewer_join_state")
    @Nullable
    final GraphQLGroupJoinState viewerJoinState;
    @JsonProperty("visibility")
    @Nullable
    final GraphQLGroupVisibility visibility;

    /**
     * Builds from a new, empty Builder, so each field takes whatever default that Builder holds.
     */
    private FetchGroupInformationGraphQLModels$FetchGroupInformationModel() {
        this(new FetchGroupInformationGraphQLModels$FetchGroupInformationModel$Builder());
    }

    /**
     * Reads in exactly the order writeToParcel writes: the seven nested models, then join state,
     * the admin byte, post status, the NUX byte, id, name, visibility and url. If one side is
     * reordered without the other, values land in the wrong fields or a cast fails. Each
     * readParcelable is given the nested class's own class loader so the Parcel can resolve that
     * class.
     */
    private FetchGroupInformationGraphQLModels$FetchGroupInformationModel(Parcel parcel) {
        this.parentGroup = (FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel.class.getClassLoader());
        this.coverPhoto = (FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel.class.getClassLoader());
        this.groupPendingStories = (FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel.class.getClassLoader());
        this.groupMembers = (FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel.class.getClassLoader());
        this.groupPurposes = (FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel.class.getClassLoader());
        this.groupPinnedStories = (FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel.class.getClassLoader());
        this.groupOwnerAuthoredStories = (FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel.class.getClassLoader());
        // readSerializable gives back null when null was written, so a missing enum survives the
        // round trip.
        this.viewerJoinState = (GraphQLGroupJoinState) parcel.readSerializable();
        // Only byte 1 decodes as true; 0 or any other byte decodes as false.
        this.isViewerAdmin = parcel.readByte() == (byte) 1;
        this.viewerPostStatus = (GraphQLGroupPostStatus) parcel.readSerializable();
        this.shouldShowNotifSettingsTransitionNux = parcel.readByte() == (byte) 1;
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.visibility = (GraphQLGroupVisibility) parcel.readSerializable();
        this.url = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is passed on unchanged to each nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        byte b;
        // i starts at 1 and drops to 0 only when the NUX flag is false. That gives the same 1/0
        // byte encoding as b uses for isViewerAdmin.
        int i = 1;
        parcel.writeParcelable(this.parentGroup, flags);
        parcel.writeParcelable(this.coverPhoto, flags);
        parcel.writeParcelable(this.groupPendingStories, flags);
        parcel.writeParcelable(this.groupMembers, flags);
        parcel.writeParcelable(this.groupPurposes, flags);
        parcel.writeParcelable(this.groupPinnedStories, flags);
        parcel.writeParcelable(this.groupOwnerAuthoredStories, flags);
        parcel.writeSerializable(this.viewerJoinState);
        if (this.isViewerAdmin) {
            b = (byte) 1;
        } else {
            b = (byte) 0;
        }
        parcel.writeByte(b);
        parcel.writeSerializable(this.viewerPostStatus);
        if (!this.shouldShowNotifSettingsTransitionNux) {
            i = 0;
        }
        parcel.writeByte((byte) i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.visibility);
        parcel.writeString(this.url);
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same nested model
     * objects. Because the class implements Cloneable, CloneNotSupportedException should not
     * occur. Any Throwable that is caught is thrown again unchanged through rethrow$.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            // rethrow$ always throws. The outer throw only lets this method end without a return
            // statement.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Copies all fifteen field references from the Builder. The nested models are shared with the
     * Builder, not copied.
     */
    private FetchGroupInformationGraphQLModels$FetchGroupInformationModel(FetchGroupInformationGraphQLModels$FetchGroupInformationModel$Builder builder) {
        this.parentGroup = builder.parentGroup;
        this.coverPhoto = builder.coverPhoto;
        this.groupPendingStories = builder.groupPendingStories;
        this.groupMembers = builder.groupMembers;
        this.groupPurposes = builder.groupPurposes;
        this.groupPinnedStories = builder.groupPinnedStories;
        this.groupOwnerAuthoredStories = builder.groupOwnerAuthoredStories;
        this.viewerJoinState = builder.viewerJoinState;
        this.isViewerAdmin = builder.isViewerAdmin;
        this.viewerPostStatus = builder.viewerPostStatus;
        this.shouldShowNotifSettingsTransitionNux = builder.shouldShowNotifSettingsTransitionNux;
        this.id = builder.id;
        this.name = builder.name;
        this.visibility = builder.visibility;
        this.url = builder.url;
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    public final boolean getIsViewerAdmin() {
        return this.isViewerAdmin;
    }

    public final boolean getShouldShowNotifSettingsTransitionNux() {
        return this.shouldShowNotifSettingsTransitionNux;
    }

    /**
     * This query does not select subscribe_status, so there is none to report.
     */
    @Nullable
    public final GraphQLSubscribeStatus getSubscribeStatus() {
        return null;
    }

    @Nullable
    public final GraphQLGroupJoinState getViewerJoinState() {
        return this.viewerJoinState;
    }

    @Nullable
    public final GraphQLGroupPostStatus getViewerPostStatus() {
        return this.viewerPostStatus;
    }

    /**
     * Returns the deserializer's static map, so all instances share one map and none has its own.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_FetchGroupInformationModelDeserializer.fieldsByJsonName;
    }

    /**
     * Always reports Group, whatever values the fields hold.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Group;
    }

    /**
     * The boolean from visitModel decides whether to descend. If it is true, the non-null children
     * are visited in this order: parent group, cover photo, pending stories, members, purposes,
     * pinned stories, owner-authored stories. Null children are skipped, and the scalar and enum
     * fields are never visited. afterVisitModel runs in both cases.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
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
            if (this.groupPurposes != null) {
                this.groupPurposes.accept(visitor);
            }
            if (this.groupPinnedStories != null) {
                this.groupPinnedStories.accept(visitor);
            }
            if (this.groupOwnerAuthoredStories != null) {
                this.groupOwnerAuthoredStories.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    /**
     * The cast to T is unchecked and is not enforced at run time, so the original Throwable, even
     * a checked one, is thrown without being wrapped or declared. The RuntimeException return type
     * exists only so callers can write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
