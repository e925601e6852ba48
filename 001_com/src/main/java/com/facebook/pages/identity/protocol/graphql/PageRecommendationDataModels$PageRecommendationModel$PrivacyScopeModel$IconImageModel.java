/*
 * Holds a single nullable name for an icon image and moves it between three forms: JSON through
 * the generated serializer and deserializer named in the annotations, an Android Parcel through
 * writeToParcel and the Parcel constructor, and the GraphQLImage model through toGraphQLImage and
 * fromGraphQLImage. The name is final and is set only by a constructor, either from a builder or
 * from a parcel. accept reports the model to a visitor, and there are no child models to descend
 * into.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_IconImageModelDeserializer.class)
@JsonSerialize(using = PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_IconImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel implements PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$IconImage, Cloneable {
    /**
     * Android's Parcelable mechanism looks up this static field by the name CREATOR to rebuild
     * instances from a parcel.
     */
    public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel> CREATOR = new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel$1();
    @JsonProperty("name")
    @Nullable
    final String name;

    @Deprecated
    public GraphQLImage toGraphQLImage() {
        // Only the name is copied, so any other GraphQLImage field stays at the builder's default,
        // and a round trip through fromGraphQLImage keeps just the name.
        GraphQLImage$Builder builder = new GraphQLImage$Builder();
        builder.setName(this.name);
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel fromGraphQLImage(@Nullable GraphQLImage image) {
        // Null in gives null out, so callers that chain conversions, as the privacy scope model
        // does, pass an absent image through instead of building an empty model.
        if (image == null) {
            return null;
        }
        return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel$Builder().setName(image.getName()).build();
    }

    private PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel() {
        // Delegates to the builder constructor with a fresh builder, so the name is whatever a new
        // builder holds.
        this(new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel$Builder());
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel(Parcel parcel) {
        // Reads exactly one string, matching the single writeString in writeToParcel; Parcel's
        // string methods encode null, so a null name survives the round trip.
        this.name = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero means this parcel content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy; the clone refers to the same immutable name
            // string.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel$Builder builder) {
        this.name = builder.name;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, which every instance shares rather than building
        // one per object.
        return PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_IconImageModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // With no child models, visitModel's result does not matter here and afterVisitModel
        // always follows it.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
