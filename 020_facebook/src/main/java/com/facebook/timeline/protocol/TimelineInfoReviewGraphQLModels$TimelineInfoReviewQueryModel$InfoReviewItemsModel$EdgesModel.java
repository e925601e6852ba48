/*
 * Immutable edge in the info-review items connection that wraps a single item node. The node
 * arrives from JSON through the annotated Jackson deserializer, from a Parcel, or from a builder.
 * The interface getter and getNode2 return the same object, and accept passes the node on to a
 * visitor. The Parcel form nests the whole item model, so its field order is set by the item
 * model's own writeToParcel.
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

@JsonDeserialize(using = TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel implements TimelineInfoReviewGraphQLInterfaces$TimelineInfoReviewQuery$InfoReviewItems$Edges, Cloneable {
    @JsonProperty("node")
    @Nullable
    final TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel node;
    public int cachedHashCode = 0;

    /**
     * Android's factory for rebuilding edges; createFromParcel hands the Parcel to the private
     * constructor.
     */
    public static final Parcelable.Creator<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel> CREATOR = new Parcelable.Creator() {
        public final TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel createFromParcel(Parcel p) {
            return new TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel(p);
        }

        public final TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel[] newArray(int size) {
            return new TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel[size];
        }
    };

    /**
     * Interface-typed view of the node; it returns the same object as getNode2, which may be null.
     */
    @Override
    public final TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment getNode() {
        return getNode2();
    }

    /**
     * Delegates to the builder constructor with a fresh builder, whose node starts null, so the
     * edge has no node.
     */
    private TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel() {
        this(new TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel$Builder());
    }

    @Nullable
    public final TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel getNode2() {
        return this.node;
    }

    /**
     * Reads the node with the item model's class loader so its CREATOR can be found; a null
     * written by writeToParcel reads back as null.
     */
    private TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel(Parcel p) {
        this.node = (TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel) p.readParcelable(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the node as a nested Parcelable, passing flags on; a null node is written as a
        // null marker.
        parcel.writeParcelable(this.node, i);
    }

    /**
     * Object.clone copies the node reference, so the clone and the original share one item model.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Copies the builder's node as is; a null node stays null.
     */
    private TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    /**
     * Returns the deserializer's shared static field map, the same object for every edge.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModel_EdgesModelDeserializer.jsonFields;
    }

    /**
     * Constant for the class, independent of what the node holds.
     */
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TimelineInfoReviewItemsEdge;
    }

    /**
     * The node is visited only when visitModel returns true and the node is not null; both
     * conditions are checked before descent. afterVisitModel runs in all cases.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.node != null) {
            this.node.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Throws the given throwable unchanged, without checked-exception wrapping.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked, erased cast, so the throwable leaves unchanged; the RuntimeException return
        // type lets clone end with a throw.
        throw (T) thrown;
    }
}
