/*
 * Holds the full taggable activity: the four strings of the basic-fields model, four booleans, and
 * two nested single-URI image models, glyph and iconImageLarge. It implements both the
 * basic-fields and the full-fields interfaces. Their positional getters (getFirstString,
 * getFirstFlag and so on) go through a second layer of named getters such as getTitle and
 * isHidden, which read the JSON-bound fields. Instances come from JSON, from a Builder, or from a
 * Parcel. writeToParcel fixes the Parcel layout: four flag bytes, then the two nested Parcelables,
 * then four strings. accept walks into the nested models only when visitModel approves.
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

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityBasicFields, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields, Cloneable {
    /**
     * Android finds this static field to rebuild instances. createFromParcel delegates to the
     * private Parcel constructor, which must follow the writeToParcel layout.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel>() {
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel createFromParcel(Parcel parcel) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel(parcel);
        }

        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel[size];
        }
    };
    public int cacheVersion = 0;
    @JsonProperty("glyph")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel glyph;
    @JsonProperty("icon_image_large")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel iconImageLarge;
    /**
     * The four flags are primitive booleans, so unlike the strings and nested models they can
     * never be null.
     */
    @JsonProperty("is_linking_verb")
    final boolean isLinkingVerb;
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
    @JsonProperty("supports_audio_suggestions")
    final boolean supportsAudioSuggestions;
    @JsonProperty("supports_freeform")
    final boolean supportsFreeform;
    @JsonProperty("supports_offline_posting")
    final boolean supportsOfflinePosting;

    /**
     * Returns the same nested object as getIconImageLarge, typed as the interface.
     */
    public MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields$IconImageLarge getIconImageLargeFields() {
        return getIconImageLarge();
    }

    public MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields$Glyph getGlyphFields() {
        return getGlyph();
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel() {
        // Builds from a fresh Builder, so every field takes that Builder's starting value.
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$Builder());
    }

    public boolean isHidden() {
        // Each named flag getter reads a field whose JSON key differs from the getter name.
        // isHidden reads is_linking_verb, isSearchable reads supports_audio_suggestions,
        // isPreviewable reads supports_offline_posting and isEditable reads supports_freeform. The
        // positional flag getters below inherit this pairing.
        return this.isLinkingVerb;
    }

    public boolean isSearchable() {
        return this.supportsAudioSuggestions;
    }

    public boolean isPreviewable() {
        return this.supportsOfflinePosting;
    }

    public boolean isEditable() {
        return this.supportsFreeform;
    }

    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel getGlyph() {
        return this.glyph;
    }

    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel getIconImageLarge() {
        return this.iconImageLarge;
    }

    @Nullable
    public String getTitle() {
        // The string getters follow the same order as the basic-fields model's getFirstString
        // through getFourthString. getTitle returns id, getSubtitle legacyApiId,
        // getAccessibilityText presentParticiple and getIconUrl prompt, so both model classes give
        // identical positional answers for equal data.
        return this.id;
    }

    @Nullable
    public String getSubtitle() {
        return this.legacyApiId;
    }

    @Nullable
    public String getAccessibilityText() {
        return this.presentParticiple;
    }

    @Nullable
    public String getIconUrl() {
        return this.prompt;
    }

    // The interfaces' four strings and four flags, in the pairing the getters above use.
    @Override
    @Nullable
    public String getFirstString() {
        return getTitle();
    }

    @Override
    @Nullable
    public String getSecondString() {
        return getSubtitle();
    }

    @Override
    @Nullable
    public String getThirdString() {
        return getAccessibilityText();
    }

    @Override
    @Nullable
    public String getFourthString() {
        return getIconUrl();
    }

    @Override
    public boolean getFirstFlag() {
        // The flags pair in the same way. First is isLinkingVerb, second supportsAudioSuggestions,
        // third supportsOfflinePosting and fourth supportsFreeform.
        return isHidden();
    }

    @Override
    public boolean getSecondFlag() {
        return isSearchable();
    }

    @Override
    public boolean getThirdFlag() {
        return isPreviewable();
    }

    @Override
    public boolean getFourthFlag() {
        return isEditable();
    }

    @Override
    @Nullable
    public MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields$IconImageLarge getLargeIconImage() {
        // Returns the nested icon model typed as the interface. It is null when the model has
        // none.
        return getIconImageLarge();
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel(Parcel parcel) {
        // freeform starts true and is cleared unless the fourth byte is 1. That gives the same
        // rule as the other three flags: only byte 1 reads as true, and any other byte reads as
        // false.
        boolean freeform = true;
        // Reads the flag bytes in write order: isLinkingVerb, supportsAudioSuggestions,
        // supportsOfflinePosting, supportsFreeform. Reordering here without also reordering
        // writeToParcel would swap flag values.
        this.isLinkingVerb = parcel.readByte() == (byte) 1;
        this.supportsAudioSuggestions = parcel.readByte() == (byte) 1;
        this.supportsOfflinePosting = parcel.readByte() == (byte) 1;
        if (parcel.readByte() != (byte) 1) {
            freeform = false;
        }
        this.supportsFreeform = freeform;
        // readParcelable uses each nested class's loader to find that class's CREATOR. A nested
        // model that was written as null comes back as null.
        this.glyph = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel.class.getClassLoader());
        this.iconImageLarge = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel.class.getClassLoader());
        // The strings come last, after the nested models, matching the write order.
        this.id = parcel.readString();
        this.legacyApiId = parcel.readString();
        this.presentParticiple = parcel.readString();
        this.prompt = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int flag;
        // freeformFlag starts at 1 and is cleared only when supportsFreeform is false. flag is reused for the
        // two middle flags.
        int freeformFlag = 1;
        // Each flag becomes one byte. For example, true, false, true, false for isLinkingVerb,
        // supportsAudioSuggestions, supportsOfflinePosting and supportsFreeform writes the bytes
        // 1, 0, 1, 0, which the Parcel constructor reads back as the same four values.
        parcel.writeByte((byte) (this.isLinkingVerb ? 1 : 0));
        if (this.supportsAudioSuggestions) {
            flag = 1;
        } else {
            flag = 0;
        }
        parcel.writeByte((byte) flag);
        if (this.supportsOfflinePosting) {
            flag = 1;
        } else {
            flag = 0;
        }
        parcel.writeByte((byte) flag);
        if (!this.supportsFreeform) {
            freeformFlag = 0;
        }
        parcel.writeByte((byte) freeformFlag);
        // The incoming flags are passed on, so the nested models get the same write flags as this
        // model.
        parcel.writeParcelable(this.glyph, flags);
        parcel.writeParcelable(this.iconImageLarge, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.legacyApiId);
        parcel.writeString(this.presentParticiple);
        parcel.writeString(this.prompt);
    }

    @Override
    public Object clone() {
        try {
            // super.clone makes a shallow copy, so the clone shares the same glyph and
            // iconImageLarge objects and String values with the original. Any throwable is
            // rethrown unchecked.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$Builder builder) {
        // Copies builder values by reference, so the nested models are the very objects the
        // builder held.
        this.isLinkingVerb = builder.isLinkingVerb;
        this.supportsAudioSuggestions = builder.supportsAudioSuggestions;
        this.supportsOfflinePosting = builder.supportsOfflinePosting;
        this.supportsFreeform = builder.supportsFreeform;
        this.glyph = builder.glyph;
        this.iconImageLarge = builder.iconImageLarge;
        this.id = builder.id;
        this.legacyApiId = builder.legacyApiId;
        this.presentParticiple = builder.presentParticiple;
        this.prompt = builder.prompt;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, which every instance shares.
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModelDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Reports the same TaggableActivity type as the basic-fields model.
        return GraphQLObjectType.ObjectType.TaggableActivity;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns false, both nested models are skipped, but afterVisitModel still
        // runs for this model. Otherwise the glyph is visited before the icon image, and a null
        // child is skipped.
        if (visitor.visitModel(this)) {
            if (this.glyph != null) {
                this.glyph.accept(visitor);
            }
            if (this.iconImageLarge != null) {
                this.iconImageLarge.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast unchecked, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
