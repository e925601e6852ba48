/*
 * Holds the top-level answer to a mutual-friends fetch: an optional object type tag and an
 * optional connection carrying full mutual-friend entries, both final after construction. Objects
 * are made from a Builder, restored from an Android Parcel through CREATOR, or handled by the JSON
 * deserializer and serializer named in the annotations, which share the map from getJsonFields. In
 * a visitor walk, this node hands control to its connection only if the visitor accepts the node
 * and the connection is present.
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

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendsModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel implements TimelinePivotToastGraphQLInterfaces$FetchTimelinePivotToastMutualFriends, Cloneable {
    /**
     * Parcel.readParcelable looks up this public static field by name to rebuild an instance from
     * a parcel.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel> CREATOR = new TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel$1();
    public int state = 0;
    /**
     * Mapped to the "__type__" key. It occupies the first slot in the parcel layout.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("mutual_friends")
    @Nullable
    final TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel mutualFriends;

    /**
     * Builds through a fresh Builder, so the fields start with the Builder's own defaults.
     */
    private TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel() {
        this(new TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel$Builder());
    }

    @Nullable
    public final TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel getMutualFriends() {
        return this.mutualFriends;
    }

    /**
     * Reads the type tag, then the connection, mirroring writeToParcel; the two methods must
     * change together. Each value is loaded with its own class's loader so its creator can be
     * resolved.
     */
    TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.mutualFriends = (TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel) parcel.readParcelable(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this reports zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.mutualFriends, i);
    }

    @Override
    public Object clone() {
        try {
            // Returns a shallow copy that shares the nested connection; a Throwable from the call
            // is passed on unchecked via sneakyThrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.mutualFriends = builder.mutualFriends;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Static map held by the deserializer class; every instance returns the same object.
        return TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendsModelDeserializer.fieldsMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Fixed at Node and independent of the stored graphqlObjectType.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends only when visitModel returns true and mutualFriends is not null;
        // afterVisitModel is still called when either test fails.
        if (graphQLModelVisitor.visitModel(this) && getMutualFriends() != null) {
            getMutualFriends().accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
