/*
 * Holds the id of a cover photo's album and carries it through Jackson JSON, Android Parcels, a
 * flat buffer and a Builder, with the id as the only field in every form.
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModel_AlbumModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModel_AlbumModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields$Album, Cloneable {
    /**
     * Android's Parcelable contract requires this static CREATOR field in order to rebuild
     * instances read from a Parcel.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel$1();
    /**
     * Starts at 0, and no method of this class reads or changes it.
     */
    public int flags = 0;
    @JsonProperty("id")
    @Nullable
    String id;

    /**
     * Takes its id from a freshly made Builder.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel$Builder());
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * Reads the single string that writeToParcel writes; a null id round-trips as null.
     */
    FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel(Parcel parcel) {
        this.id = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
    }

    /**
     * Makes a shallow copy through Object.clone. Because the class is Cloneable, the catch only
     * forwards unexpected throwables.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel$Builder builder) {
        this.id = builder.id;
    }

    @Nullable
    public String getModelId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModel_AlbumModelDeserializer.fieldMap;
    }

    /**
     * Always returns Album, regardless of the data held.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Album;
    }

    /**
     * This model has no nested models, so the result of visitModel is ignored and afterVisitModel
     * always follows.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    /**
     * The one-slot table stores the id at slot 0, the slot readFromBuffer reads.
     */
    public int flatten(FlatBufferBuilder builder) {
        builder.startObject(1);
        builder.addString(0, this.id);
        return builder.endObject();
    }

    public void readFromBuffer(ByteBuffer buffer, int position) {
        // This yields null when slot 0 was not written, as happens when flatten had a null id.
        this.id = FlatBuffer.getString(buffer, position, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
