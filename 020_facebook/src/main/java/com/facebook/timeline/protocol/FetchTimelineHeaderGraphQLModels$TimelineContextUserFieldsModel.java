/*
 * Holds the response data for a User object: a single nullable nested model of timeline context
 * items. An instance can be filled from a builder, an Android Parcel, a flatbuffer table, or JSON
 * through the annotated generated deserializer and serializer. Each writer has a matching reader.
 * writeToParcel and the Parcel constructor move one parcelable. toFlatBuffer and
 * initFromFlatBuffer use one reference in slot 0. accept descends into the nested model only when
 * the visitor asks for it, and always finishes with afterVisitModel.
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextUserFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextUserFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineContextUserFields, Cloneable {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel> CREATOR;
    public int flags = 0;
    @JsonProperty("timeline_context_items")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel timelineContextItems;

    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields getTimelineContextItems() {
        // Returns the same object as getTimelineContextItemsModel under the interface type, so it
        // is null whenever the field is null.
        return getTimelineContextItemsModel();
    }

    static {
        // Android uses this creator to rebuild instances from a Parcel; newArray only allocates
        // the array and leaves every element null.
        CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel>() {
            @Override
            public FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel createFromParcel(Parcel parcel) {
                return new FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel(parcel);
            }

            @Override
            public FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel[] newArray(int size) {
                return new FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel[size];
            }
        };
    }

    public FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel() {
        // Delegates to the builder constructor with a fresh builder, so the field starts with
        // whatever value a new builder holds.
        this(new FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel$Builder());
    }

    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel getTimelineContextItemsModel() {
        return this.timelineContextItems;
    }

    private FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel(Parcel parcel) {
        // Mirrors writeToParcel, which writes only this one parcelable. A null written there reads
        // back as null here. The nested model's class loader is passed so Android can resolve its
        // class.
        this.timelineContextItems = (FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.timelineContextItems, i);
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone and the original share the same nested
        // items model. The catch passes any throwable on through rethrow rather than wrapping it.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineContextUserFieldsModel$Builder builder) {
        this.timelineContextItems = builder.timelineContextItems;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself, so every instance and caller sees the same
        // map object.
        return FetchTimelineHeaderGraphQLModels_TimelineContextUserFieldsModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor's return value decides whether the nested model is visited; a null child is
        // skipped either way.
        if (graphQLModelVisitor.visitModel(this) && this.timelineContextItems != null) {
            this.timelineContextItems.accept(graphQLModelVisitor);
        }
        // Runs whether or not the child was visited, so visitors can rely on one afterVisitModel
        // call for each visitModel call.
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The nested model is serialized before startObject so its offset already exists when slot
        // 0 is filled inside the open table.
        int itemsOffset = flatBufferBuilder.createFlattenable(this.timelineContextItems);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, itemsOffset);
        return flatBufferBuilder.endObject();
    }

    public void initFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        // Slot 0 must match the index written in toFlatBuffer, or the nested model will not be
        // found.
        this.timelineContextItems = FlatBuffer.getModel(byteBuffer, i, 0, FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class);
    }

    // Throws the given throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException is raised. The declared
        // RuntimeException return only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
