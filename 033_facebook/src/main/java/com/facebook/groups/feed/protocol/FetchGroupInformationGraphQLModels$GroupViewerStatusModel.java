/*
 * Records the viewer's standing in a group: two boolean flags (isViewerAdmin and
 * shouldShowNotifSettingsTransitionNux), a join state and a post status. Jackson, Android Parcels
 * and a visitor walk can all carry it. In the Parcel, the booleans travel as single bytes and the
 * enums go through Java serialization. The Parcel constructor and writeToParcel must share the
 * same order. Getters return the stored values directly, subscribe status is always reported as
 * null, and accept treats the model as a leaf.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLGroupPostStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupViewerStatusModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupViewerStatusModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupViewerStatusModel implements FetchGroupInformationGraphQLInterfaces$GroupViewerStatus, Cloneable {
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupViewerStatusModel> CREATOR = new FetchGroupInformationGraphQLModels$GroupViewerStatusModel$Creator();
    public int flags = 0;
    @JsonProperty("is_viewer_admin")
    final boolean isViewerAdmin;
    @JsonProperty("should_show_notif_settings_transition_nux")
    final boolean shouldShowNotifSettingsTransitionNux;
    @JsonProperty("viewer_join_state")
    @Nullable
    final GraphQLGroupJoinState viewerJoinState;
    @JsonProperty("viewer_post_status")
    @Nullable
    final GraphQLGroupPostStatus viewerPostStatus;

    private FetchGroupInformationGraphQLModels$GroupViewerStatusModel() {
        this(new FetchGroupInformationGraphQLModels$GroupViewerStatusModel$Builder());
    }

    /**
     * Reads in write order: join state, admin byte, post status, NUX byte. Reading the two enums
     * back to back would hand the admin byte to readSerializable and misalign every later read.
     */
    FetchGroupInformationGraphQLModels$GroupViewerStatusModel(Parcel parcel) {
        this.viewerJoinState = (GraphQLGroupJoinState) parcel.readSerializable();
        // Only a byte of exactly 1 means true; any other value, including 0, reads as false, which
        // matches writeToParcel's 1/0 encoding.
        this.isViewerAdmin = parcel.readByte() == (byte) 1;
        this.viewerPostStatus = (GraphQLGroupPostStatus) parcel.readSerializable();
        this.shouldShowNotifSettingsTransitionNux = 1 == parcel.readByte();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.viewerJoinState);
        // Each boolean is encoded as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.isViewerAdmin ? 1 : 0));
        parcel.writeSerializable(this.viewerPostStatus);
        parcel.writeByte((byte) (this.shouldShowNotifSettingsTransitionNux ? 1 : 0));
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            // Putting throw before rethrow marks the catch block as ending, since rethrow never
            // returns normally.
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies builder values without defaults, so unset enums stay null and the booleans keep the
     * builder's values.
     */
    private FetchGroupInformationGraphQLModels$GroupViewerStatusModel(FetchGroupInformationGraphQLModels$GroupViewerStatusModel$Builder builder) {
        this.viewerJoinState = builder.viewerJoinState;
        this.isViewerAdmin = builder.isViewerAdmin;
        this.viewerPostStatus = builder.viewerPostStatus;
        this.shouldShowNotifSettingsTransitionNux = builder.shouldShowNotifSettingsTransitionNux;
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

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static map, not a per-instance copy.
        return FetchGroupInformationGraphQLModels_GroupViewerStatusModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Group;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no nested models, so visitModel's result is ignored and afterVisitModel
        // follows directly.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
