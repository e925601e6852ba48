/*
 * Holds a sticker's preview image as an immutable model that can be built from a Builder, read
 * from JSON through the named deserializer, written to and read back from an Android Parcel, and
 * walked by a GraphQL visitor. The single field is set once in a constructor and then only read.
 * accept passes the visitor down into the preview image. writeToParcel and the Parcel constructor
 * must stay in step.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchStickersGraphQLModels_PreviewFieldsModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_PreviewFieldsModelSerializer.class)
public final class FetchStickersGraphQLModels$PreviewFieldsModel implements FetchStickersGraphQLInterfaces$PreviewFields, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$PreviewFieldsModel> CREATOR = new FetchStickersGraphQLModels$PreviewFieldsModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("preview_image")
    final FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel previewImage;

    /**
     * With no builder given, the field takes whatever a fresh Builder holds for the preview image,
     * which may be null.
     */
    private FetchStickersGraphQLModels$PreviewFieldsModel() {
        this(new FetchStickersGraphQLModels$PreviewFieldsModel$Builder());
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the deserializer, so callers share
        // one object.
        return FetchStickersGraphQLModels_PreviewFieldsModelDeserializer.fieldsByJsonName;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The child is visited only when visitModel returns true and the image is present.
        // afterVisitModel runs in every case, so the visitor sees a closing call even when descent
        // is skipped.
        if (graphQLModelVisitor.visitModel(this) && this.previewImage != null) {
            this.previewImage.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    private FetchStickersGraphQLModels$PreviewFieldsModel(FetchStickersGraphQLModels$PreviewFieldsModel$Builder builder) {
        this.previewImage = builder.previewImage;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes one nullable parcelable. The Parcel constructor reads exactly this one value
        // back, so a new field must be added to both in the same position.
        parcel.writeParcelable(this.previewImage, i);
    }

    FetchStickersGraphQLModels$PreviewFieldsModel(Parcel parcel) {
        // The image model's class loader lets the Parcel locate that class while reading. A null
        // written by writeParcelable comes back as null.
        this.previewImage = (FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel) parcel.readParcelable(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel.class.getClassLoader());
    }

    @Override
    @SneakyThrows
    public final Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same preview image object.
        // SneakyThrows lets CloneNotSupportedException pass without a throws clause, and
        // implementing Cloneable keeps it from arising here.
        return super.clone();
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports the Sticker type, the same constant the search-with-previews node model returns.
        return GraphQLObjectType.ObjectType.Sticker;
    }
}
