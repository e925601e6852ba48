/*
 * Holds the object type and the nested media model of a tagged media set, and carries both through
 * JSON, a flat buffer, an Android Parcel, visitors and cloning. The nested MediaModel is written
 * and read by its own pack, readFromFlatBuffer and Parcel code, and this model only stores a
 * reference to it. pack and readFromFlatBuffer share a two-slot layout, with media in slot 0 and
 * the type name as a string in slot 1. writeToParcel must write the fields in the order the Parcel
 * constructor reads them.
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel implements Flattenable,
        FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields, Cloneable {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$1();
    public int state = 0;
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("media")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel media;

    /**
     * Exposes the nested model through its interface type, returning null when no media is set.
     */
    @Override
    public final FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields$Media getMedia() {
        return getMediaModel();
    }

    FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel(Parcel in, byte marker) {
        this(in);
    }

    @Nullable
    private FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel getMediaModel() {
        return this.media;
    }

    public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$Builder());
    }

    /**
     * Copies both fields from the builder, and either one may be null.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.media = builder.media;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModelDeserializer.fieldNameToJsonField;
    }

    public final int getGraphQLType() {
        return 502;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        // Descends into media only when visitModel returns true and media exists, so a visitor can
        // skip the subtree; afterVisitModel runs in either case.
        if (modelVisitor.visitModel(this) && this.media != null) {
            this.media.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBuilder) {
        // media is serialized first so that its offset is known before this table opens; that
        // offset is then stored as a reference in slot 0.
        int publicFieldOffset = flatBuilder.createFlattenable(this.media);
        flatBuilder.startObject(2);
        flatBuilder.addReference(0, publicFieldOffset);
        // With a null type nothing goes into slot 1, and readFromFlatBuffer handles the resulting
        // null string by leaving graphqlObjectType unset.
        if (this.graphqlObjectType != null) {
            flatBuilder.addString(1, this.graphqlObjectType.getName());
        }
        return flatBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer buffer, int position) {
        // Rebuilds media as a MediaModel from the reference held in slot 0.
        this.media = FlatBuffer.getModel(buffer, position, 0, FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel.class);
        String name = FlatBuffer.getString(buffer, position, 1);
        if (name != null) {
            // Only the type name is stored in the flat buffer, so the type object is recreated
            // from it.
            this.graphqlObjectType = new GraphQLObjectType(name);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel jp, int flags) {
        // The type is written first and media second, the same order the Parcel constructor reads
        // them; a null field is written as a null entry and reads back as null.
        jp.writeParcelable(this.graphqlObjectType, flags);
        jp.writeParcelable(this.media, flags);
    }

    FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel(Parcel in) {
        // Each class loader resolves the Parcelable class named in the stream for that field.
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.media = (FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel) in.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel.class.getClassLoader());
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies fields shallowly, so a clone shares the same media and type
            // objects with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves this method unchanged and
        // unwrapped.
        throw (T) thrown;
    }
}
