/*
 * Groups two text-with-entities models, a category prompt and an explanation, with a nested
 * PageModel, and can be built from JSON, from a Builder or from a Parcel. Each nested model is
 * parceled through its own writeToParcel and CREATOR in a fixed order, promptAddToCategory,
 * explanation, page, that the Parcel constructor repeats exactly. Public getters return the nested
 * models through their interface types by way of private typed accessors. accept lets a visitor
 * walk this model and, when visitModel returns true, each child that is present.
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

@JsonDeserialize(using = ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelDeserializer.class)
@JsonSerialize(using = ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel implements ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment, Cloneable {
    /**
     * Rebuilds instances through the Parcel constructor, which depends on the write order in
     * writeToParcel.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel> CREATOR = new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$1();
    public int cachedHashCode;
    @JsonProperty("explanation")
    @Nullable
    final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel explanation;
    @JsonProperty("page")
    @Nullable
    final ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel page;
    /**
     * Jackson maps the snake_case JSON key prompt_add_to_category onto this camelCase field.
     */
    @JsonProperty("prompt_add_to_category")
    @Nullable
    final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel promptAddToCategory;

    /**
     * Forwards to the one-argument Parcel constructor, which does not use the byte.
     */
    ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel(Parcel in, byte b) {
        this(in);
    }

    private ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel() {
        // Fields come from a newly created Builder's defaults.
        this(new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$Builder());
    }

    ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel(Parcel in) {
        this.cachedHashCode = 0;
        // Reading order differs from field declaration order on purpose: it must match
        // writeToParcel, which writes promptAddToCategory first; since the first two have the same
        // type, swapping them would go unnoticed and exchange the two texts.
        this.promptAddToCategory = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) in.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
        this.explanation = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) in.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
        // A null page written by writeParcelable comes back as null here.
        this.page = (ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel) in.readParcelable(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel.class.getClassLoader());
    }

    private ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$Builder builder) {
        this.cachedHashCode = 0;
        this.promptAddToCategory = builder.promptAddToCategory;
        this.explanation = builder.explanation;
        this.page = builder.page;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order promptAddToCategory, explanation, page must stay in step with the Parcel
        // constructor above.
        parcel.writeParcelable(this.promptAddToCategory, flags);
        parcel.writeParcelable(this.explanation, flags);
        parcel.writeParcelable(this.page, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares all three nested models with the original.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nullable
    private CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getPromptAddToCategoryModel() {
        return this.promptAddToCategory;
    }

    @Nullable
    private CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getExplanationModel() {
        return this.explanation;
    }

    @Nullable
    private ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel getPageModel() {
        return this.page;
    }

    @Override
    @Nullable
    public final CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getPromptAddToCategory() {
        // Callers receive the concrete model typed as the shared text interface.
        return getPromptAddToCategoryModel();
    }

    @Override
    @Nullable
    public final CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getExplanation() {
        return getExplanationModel();
    }

    @Override
    @Nullable
    public final ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment$Page getPage() {
        // Exposes the nested PageModel as the Page interface, or null when absent.
        return getPageModel();
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static fieldsByJsonName table, shared by every instance.
        return ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelDeserializer.fieldsByJsonName;
    }

    public final int getGraphQLType() {
        // Fixed type identifier reported by this model.
        return 704;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, in the order prompt,
        // explanation, page, and null children are skipped.
        if (visitor.visitModel(this)) {
            if (this.promptAddToCategory != null) {
                this.promptAddToCategory.accept(visitor);
            }
            if (this.explanation != null) {
                this.explanation.accept(visitor);
            }
            if (this.page != null) {
                this.page.accept(visitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the throwable propagates without wrapping.
        throw (T) thrown;
    }
}
