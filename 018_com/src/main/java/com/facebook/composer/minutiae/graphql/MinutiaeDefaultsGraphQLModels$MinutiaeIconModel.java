/*
 * Holds an icon's id, large image and terms, built from a builder, a Parcel, JSON through the
 * annotated serializers, or a GraphQLTaggableActivityIcon. The nested image and terms models go
 * through their own converters and copyOf methods, and they are parcelled as Parcelables in the
 * same order as the fields are declared. copyOf returns an existing instance unchanged and
 * rebuilds any other implementation through the builder. accept walks the two child models only
 * when the visitor's visitModel returns true.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTaggableActivityIcon;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeIconModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeIconModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeIconModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms, Cloneable {
    /**
     * Android finds this factory by the name CREATOR when it reads instances back from a Parcel.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> CREATOR = new MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$1();
    public int cachedHashCode = 0;
    /**
     * The one stored id is returned by getId, getIconId and getIconText.
     */
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("icon_image_large")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge;
    @JsonProperty("all_terms")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel allTerms;

    /**
     * There is no separate small image field, so the interface's image is always the large one.
     */
    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getIconImage() {
        return getIconImageLargeModel();
    }

    @Override
    public MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms getAllTerms() {
        return getAllTermsModel();
    }

    /**
     * Delegates to a fresh builder, so each field starts with the builder's initial value.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeIconModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder());
    }

    @Deprecated
    @Nullable
    public static MinutiaeDefaultsGraphQLModels$MinutiaeIconModel fromGraphQL(@Nullable GraphQLTaggableActivityIcon model) {
        return model == null ? null : new MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder().setId(model.getId()).setIconImageLarge(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(model.getIconImageLarge())).setAllTerms(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel.fromConnection(model.getAllTerms())).build();
    }

    @Override
    @Nullable
    public String getIconText() {
        // The icon text is the id field, the same value getIconId returns.
        return this.id;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getIconImageLargeModel() {
        return this.iconImageLarge;
    }

    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel getAllTermsModel() {
        return this.allTerms;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id string, then image, then terms. Changing
     * one side without the other misaligns every later field. The nested class loaders let
     * readParcelable find those types' CREATORs.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaeIconModel(Parcel in) {
        this.id = in.readString();
        this.iconImageLarge = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) in.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.allTerms = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel.class.getClassLoader());
    }

    /**
     * Zero means the parcelled data flags no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.iconImageLarge, flags);
        dest.writeParcelable(this.allTerms, flags);
    }

    /**
     * A null input returns null. An instance of this class is returned as the same object, not a
     * copy. Any other implementation is rebuilt: the id comes from getIconId, the image goes
     * through copyOf and the terms through fromAllTerms.
     */
    public static MinutiaeDefaultsGraphQLModels$MinutiaeIconModel copyOf(MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon model) {
        if (model == null) {
            return null;
        }
        if (model instanceof MinutiaeDefaultsGraphQLModels$MinutiaeIconModel) {
            return (MinutiaeDefaultsGraphQLModels$MinutiaeIconModel) model;
        }
        MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder builder = new MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder();
        builder.id = model.getIconId();
        builder.iconImageLarge = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.copyOf(model.getIconImage());
        builder.allTerms = MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel.fromAllTerms(model.getAllTerms());
        return builder.build();
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the builder's values as they are, with no defaults substituted for nulls.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaeIconModel(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder builder) {
        this.id = builder.id;
        this.iconImageLarge = builder.iconImageLarge;
        this.allTerms = builder.allTerms;
    }

    @Nullable
    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getIconId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return MinutiaeDefaultsGraphQLModels_MinutiaeIconModelDeserializer.fields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TaggableActivityIcon;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.iconImageLarge != null) {
                this.iconImageLarge.accept(visitor);
            }
            if (this.allTerms != null) {
                this.allTerms.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the throwable leaves here. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
