/*
 * Wraps a user's list of byline models and converts it between Parcels, FlatBuffers and the JSON
 * form handled by the generated serializer classes named in the annotations. Callers read the list
 * through getUserBylines, which never returns null. The Builder path also turns a null list into
 * an empty one, while the Parcel and buffer paths store whatever ImmutableListHelper returns.
 * accept visits this model and then, if allowed, each byline in list order.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineBylinesModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineBylinesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineBylinesModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineBylines, Cloneable {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineBylinesModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineBylinesModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineBylinesModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineBylinesModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineBylinesModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineBylinesModel[size];
        }
    };
    public int cachedOffset = 0;
    @JsonProperty("bylines")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> bylines;

    public FetchTimelineHeaderGraphQLModels$TimelineBylinesModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineBylinesModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> getUserBylines() {
        ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> immutableList = this.bylines;
        // If bylines is null, callers get an empty list instead of null, so they can iterate
        // without a check.
        return immutableList == null ? ImmutableList.of() : immutableList;
    }

    private FetchTimelineHeaderGraphQLModels$TimelineBylinesModel(Parcel parcel) {
        // Reads the list that writeList stored in writeToParcel, using the byline class's loader
        // so its elements can be recreated, then converts it to an ImmutableList.
        this.bylines = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        // 0 reports that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.bylines);
    }

    /**
     * This is a shallow copy, so the clone and the original share the same list object.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineBylinesModel(FetchTimelineHeaderGraphQLModels$TimelineBylinesModel$Builder builder) {
        // A null builder list becomes an empty list, so a model built this way always holds a
        // non-null bylines.
        if (builder.bylines == null) {
            this.bylines = ImmutableList.of();
        } else {
            this.bylines = builder.bylines;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static jsonFields map, which all instances share.
        return FetchTimelineHeaderGraphQLModels_TimelineBylinesModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Short-circuit evaluation still calls visitModel first. A null list skips the loop, and
        // afterVisitModel runs in every case.
        if (graphQLModelVisitor.visitModel(this) && this.bylines != null) {
            for (Iterator iterator = this.bylines.iterator(); iterator.hasNext();) {
                // The raw Iterator yields Object, so each element is cast to GraphQLVisitableModel
                // before its accept is called.
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int pack(FlatBufferBuilder flatBufferBuilder) {
        // Each byline is packed first, giving one offset per element, because nested tables must
        // be finished before startObject opens this table; the offsets then go into slot 0.
        int[] bylinesOffsets = flatBufferBuilder.createModelOffsets(this.bylines);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReferences(0, bylinesOffsets);
        return flatBufferBuilder.endObject();
    }

    public void readFromBuffer(ByteBuffer byteBuffer, int position) {
        // Rebuilds the list from slot 0, the slot pack wrote, creating each element as a byline
        // model.
        this.bylines = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, position, 0, FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
