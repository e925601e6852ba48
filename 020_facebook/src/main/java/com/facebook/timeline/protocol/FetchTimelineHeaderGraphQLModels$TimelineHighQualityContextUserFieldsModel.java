/*
 * Wraps a single optional nested model, the timeline context items connection of a GraphQL User
 * object, and moves it between a Builder, JSON, an Android Parcel and a one-slot flatbuffer table.
 * accept passes a GraphQLModelVisitor on to that nested model.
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

import lombok.SneakyThrows;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHighQualityContextUserFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHighQualityContextUserFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHighQualityContextUserFields, Cloneable {
    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel>() {
        @Override
        public final FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel(parcel);
        }

        @Override
        public final FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel[] newArray(int i) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel[i];
        }
    };
    public int state;
    @JsonProperty("timeline_context_items")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel timelineContextItems;

    public FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel$Builder());
    }

    /**
     * Returns the concrete model type, while getTimelineContextItems below returns the same object
     * under the interface type; both give null when no items were set.
     */
    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel getTimelineContextItemsModel() {
        return this.timelineContextItems;
    }

    @Override
    public final FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields getTimelineContextItems() {
        return getTimelineContextItemsModel();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Copies the nested model from the builder as it is, with no default, so it may be null.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel$Builder builder) {
        this.state = 0;
        this.timelineContextItems = builder.timelineContextItems;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so it is shared by every instance.
        return FetchTimelineHeaderGraphQLModels_TimelineHighQualityContextUserFieldsModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The nested model is the only value in the parcel, so the Parcel constructor reads
        // exactly this one item back.
        parcel.writeParcelable(this.timelineContextItems, i);
    }

    @Override
    @SneakyThrows
    public final Object clone() {
        return super.clone();
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel(Parcel parcel) {
        this.state = 0;
        // Uses the nested model's own class loader so that readParcelable can find its CREATOR.
        this.timelineContextItems = (FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class.getClassLoader());
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The nested model is visited only when visitModel returns true and the model is present;
        // afterVisitModel runs in every case.
        if (graphQLModelVisitor.visitModel(this) && this.timelineContextItems != null) {
            this.timelineContextItems.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // The child's offset is created before startObject opens this table, which has one slot,
        // index 0.
        int timelineContextItemsOffset = flatBufferBuilder.createFlattenable(this.timelineContextItems);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, timelineContextItemsOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        // Reads slot 0, the index flatten used, back into a nested model of the same class.
        this.timelineContextItems = FlatBuffer.getModel(byteBuffer, i, 0, FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class);
    }
}
