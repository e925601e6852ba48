/*
 * Holds the image of a photo in the timeline header and moves it between three forms. Jackson JSON
 * goes through the generated serializer and deserializer named in the annotations. Android Parcels
 * go through CREATOR and writeToParcel, and flat buffers go through packIntoBuffer and
 * readFromFlatBuffer. Each path writes or reads the single image field, so the write side and the
 * read side must agree on order and slot. Visitors reach the image through accept, and clone gives
 * a shallow copy.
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
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderRecentPhotoFieldsModel_PhotoModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderRecentPhotoFieldsModel_PhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields$Photo, Cloneable
{
    /**
     * Android looks up this static creator to rebuild instances from a Parcel; it hands the Parcel
     * to the private constructor, which reads the image back.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel> CREATOR;
    public int cacheId = 0;
    @JsonProperty("image")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
    
    static {
        CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel>() {
            @Override
            public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel createFromParcel(final Parcel parcel) {
                return new FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel(parcel);
            }

            @Override
            public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel[] newArray(final int size) {
                return new FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel[size];
            }
        };
    }
    
    /**
     * The public no-argument constructor builds from a fresh Builder, so the model holds whatever
     * image that Builder starts with.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel$Builder());
    }
    
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel(final FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel$Builder builder) {
        this.image = builder.image;
    }
    
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel(final Parcel parcel) {
        // Reads the image with the image model class's loader, mirroring the single
        // writeParcelable in writeToParcel; an image written as null comes back null.
        this.image = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel)parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    }
    
    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage() {
        // Exposes the image through the interface type; the result can be null, just as from
        // getImageModel.
        return getImageModel();
    }
    
    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageModel() {
        return this.image;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeParcelable(this.image, n);
    }
    
    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares the same image model instance
            // rather than a copy of it.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the static field map of the generated deserializer, shared by every instance.
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderRecentPhotoFieldsModel_PhotoModelDeserializer.jsonFields;
    }
    
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Photo;
    }
    
    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        // The image is visited only when visitModel returns true and the image exists, but
        // afterVisitModel runs in every case, so a visitor always gets the matching after call.
        if (graphQLModelVisitor.visitModel(this) && this.image != null) {
            this.image.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
    
    public int packIntoBuffer(final FlatBufferBuilder flatBufferBuilder) {
        // The image is flattened before startObject so its offset exists before the parent object
        // opens; a reference to it then goes into slot 0 of a one-slot object.
        final int imageOffset = flatBufferBuilder.createFlattenable(this.image);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, imageOffset);
        return flatBufferBuilder.endObject();
    }
    
    public void readFromFlatBuffer(final ByteBuffer byteBuffer, final int n) {
        // Reads slot 0, the same slot packIntoBuffer writes the image reference into.
        this.image = FlatBuffer.getModel(byteBuffer, n, 0, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
