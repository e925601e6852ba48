/*
 * Holds an id and three nullable nested models: center, size and tag suggestions. The interface
 * getters return those same nested objects. Conversion to and from GraphQLFaceBox hands each
 * nested field to that model's own converter, and null nested fields are skipped on the way out.
 * The Parcel constructor reads id, center, size and suggestions in exactly the order writeToParcel
 * writes them. accept walks the three children in that same order, but only when visitModel
 * returns true.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLFaceBox;
import com.facebook.graphql.model.GraphQLFaceBox$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_FaceBoxInfoModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_FaceBoxInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$FaceBoxInfoModel implements PhotosMetadataGraphQLInterfaces$FaceBoxInfo, Cloneable {
    /**
     * Android rebuilds instances through createFromParcel, which uses the private Parcel
     * constructor and so reads fields in writeToParcel's order.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxInfoModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxInfoModel>() {
        private PhotosMetadataGraphQLModels$FaceBoxInfoModel create(Parcel source) {
            return new PhotosMetadataGraphQLModels$FaceBoxInfoModel(source);
        }

        @Override
        public PhotosMetadataGraphQLModels$FaceBoxInfoModel createFromParcel(Parcel source) {
            return create(source);
        }

        private PhotosMetadataGraphQLModels$FaceBoxInfoModel[] createArray(int size) {
            return new PhotosMetadataGraphQLModels$FaceBoxInfoModel[size];
        }

        @Override
        public PhotosMetadataGraphQLModels$FaceBoxInfoModel[] newArray(int size) {
            return createArray(size);
        }
    };
    public int flags = 0;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("facebox_center")
    @Nullable
    final PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel faceboxCenter;
    @JsonProperty("facebox_size")
    @Nullable
    final PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel faceboxSize;
    @JsonProperty("tag_suggestions")
    @Nullable
    final PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel tagSuggestions;

    /**
     * Builds from an empty builder, so the id and all three nested models start as that builder's
     * starting values.
     */
    private PhotosMetadataGraphQLModels$FaceBoxInfoModel() {
        this(new PhotosMetadataGraphQLModels$FaceBoxInfoModel$Builder());
    }

    /**
     * The interface getters return the concrete nested model objects themselves, so the interface
     * and Model getters give the identical instance, which may be null.
     */
    @Override
    public PhotosMetadataGraphQLInterfaces$FaceBoxInfo$FaceboxCenter getFaceboxCenter() {
        return getFaceboxCenterModel();
    }

    @Override
    public PhotosMetadataGraphQLInterfaces$FaceBoxInfo$FaceboxSize getFaceboxSize() {
        return getFaceboxSizeModel();
    }

    @Override
    public PhotosMetadataGraphQLInterfaces$FaceBoxSuggestionsQuery getTagSuggestions() {
        return getTagSuggestionsModel();
    }

    @Deprecated
    public GraphQLFaceBox toGraphQLFaceBox() {
        GraphQLFaceBox$Builder builder = new GraphQLFaceBox$Builder();
        builder.setId(this.id);
        if (this.faceboxCenter != null) {
            builder.setFaceboxCenter(this.faceboxCenter.toGraphQLVect2());
        }
        if (this.faceboxSize != null) {
            builder.setFaceboxSize(this.faceboxSize.toGraphQLVect2());
        }
        if (this.tagSuggestions != null) {
            builder.setTagSuggestions(this.tagSuggestions.toGraphQLConnection());
        }
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$FaceBoxInfoModel fromGraphQLFaceBox(@Nullable GraphQLFaceBox faceBox) {
        // A null face box gives a null model.
        if (faceBox == null) {
            return null;
        }
        // Each nested value is passed to its converter even when null; the two fromGraphQLVect2
        // calls return null for null input, so a face box with no size becomes a model whose
        // faceboxSize is null.
        return new PhotosMetadataGraphQLModels$FaceBoxInfoModel$Builder().setId(faceBox.getId()).setFaceboxCenter(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel.fromGraphQLVect2(faceBox.getFaceboxCenter())).setFaceboxSize(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel.fromGraphQLVect2(faceBox.getFaceboxSize())).setTagSuggestions(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.fromGraphQLConnection(faceBox.getTagSuggestions())).build();
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel getFaceboxCenterModel() {
        return this.faceboxCenter;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel getFaceboxSizeModel() {
        return this.faceboxSize;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel getTagSuggestionsModel() {
        return this.tagSuggestions;
    }

    /**
     * Reads in the order id, center, size, suggestions to match writeToParcel. Each readParcelable
     * is given the nested class's loader so it can find that class's CREATOR, and a null written
     * by writeParcelable reads back as null.
     */
    private PhotosMetadataGraphQLModels$FaceBoxInfoModel(Parcel source) {
        this.id = source.readString();
        this.faceboxCenter = (PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel) source.readParcelable(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel.class.getClassLoader());
        this.faceboxSize = (PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel) source.readParcelable(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel.class.getClassLoader());
        this.tagSuggestions = (PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel) source.readParcelable(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format, so changing it requires the same change in the Parcel
        // constructor.
        dest.writeString(this.id);
        dest.writeParcelable(this.faceboxCenter, flags);
        dest.writeParcelable(this.faceboxSize, flags);
        dest.writeParcelable(this.tagSuggestions, flags);
    }

    /**
     * Used by both fromGraphQLFaceBox and the no-argument constructor; it copies references, so
     * the nested models are shared with the builder.
     */
    PhotosMetadataGraphQLModels$FaceBoxInfoModel(PhotosMetadataGraphQLModels$FaceBoxInfoModel$Builder builder) {
        this.id = builder.id;
        this.faceboxCenter = builder.faceboxCenter;
        this.faceboxSize = builder.faceboxSize;
        this.tagSuggestions = builder.tagSuggestions;
    }

    @Override
    @SneakyThrows
    public Object clone() {
        // Shallow copy: the clone and the original point to the same nested center, size and
        // suggestion objects.
        return super.clone();
    }

    @Nullable
    public String getFaceBoxId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_FaceBoxInfoModelDeserializer.jsonFieldMap;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.FaceBox;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, and nulls are skipped.
        // afterVisitModel runs either way, so a visitor that declines the subtree still gets the
        // closing call for this model.
        if (visitor.visitModel(this)) {
            if (this.faceboxCenter != null) {
                this.faceboxCenter.accept(visitor);
            }
            if (this.faceboxSize != null) {
                this.faceboxSize.accept(visitor);
            }
            if (this.tagSuggestions != null) {
                this.tagSuggestions.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }
}
