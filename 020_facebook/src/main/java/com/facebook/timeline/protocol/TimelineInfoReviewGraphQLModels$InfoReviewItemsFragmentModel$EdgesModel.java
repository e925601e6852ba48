/*
 * Holds one edge of an info-review items list, which wraps a single optional node model, and moves
 * it between forms: JSON through the named generated serializer and deserializer, Android Parcels
 * through CREATOR and writeToParcel, and a visitor walk through accept. The parcel format is just
 * the node, so the Parcel constructor reads back exactly the one parcelable that writeToParcel
 * wrote. Instances are built from a builder or a parcel.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = TimelineInfoReviewGraphQLModels_InfoReviewItemsFragmentModel_EdgesModelDeserializer.class)
@JsonSerialize(using = TimelineInfoReviewGraphQLModels_InfoReviewItemsFragmentModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel implements TimelineInfoReviewGraphQLInterfaces$InfoReviewItemsFragment$Edges, Cloneable {
    /**
     * Android rebuilds edges through createFromParcel, which hands the parcel to the private
     * Parcel constructor; newArray returns a typed array of length i.
     */
    public static final Parcelable.Creator<TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel> CREATOR = new Parcelable.Creator<TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel>() {
        @Override
        public final TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel createFromParcel(Parcel parcel) {
            return new TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel(parcel);
        }

        @Override
        public final TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel[] newArray(int i) {
            return new TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel[i];
        }
    };
    @JsonProperty("node")
    @Nullable
    final TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel node;
    /**
     * Both constructors set this to 0.
     */
    public int cachedHash;

    /**
     * Returns the same object as getNode, typed as the interface, so it is null when there is no
     * node.
     */
    public final TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment getNodeInterface() {
        return getNode();
    }

    @Nullable
    public final TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel getNode() {
        return this.node;
    }

    private TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel(Parcel parcel) {
        super();
        this.cachedHash = 0;
        // The node model's own class loader lets readParcelable find that class's CREATOR.
        ClassLoader classLoader = TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getClassLoader();
        this.node = (TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel)parcel.readParcelable(classLoader);
    }

    private TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel() {
        // Builds from a fresh builder, so node takes whatever value the builder starts with.
        this(new TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel$Builder());
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null node is written as a null parcelable and comes back as null in the Parcel
        // constructor.
        parcel.writeParcelable(this.node, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone is shallow, so the copy shares the same node object; any failure is
            // rethrown unchanged.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel(TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel$Builder builder) {
        super();
        this.cachedHash = 0;
        this.node = builder.node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance shares the same field table.
        return TimelineInfoReviewGraphQLModels_InfoReviewItemsFragmentModel_EdgesModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 979;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // If visitModel returns false or the node is null, the child is skipped, but
        // afterVisitModel below still runs for this edge.
        if (visitor.visitModel(this) && this.node != null) {
            this.node.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape as it is; the RuntimeException
        // return type is never produced and only lets callers write "throw" so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
