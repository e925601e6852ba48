/*
 * Holds the top-level answer to a fetch of mutual-friend IDs: an optional object type tag and an
 * optional mutual-friends connection, both fixed once the object is built. Instances come from a
 * Builder, from an Android Parcel through CREATOR, or from the JSON deserializer and serializer
 * named in the annotations, which share the field map returned by getJsonFields. A visitor walk
 * enters this node and descends into the connection only when the visitor asks to and the
 * connection exists. The walk then closes with afterVisitModel.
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

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendIdsModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendIdsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel implements TimelinePivotToastGraphQLInterfaces$FetchTimelinePivotToastMutualFriendIds, Cloneable {
    /**
     * Android's Parcel.readParcelable finds this static field by name to rebuild instances, so it
     * must stay public, static and called CREATOR.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel> CREATOR = new TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel$1();
    public int state = 0;
    /**
     * Filled from the "__type__" JSON key. It is the first value written to and read from the
     * parcel, ahead of mutualFriends.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("mutual_friends")
    @Nullable
    final TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel mutualFriends;

    /**
     * Delegates to the builder constructor with a fresh Builder, so both fields take whatever
     * values a new Builder holds.
     */
    private TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel() {
        this(new TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel$Builder());
    }

    @Nullable
    public final TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel getMutualFriends() {
        return this.mutualFriends;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, type first and then mutual
     * friends; swapping either side would misread the stream. Each nested value is loaded with its
     * own class's loader so the parcel can locate that class's creator.
     */
    TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.mutualFriends = (TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel) parcel.readParcelable(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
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
            // The class is Cloneable, so Object.clone returns a shallow copy whose nested models
            // are the same objects as the original's; any Throwable is rethrown unchecked through
            // sneakyThrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.mutualFriends = builder.mutualFriends;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns one static map owned by the deserializer class and shared by every instance.
        return TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendIdsModelDeserializer.fieldsMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always reports Node, whatever the graphqlObjectType field holds.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The child is visited only when visitModel returns true and the connection is not null.
        // afterVisitModel runs in every case, so each visitModel call is paired with exactly one
        // closing call.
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
