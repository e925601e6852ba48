/*
 * Holds a single optional user ID, the node type used by the ID-only search results and by the
 * mutual-friend-ID connection. The ID is the only value stored in the parcel and in the JSON field
 * map from getJsonFields, and getModelId returns it as the model's identity. In a visitor walk it
 * is a leaf.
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

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastUserIdsModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastUserIdsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel implements TimelinePivotToastGraphQLInterfaces$TimelinePivotToastUserIds, Cloneable {
    /**
     * Android finds this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel> CREATOR = new TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel$1();
    public int state = 0;
    /**
     * The user ID from the "id" key; it may be null.
     */
    @JsonProperty("id")
    @Nullable
    final String id;

    /**
     * Delegates to a fresh Builder, so id takes the Builder's default.
     */
    private TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel() {
        this(new TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel$Builder());
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel(Parcel parcel) {
        // Reads the one string that writeToParcel writes.
        this.id = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; the immutable id string is shared. Any Throwable is rethrown
            // unchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel(TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel$Builder builder) {
        this.id = builder.id;
    }

    @Nullable
    public final String getModelId() {
        // Returns the same value as getId.
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Shared static map from the deserializer class.
        return TimelinePivotToastGraphQLModels_TimelinePivotToastUserIdsModelDeserializer.fieldsMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports User, the same tag as the full user-fields model.
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The result of visitModel is ignored because there are no children; afterVisitModel
        // always follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
