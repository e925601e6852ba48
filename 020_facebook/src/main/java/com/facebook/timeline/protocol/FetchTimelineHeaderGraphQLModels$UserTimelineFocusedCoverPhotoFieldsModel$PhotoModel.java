/*
 * Models the photo inside a focused cover photo as an id string and a low-resolution image model.
 * It also offers that image as the generic image of the low-res cover photo interface. Both fields
 * move through an Android Parcel and a flat buffer with id first and image second, on both the
 * write and the read paths, and each reader depends on that order. accept passes the image model
 * to a visitor, and clone shares both fields with the copy.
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
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQLInterfaces$ConvertibleLowResCoverPhotoPhotoResolution;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModel_PhotoModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModel_PhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$UserTimelineFocusedCoverPhotoFields$Photo, CoverPhotoGraphQLInterfaces$ConvertibleLowResCoverPhotoPhotoResolution, Cloneable {
    /**
     * Android calls createFromParcel to rebuild a model through the private Parcel constructor;
     * newArray gives a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel>() {
        public final FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel[] newArray(int i) {
            return new FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel[i];
        }
    };
    public int position = 0;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("image_lowres")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLowres;

    /**
     * The no-arg constructor copies id and imageLowres from a fresh builder through the private
     * builder constructor.
     */
    public FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel() {
        this(new FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is id then imageLowres, and the Parcel constructor reads in this same
        // order, so reordering either side alone would misread the parcel.
        parcel.writeString(this.id);
        parcel.writeParcelable(this.imageLowres, i);
    }

    private FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel(Parcel parcel) {
        this.id = parcel.readString();
        this.imageLowres = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    }

    private FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel$Builder builder) {
        this.id = builder.id;
        this.imageLowres = builder.imageLowres;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage() {
        return getImageLowres();
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageLowres() {
        return this.imageLowres;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModel_PhotoModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Photo;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Only imageLowres is visited as a child, since id is a plain string; afterVisitModel runs
        // even when visitModel returns false.
        if (graphQLModelVisitor.visitModel(this) && this.imageLowres != null) {
            this.imageLowres.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The image is flattened before startObject because no other object can be built while the
        // table is open; the table then holds two slots, with id as a string in slot 0 and the
        // image reference in slot 1.
        int imageLowresOffset = flatBufferBuilder.createFlattenable(this.imageLowres);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addString(0, this.id);
        flatBufferBuilder.addReference(1, imageLowresOffset);
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        // Slot 0 for id and slot 1 for imageLowres must match the slots in writeToFlatBuffer.
        this.id = FlatBuffer.getString(byteBuffer, i, 0);
        this.imageLowres = FlatBuffer.getModel(byteBuffer, i, 1, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
    }

    // Rethrows the given throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
