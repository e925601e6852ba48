/*
 * Models one suggest-edits option: an enum option type, a rendered display string and a nested
 * option-value model. All three can be null. It can be sent through an Android Parcel in a fixed
 * field order, and JSON goes through the named deserializer and serializer. Only the nested option
 * value takes part in visitor traversal, because the enum and the string are plain values.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSuggestEditsFieldOptionType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsOptionModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsOptionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsOptionModel implements SuggestEditsInterfaces$SuggestEditsOption, Cloneable {
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsOptionModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$SuggestEditsOptionModel>() {
        @Override
        public final SuggestEditsModels$SuggestEditsOptionModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsOptionModel(parcel);
        }

        @Override
        public final SuggestEditsModels$SuggestEditsOptionModel[] newArray(int i) {
            return new SuggestEditsModels$SuggestEditsOptionModel[i];
        }
    };
    /**
     * Public and writable; each constructor starts it at 0, and clone copies it as it stands.
     */
    public int cachedHash;

    @JsonProperty("option_type")
    @Nullable
    final GraphQLSuggestEditsFieldOptionType optionType;

    @JsonProperty("option_value")
    @Nullable
    final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel optionValue;

    @JsonProperty("rendered_text")
    @Nullable
    final String renderedText;

    private SuggestEditsModels$SuggestEditsOptionModel() {
        // Delegates to the builder constructor with a new builder, so every field takes that
        // builder's defaults.
        this(new SuggestEditsModels$SuggestEditsOptionModel$Builder());
    }

    private SuggestEditsModels$SuggestEditsOptionModel(Parcel parcel) {
        this.cachedHash = 0;
        // The read order (type, text, value) must match writeToParcel exactly and differs from the
        // field declaration order. Reordering either side alone would misread the parcel. The enum
        // travels as a Serializable, and a null round-trips as null.
        this.optionType = (GraphQLSuggestEditsFieldOptionType) parcel.readSerializable();
        this.renderedText = parcel.readString();
        this.optionValue = (SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel) parcel.readParcelable(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is type, text, then nested value; the parcel constructor reads in this same
        // order.
        parcel.writeSerializable(this.optionType);
        parcel.writeString(this.renderedText);
        // Passes the flags i on to the nested model's own writeToParcel.
        parcel.writeParcelable(this.optionValue, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares optionValue and copies the string and enum
            // references.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private SuggestEditsModels$SuggestEditsOptionModel(SuggestEditsModels$SuggestEditsOptionModel$Builder builder) {
        this.cachedHash = 0;
        // Copies each builder value unchanged; none of the three fields gets a default, so any of
        // them may be null.
        this.optionType = builder.optionType;
        this.renderedText = builder.renderedText;
        this.optionValue = builder.optionValue;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Hands back the deserializer's static map, one map for all instances.
        return SuggestEditsModels_SuggestEditsOptionModelDeserializer.fieldsByJsonName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SuggestEditsFieldOption;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // optionType and renderedText are not models, so optionValue is the only child visited,
        // and only when visitModel allows it.
        if (visitor.visitModel(this) && this.optionValue != null) {
            this.optionValue.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows the given throwable as is; the generic cast is erased, so no checked exception
        // has to be declared.
        throw (T) thrown;
    }
}
