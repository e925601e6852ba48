/*
 * Holds an immutable x and y pair of doubles under the size interface, and its code matches the
 * center model line for line: it converts to and from GraphQLVect2, writes to and reads from a
 * Parcel in x then y order, and serializes to JSON through the annotated classes. Both getters
 * only return the final fields, so a built instance never changes.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLVect2;
import com.facebook.graphql.model.GraphQLVect2$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxSizeModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxSizeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel implements PhotosMetadataGraphQLInterfaces$FaceBoxInfo$FaceboxSize, Cloneable {
    /**
     * Android uses this creator to unparcel instances through the private Parcel constructor;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel>() {
        private PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel create(Parcel source) {
            return new PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel(source);
        }

        @Override
        public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel createFromParcel(Parcel source) {
            return create(source);
        }

        private PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel[] createArray(int size) {
            return new PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel[size];
        }

        @Override
        public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel[] newArray(int size) {
            return createArray(size);
        }
    };
    public int flags = 0;
    @JsonProperty("x")
    final double x;
    @JsonProperty("y")
    final double y;

    /**
     * Builds from an empty builder, so each field takes the builder's starting value.
     */
    private PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel() {
        this(new PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel$Builder());
    }

    @Deprecated
    public GraphQLVect2 toGraphQLVect2() {
        GraphQLVect2$Builder builder = new GraphQLVect2$Builder();
        builder.setX(this.x);
        builder.setY(this.y);
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel fromGraphQLVect2(@Nullable GraphQLVect2 vect2) {
        // A missing vector maps to null, not to a zero-sized model.
        if (vect2 == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel$Builder().setX(vect2.getX()).setY(vect2.getY()).build();
    }

    @Override
    public double getX() {
        return this.x;
    }

    @Override
    public double getY() {
        return this.y;
    }

    /**
     * Reads x then y in the same order writeToParcel writes them; reordering only one of the two
     * methods would swap the two values.
     */
    private PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel(Parcel source) {
        this.x = source.readDouble();
        this.y = source.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.x);
        dest.writeDouble(this.y);
    }

    /**
     * Copies the builder's two values; fromGraphQLVect2 reaches this constructor through the
     * builder.
     */
    PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel$Builder builder) {
        this.x = builder.x;
        this.y = builder.y;
    }

    @Override
    @SneakyThrows
    public Object clone() {
        // Shallow copy; it is enough here because both fields are primitives.
        return super.clone();
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Shares the deserializer's static field map across all instances.
        return PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxSizeModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports Vect2, matching the type it converts to.
        return GraphQLObjectType.ObjectType.Vect2;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // No children exist, so the visit is always followed straight away by afterVisitModel.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }
}
