/*
 * Holds a single nullable URI for the large icon image of a taggable activity. That value travels
 * in several ways: as JSON through the annotated serializer pair, through an Android Parcel via
 * CREATOR, to and from GraphQLImage through the deprecated toImage and fromImage, and from any
 * IconImageLarge implementation through fromIconImageLarge. Every construction path sets uri once,
 * from a Builder or a Parcel. Its behaviour matches the glyph model field for field. It reports
 * Image as its object type and gives a visitor no nested models to enter.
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

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModel_IconImageLargeModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModel_IconImageLargeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields$IconImageLarge, Cloneable {
    /**
     * Android finds this static field to rebuild instances from a Parcel. The Parcel carries only
     * the uri string.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel>() {
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel createFromParcel(Parcel parcel) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel(parcel);
        }

        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel[size];
        }
    };
    public int cacheVersion = 0;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Delegates to the Builder constructor with an untouched Builder, so uri takes that Builder's
     * starting value.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel$Builder());
    }

    @Deprecated
    public GraphQLImage toImage() {
        // The built GraphQLImage receives only this uri. Its other properties stay at the
        // GraphQLImage$Builder defaults.
        GraphQLImage$Builder im = new GraphQLImage$Builder();
        im.setUriString(this.uri);
        return im.build();
    }

    @Deprecated
    @Nullable
    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel fromImage(@Nullable GraphQLImage image) {
        // A null image gives null rather than a model with a null uri.
        if (image == null) {
            return null;
        }
        MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel$Builder b = new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel$Builder();
        // setUri returns the builder, so the chain ends in build.
        return b.setUri(image.getUriString()).build();
    }

    @Override
    @Nullable
    public String getUri() {
        return this.uri;
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel(Parcel parcel) {
        // Reads the single string written by writeToParcel. A written null comes back as null.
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

    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel fromIconImageLarge(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields$IconImageLarge iconImageLarge) {
        // A null interface value gives null.
        if (iconImageLarge == null) {
            return null;
        }
        // An existing IconImageLargeModel is handed back as the very same instance. Other
        // implementations are rebuilt from getUri through a new Builder.
        if (iconImageLarge instanceof MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel) {
            return (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel) iconImageLarge;
        }
        MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel$Builder b = new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel$Builder();
        // Sets the builder's uri field directly rather than through setUri.
        b.uri = iconImageLarge.getUri();
        return b.build();
    }

    @Override
    public Object clone() {
        try {
            // super.clone makes a shallow copy, and the copy shares the uri String. Any throwable
            // is rethrown unchecked through sneakyThrow.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Package-private, unlike the private Parcel and no-argument constructors, so code in this
     * package can build from a Builder.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, which every instance shares.
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModel_IconImageLargeModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Not marked @Override. It always reports Image, the same as the glyph model.
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // No nested models exist, so the visitor only gets visitModel followed by afterVisitModel.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
