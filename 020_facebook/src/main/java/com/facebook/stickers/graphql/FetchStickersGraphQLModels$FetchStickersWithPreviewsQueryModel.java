/*
 * Holds one sticker record: its pack, thread image, animated image, preview image and id, plus the
 * GraphQL type read from the "__type__" key. An instance is built from a Builder, from JSON
 * through the generated Jackson classes named in the annotations, or from an Android Parcel. The
 * Parcel constructor must read fields in the same order that writeToParcel writes them: type,
 * pack, thread image, animated image, preview image, then id. The accept method passes a visitor
 * down into each nested model that is not null, and calls afterVisitModel last in every case.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStickersWithPreviewsQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStickersWithPreviewsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel implements FetchStickersGraphQLInterfaces$FetchStickersWithPreviewsQuery, FetchStickersGraphQLInterfaces$PreviewFields, FetchStickersGraphQLInterfaces$StickerFields, Cloneable {
    /**
     * Android finds this static field by the name CREATOR when rebuilding from a Parcel.
     * createFromParcel hands the work to the private Parcel constructor, and newArray returns an
     * array of i nulls.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel>() {
        public FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel(parcel);
        }

        public FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel[] newArray(int i) {
            return new FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel[i];
        }
    };
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("animated_image")
    @Nullable
    final FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel animatedImage;
    /**
     * Every constructor sets this to 0. Unlike the data fields it is public and not final, and
     * clone copies whatever value it holds at that moment.
     */
    public int cachedHash;
    /**
     * Filled from the JSON "__type__" key. getObjectType does not read it and returns a fixed
     * constant instead.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("pack")
    @Nullable
    final FetchStickersGraphQLModels$StickerFieldsModel$PackModel pack;
    @JsonProperty("preview_image")
    @Nullable
    final FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel previewImage;
    @JsonProperty("thread_image")
    @Nullable
    final FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel threadImage;

    /**
     * Hands the work to an empty Builder, so every field takes the Builder's default value.
     */
    private FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel() {
        this(new FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel(Parcel parcel) {
        this.cachedHash = 0;
        // Each readParcelable uses the class loader of its field's type so the nested Parcelable
        // class can be found. A null written by writeParcelable reads back as null, so fields that
        // were null stay null.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.pack = (FetchStickersGraphQLModels$StickerFieldsModel$PackModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$PackModel.class.getClassLoader());
        this.threadImage = (FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel.class.getClassLoader());
        this.animatedImage = (FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel.class.getClassLoader());
        this.previewImage = (FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel) parcel.readParcelable(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel.class.getClassLoader());
        this.id = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is a contract with the Parcel constructor, and changing one without the
        // other shifts every field after it. writeParcelable marks a null field so that it reads
        // back as null.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.pack, i);
        parcel.writeParcelable(this.threadImage, i);
        parcel.writeParcelable(this.animatedImage, i);
        parcel.writeParcelable(this.previewImage, i);
        parcel.writeString(this.id);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy: the clone shares the same nested models and id
            // string. The class implements Cloneable, so the catch only rethrows anything raised,
            // without wrapping it.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Copies the Builder's references as they are, with no null checks, so any field may be null
     * afterwards.
     */
    private FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel$Builder builder) {
        this.cachedHash = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.pack = builder.pack;
        this.threadImage = builder.threadImage;
        this.animatedImage = builder.animatedImage;
        this.previewImage = builder.previewImage;
        this.id = builder.id;
    }

    @Nullable
    public FetchStickersGraphQLModels$StickerFieldsModel$PackModel getPack() {
        return this.pack;
    }

    @Nullable
    public FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel getThreadImage() {
        return this.threadImage;
    }

    @Nullable
    public FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel getAnimatedImage() {
        return this.animatedImage;
    }

    @Nullable
    public FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel getPreviewImage() {
        return this.previewImage;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns a static map held by the deserializer, so every instance shares the same map.
        return FetchStickersGraphQLModels_FetchStickersWithPreviewsQueryModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always returns Node, whatever value graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited in this order: pack, thread image, animated image, preview image.
        // The id and type fields are not models and are never visited. If visitModel returns
        // false, no children are visited, but afterVisitModel below still runs.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.pack != null) {
                this.pack.accept(graphQLModelVisitor);
            }
            if (this.threadImage != null) {
                this.threadImage.accept(graphQLModelVisitor);
            }
            if (this.animatedImage != null) {
                this.animatedImage.accept(graphQLModelVisitor);
            }
            if (this.previewImage != null) {
                this.previewImage.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
