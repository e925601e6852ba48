/*
 * Holds one taggable activity for the icon picker as an immutable value: an optional all_icons
 * child plus four nullable strings (id, legacy_api_id, present_participle, prompt). Instances come
 * from a Builder, from JSON through the annotated deserializer and serializer, or from a Parcel
 * through CREATOR, and they leave through writeToParcel or the serializer. The parcel constructor
 * must read the fields in exactly the order writeToParcel writes them. A GraphQLModelVisitor walks
 * the model first and then, if it asks to, the all_icons child, and afterVisitModel closes every
 * visit.
 */
package com.facebook.composer.minutiae.graphql;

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

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityForIconPickerModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityForIconPickerModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityBasicFields, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityForIconPicker, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIcons, Cloneable {
    /**
     * Android rebuilds instances through this creator: createFromParcel hands the parcel to the
     * private parcel constructor, and newArray sizes the arrays used for typed parcel reads.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel>() {
        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel createFromParcel(Parcel source) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel(source);
        }

        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel[size];
        }
    };
    public int modelState;
    /**
     * Nested icon data, null when the response left it out; it is the only field that accept walks
     * into.
     */
    @JsonProperty("all_icons")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel allIcons;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("legacy_api_id")
    @Nullable
    final String legacyApiId;
    @JsonProperty("present_participle")
    @Nullable
    final String presentParticiple;
    @JsonProperty("prompt")
    @Nullable
    final String prompt;

    /**
     * Builds from a fresh Builder, so each field takes whatever value a new Builder holds.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel$Builder());
    }

    @Nullable
    public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel getAllIcons() {
        return this.allIcons;
    }

    /**
     * The title is read from the id field, so getTitle, getId and getFirstString all return the
     * same string.
     */
    @Override
    @Nullable
    public final String getTitle() {
        return this.id;
    }

    @Override
    @Nullable
    public final String getLegacyApiId() {
        return this.legacyApiId;
    }

    @Override
    @Nullable
    public final String getPresentParticiple() {
        return this.presentParticiple;
    }

    @Override
    @Nullable
    public final String getPrompt() {
        return this.prompt;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    // The basic fields' four strings, in the order the query names them: id, legacy_api_id,
    // present_participle, prompt.
    @Override
    @Nullable
    public final String getFirstString() {
        return this.id;
    }

    @Override
    @Nullable
    public final String getSecondString() {
        return this.legacyApiId;
    }

    @Override
    @Nullable
    public final String getThirdString() {
        return this.presentParticiple;
    }

    @Override
    @Nullable
    public final String getFourthString() {
        return this.prompt;
    }

    /**
     * Reads each value from the builder once; allIcons is shared by reference, not copied.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel$Builder builder) {
        this.allIcons = builder.allIcons;
        this.id = builder.id;
        this.legacyApiId = builder.legacyApiId;
        this.presentParticiple = builder.presentParticiple;
        this.prompt = builder.prompt;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format: the parcelable allIcons first, then id, legacyApiId,
     * presentParticiple and prompt. The parcel constructor reads in the same sequence, so
     * reordering either side would shift every string into the wrong field.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.allIcons, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.legacyApiId);
        parcel.writeString(this.presentParticiple);
        parcel.writeString(this.prompt);
    }

    /**
     * Shallow copy through Object.clone, so the copy shares the same allIcons instance. The class
     * implements Cloneable, so CloneNotSupportedException is not expected; sneakyThrow passes any
     * throwable on unchecked.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the field map held statically by the deserializer class, so every instance shares
     * one map.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityForIconPickerModelDeserializer.jsonFields;
    }

    @Override
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TaggableActivity;
    }

    /**
     * The boolean from visitModel decides whether to descend into allIcons. afterVisitModel runs
     * either way, so a visitor that returns false still gets the closing call.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.allIcons != null) {
            this.allIcons.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * readParcelable uses the AllIconsModel class loader so the nested class can be found. The
     * cast requires that whatever was written first is an AllIconsModel or null.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel(Parcel in) {
        this.allIcons = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel.class.getClassLoader());
        this.id = in.readString();
        this.legacyApiId = in.readString();
        this.presentParticiple = in.readString();
        this.prompt = in.readString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
