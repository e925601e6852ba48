/*
 * Holds only a photo's low-res image model and exposes it as both getImageLowres and getImage for
 * its interface. It can be built from a Builder, an Android Parcel, JSON through the annotated
 * serializer pair, or slot 0 of a FlatBuffer table. The Parcel write and read each handle this one
 * field, and flatten and initFromFlatBuffer agree on slot 0, so each pair must change together.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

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

@JsonDeserialize(using = CoverPhotoGraphQLModels_ConvertibleLowResCoverPhotoPhotoResolutionModelDeserializer.class)
@JsonSerialize(using = CoverPhotoGraphQLModels_ConvertibleLowResCoverPhotoPhotoResolutionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel implements Flattenable,
        CoverPhotoGraphQLInterfaces$ConvertibleLowResCoverPhotoPhotoResolution, Cloneable {
    /**
     * This creator is the entry point Android's Parcel uses to rebuild instances through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel> CREATOR = new CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel$1();
    /**
     * Set to 0 in both constructors and never read inside this class.
     */
    public int flags;
    /**
     * Uses JSON key image_lowres and may be null; getImage and getImageLowres both return it.
     */
    @JsonProperty("image_lowres")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLowres;

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage() {
        return getImageLowres();
    }

    /**
     * Its initial field value comes from a new Builder.
     */
    public CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel() {
        this(new CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel$Builder());
    }

    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageLowres() {
        return this.imageLowres;
    }

    /**
     * Reads back the one image model that writeToParcel wrote; a null written there comes back as
     * null.
     */
    CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel(Parcel parcel) {
        this.flags = 0;
        this.imageLowres = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.imageLowres, i);
    }

    /**
     * Produces a shallow copy that shares the image model instance with the original. Any
     * throwable is passed on unchecked.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel(CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel$Builder builder) {
        this.flags = 0;
        this.imageLowres = builder.imageLowres;
    }

    /**
     * Hands back the deserializer's static field map, which is the same Map for every instance.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return CoverPhotoGraphQLModels_ConvertibleLowResCoverPhotoPhotoResolutionModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Photo;
    }

    /**
     * Descends into the image only if visitModel returns true and the image exists.
     * afterVisitModel is called on every path, so enter and exit calls stay balanced.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.imageLowres != null) {
            this.imageLowres.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * The child offset must exist before this one-field object is started; it is then referenced
     * at slot 0.
     */
    public int flatten(FlatBufferBuilder builder) {
        int imageLowresOffset = builder.createFlattenable(this.imageLowres);
        builder.startObject(1);
        builder.addReference(0, imageLowresOffset);
        return builder.endObject();
    }

    /**
     * Restores the low-res field from slot 0 of the table found at position i, the slot flatten
     * writes.
     */
    public void initFromFlatBuffer(ByteBuffer buffer, int i) {
        this.imageLowres = FlatBuffer.getModel(buffer, i, 0, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
