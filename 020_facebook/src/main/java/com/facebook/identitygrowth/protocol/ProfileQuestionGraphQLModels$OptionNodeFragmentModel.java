/*
 * Pairs a nullable option id string with a nullable text-with-entities prompt model. It can be
 * filled from JSON through the annotated deserializer, from a Builder, or from a Parcel, and
 * writeToParcel emits the id before the prompt, which the Parcel constructor reads back in the
 * same order. accept reports this model to a visitor and goes on into the prompt only when the
 * visitor agrees and the prompt exists.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ProfileQuestionGraphQLModels_OptionNodeFragmentModelDeserializer.class)
@JsonSerialize(using = ProfileQuestionGraphQLModels_OptionNodeFragmentModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileQuestionGraphQLModels$OptionNodeFragmentModel implements ProfileQuestionGraphQLInterfaces$OptionNodeFragment, Cloneable {
    /**
     * This Creator feeds the Parcel constructor below, which expects the string first and the
     * parcelable second.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$OptionNodeFragmentModel> CREATOR = new ProfileQuestionGraphQLModels$OptionNodeFragmentModel$1();
    public int cachedHashCode;
    @JsonProperty("option_id")
    @Nullable
    final String optionId;
    /**
     * Nested model parceled through its own writeToParcel and restored by readParcelable.
     */
    @JsonProperty("option_prompt")
    @Nullable
    final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel optionPrompt;

    /**
     * Forwards to the single-argument Parcel constructor; the byte is unused by it.
     */
    ProfileQuestionGraphQLModels$OptionNodeFragmentModel(Parcel in, byte b) {
        this(in);
    }

    private ProfileQuestionGraphQLModels$OptionNodeFragmentModel() {
        // Starts from a fresh Builder, so both fields take that Builder's defaults.
        this(new ProfileQuestionGraphQLModels$OptionNodeFragmentModel$Builder());
    }

    ProfileQuestionGraphQLModels$OptionNodeFragmentModel(Parcel in) {
        this.cachedHashCode = 0;
        // The id is read first to match writeToParcel; reading the parcelable first would misread
        // the string as a class name.
        this.optionId = in.readString();
        // readParcelable returns null if a null prompt was written, and it finds the prompt's
        // CREATOR through that class's loader.
        this.optionPrompt = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) in.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
    }

    private ProfileQuestionGraphQLModels$OptionNodeFragmentModel(ProfileQuestionGraphQLModels$OptionNodeFragmentModel$Builder builder) {
        this.cachedHashCode = 0;
        this.optionId = builder.optionId;
        this.optionPrompt = builder.optionPrompt;
    }

    @Override
    public final int describeContents() {
        // Zero means that no file descriptors are carried in the Parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.optionId);
        // Writes a null marker when optionPrompt is null, which the constructor turns back into
        // null.
        parcel.writeParcelable(this.optionPrompt, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares optionId and the same prompt model instance.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    @Nullable
    public final String getOptionId() {
        return this.optionId;
    }

    @Nullable
    private CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getOptionPromptModel() {
        return this.optionPrompt;
    }

    @Override
    @Nullable
    public final CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getOptionPrompt() {
        // Returns the concrete prompt model through the common text interface, or null.
        return getOptionPromptModel();
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Shared static field table held by the deserializer.
        return ProfileQuestionGraphQLModels_OptionNodeFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type identifier for this model.
        return 707;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // visitModel is always called, and because && short-circuits, the prompt is visited only
        // when that call returns true and the prompt is non-null.
        if (visitor.visitModel(this) && this.optionPrompt != null) {
            this.optionPrompt.accept(visitor);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased generic cast lets clone pass any throwable through without declaring it.
        throw (T) thrown;
    }
}
