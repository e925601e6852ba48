/*
 * Holds an immutable pair of doubles, x and y, and moves them between three forms: a GraphQLVect2,
 * an Android Parcel, and JSON through the serializer and deserializer named in the annotations.
 * Every instance ends up in one of two constructors: the builder one or the Parcel one.
 * fromGraphQLVect2 and the no-argument constructor both go through a builder. The Parcel
 * constructor and writeToParcel must agree on field order, which is x then y. The model has no
 * nested models, so visiting it is a single visit and after-visit pair.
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

@JsonDeserialize(using = PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxCenterModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxCenterModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel implements PhotosMetadataGraphQLInterfaces$FaceBoxInfo$FaceboxCenter, Cloneable {
    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel, and it hands the Parcel
     * to the private Parcel constructor below; newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel>() {
        private PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel create(Parcel source) {
            return new PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel(source);
        }

        @Override
        public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel createFromParcel(Parcel source) {
            return create(source);
        }

        private PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel[] createArray(int size) {
            return new PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel[size];
        }

        @Override
        public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel[] newArray(int size) {
            return createArray(size);
        }
    };
    public int flags = 0;
    @JsonProperty("x")
    final double x;
    @JsonProperty("y")
    final double y;

    /**
     * Takes x and y from a freshly made builder, so both fields get whatever values that builder
     * starts with.
     */
    private PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel() {
        this(new PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel$Builder());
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
    public static PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel fromGraphQLVect2(@Nullable GraphQLVect2 vect2) {
        // A null vector gives a null model rather than one with zero coordinates, so callers must
        // null-check the result.
        if (vect2 == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel$Builder().setX(vect2.getX()).setY(vect2.getY()).build();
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
     * Reads x before y because writeToParcel writes them in that order; if only one side changed,
     * (0.25, 0.75) would come back as (0.75, 0.25).
     */
    private PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel(Parcel source) {
        this.x = source.readDouble();
        this.y = source.readDouble();
    }

    /**
     * Returns 0 because the parcel holds only two doubles and no file descriptors.
     */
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
     * The package-private builder path; build on the builder presumably ends here, since
     * fromGraphQLVect2 relies on it to produce the model.
     */
    PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel$Builder builder) {
        this.x = builder.x;
        this.y = builder.y;
    }

    @Override
    @SneakyThrows
    public Object clone() {
        // Object.clone makes a shallow field copy, and Cloneable is implemented, so the checked
        // exception that SneakyThrows lets through without a throws clause is not raised here.
        return super.clone();
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the deserializer, not a copy of its
        // own.
        return PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxCenterModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports Vect2, the same type that toGraphQLVect2 produces.
        return GraphQLObjectType.ObjectType.Vect2;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // There are no child models to visit, so the boolean from visitModel is not checked and
        // afterVisitModel always follows.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }
}
