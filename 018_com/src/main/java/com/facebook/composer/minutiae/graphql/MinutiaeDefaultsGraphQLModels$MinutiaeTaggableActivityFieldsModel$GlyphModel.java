/*
 * Wraps a single nullable URI string for a glyph image and converts it between forms: JSON through
 * the generated serializer pair, an Android Parcel through CREATOR, the shared GraphQLImage type
 * through the deprecated toImage and fromImage, and any Glyph interface implementation through
 * fromGlyph. Each path ends in the Builder constructor or the Parcel constructor, and after that
 * the uri field is final. The model reports Image as its object type and has no children for a
 * visitor to descend into.
 */
package com.facebook.composer.minutiae.graphql;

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

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModel_GlyphModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModel_GlyphModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields$Glyph, Cloneable {
    /**
     * Android finds this static field to rebuild a GlyphModel from a Parcel. The Parcel holds only
     * the uri string.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel>() {
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel createFromParcel(Parcel parcel) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel(parcel);
        }

        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel[size];
        }
    };
    public int cacheVersion = 0;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Builds from a fresh Builder, so uri takes that Builder's starting value.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel$Builder());
    }

    @Deprecated
    public GraphQLImage toImage() {
        // Only the URI is carried over. Every other property of the resulting GraphQLImage stays
        // at the GraphQLImage$Builder default.
        GraphQLImage$Builder im = new GraphQLImage$Builder();
        im.setUriString(this.uri);
        return im.build();
    }

    @Deprecated
    @Nullable
    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel fromImage(@Nullable GraphQLImage image) {
        // A null image gives null, not a model with a null uri.
        if (image == null) {
            return null;
        }
        MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel$Builder b = new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel$Builder();
        // setUri returns the builder, which lets the call chain straight into build.
        return b.setUri(image.getUriString()).build();
    }

    @Override
    @Nullable
    public String getUri() {
        return this.uri;
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel(Parcel parcel) {
        // Reads the one string that writeToParcel writes. Null round-trips as null.
        this.uri = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uri);
    }

    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel fromGlyph(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields$Glyph glyph) {
        // Null in, null out.
        if (glyph == null) {
            return null;
        }
        // An existing GlyphModel is returned as the same instance, not a copy. Only other
        // implementations of the interface are rebuilt from their getUri value.
        if (glyph instanceof MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel) {
            return (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel) glyph;
        }
        MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel$Builder b = new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel$Builder();
        // Assigns the builder's uri field directly instead of calling setUri.
        b.uri = glyph.getUri();
        return b.build();
    }

    @Override
    public Object clone() {
        try {
            // super.clone makes a shallow copy that shares the uri String. Any throwable is
            // rethrown unchecked through sneakyThrow.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * This constructor is package-private, while the Parcel and no-argument constructors are
     * private, so code in this package can build a model from a Builder.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance shares one map.
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModel_GlyphModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // This getter is not marked @Override, unlike getModelObjectType in the activity models.
        // It always reports Image.
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // There are no child models, so only the two callbacks run, in this order.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
