/*
 * Holds one optional large icon image for a taggable activity suggestion node and moves it between
 * JSON, Android Parcels and the GraphQL visitor. Instances are built from a Builder, from a
 * Parcel, or through fromInterface, which turns any implementation of the icon interface into this
 * model. All state is a single final nullable image model, so an instance does not change after
 * construction and clones share the same image object. The Parcel constructor and writeToParcel
 * must read and write that one value in matching order.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModel_TaggableActivityIconModelDeserializer.class)
@JsonSerialize(using = MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModel_TaggableActivityIconModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel
        implements MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Node$TaggableActivityIcon,
        Cloneable {
    /**
     * Public static CREATOR is the field Android's Parcelable mechanism looks up to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel> CREATOR = new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel$1();
    public int modelVersion = 0;
    /**
     * Nullable; bound to the JSON key icon_image_large and shared, not copied, by clone.
     */
    @JsonProperty("icon_image_large")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge;

    /**
     * Interface view of the icon: returns the same nullable field as getIconImageLarge, so a
     * missing image comes back as null here too.
     */
    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageFields() {
        return getIconImageLarge();
    }

    /**
     * Delegates to the builder constructor with a fresh builder, so the field takes whatever value
     * a new builder holds.
     */
    private MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel() {
        this(new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel$Builder());
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getIconImageLarge() {
        return iconImageLarge;
    }

    /**
     * Reads the single image with readParcelable using the image model's class loader; it must
     * mirror writeToParcel, which writes only that value.
     */
    MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel(Parcel parcel) {
        iconImageLarge = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class
                .getClassLoader());
    }

    /**
     * Returns 0, reporting no special objects such as file descriptors in the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nullable image as a Parcelable, passing the flags on to the nested model.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(iconImageLarge, i);
    }

    // Returns the given icon as a model, copying it when it is another implementation.
    public static MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel fromInterface(MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Node$TaggableActivityIcon icon) {
        MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel model;
        // A null input gives a null result rather than an empty model.
        if (icon == null) {
            model = null;
        } else if (icon instanceof MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel) {
            model = (MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel) icon;
        } else {
            MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel$Builder builder = new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel$Builder();
            // Converts the nested image through its own copyOf, so a null image stays null.
            builder.iconImageLarge = ConvertibleGraphQLModels$ConvertibleImageFieldsModel.copyOf(icon.getImageFields());
            model = builder.build();
        }
        return model;
    }

    /**
     * Object.clone gives a shallow copy, so the clone and the original point to the same image
     * model; any Throwable from super.clone is passed on unchanged through rethrow, so the method
     * needs no throws clause.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel$Builder builder) {
        iconImageLarge = builder.iconImageLarge;
    }

    /**
     * Returns the field table kept on the generated deserializer, so every instance hands out the
     * same map.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModel_TaggableActivityIconModelDeserializer.FIELD_MAP;
    }

    /**
     * Reports the GraphQL type TaggableActivityIcon regardless of field values.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TaggableActivityIcon;
    }

    /**
     * The image is visited only when visitModel returns true and the image is non-null;
     * afterVisitModel runs in every case, so each visitModel call gets a matching after call.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && iconImageLarge != null) {
            iconImageLarge.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
