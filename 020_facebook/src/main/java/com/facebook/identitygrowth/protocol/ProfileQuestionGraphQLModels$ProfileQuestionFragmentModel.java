/*
 * Holds one profile question as immutable data: three readable strings, an edit URL string that
 * has no getter here, a prompt text model, option and inference models, and a privacy option.
 * Instances come from a Builder, from a Parcel through CREATOR, or from Jackson through the
 * annotated deserializer and serializer, and each data field is final once a constructor returns.
 * writeToParcel and the Parcel constructor must agree on field order. accept walks the nested
 * models so that a GraphQLModelVisitor can inspect the whole question tree.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModelDeserializer.class)
@JsonSerialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel implements ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment, Cloneable {

    
    public int cachedHashCode = 0;
    /**
     * Returns a shallow field-by-field copy from Object.clone, so the nested models and the
     * privacy option are shared with the original, not copied. The class implements Cloneable, so
     * the catch only matters if super.clone still throws, and rethrow$ passes that throwable on
     * unchanged.
     */
    @Override
    public Object clone() {
      try {
        return super.clone();
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }
    /**
     * Recreates instances by calling the private Parcel constructor, so the read order there must
     * mirror writeToParcel.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel> CREATOR = new Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel>() {
        @Override
        public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel createFromParcel(Parcel parcel) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel(parcel);
        }

        @Override
        public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel[] newArray(int i) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel[i];
        }
    };

    @JsonProperty("graph_api_id")
    @Nullable
    final String graphApiId;
    @JsonProperty("typeahead_placeholder")
    @Nullable
    final String typeaheadPlaceholder;
    @JsonProperty("typeahead_section")
    @Nullable
    final String typeaheadSection;
    @JsonProperty("about_page_edit_url")
    @Nullable
    final String aboutPageEditUrl;
    @JsonProperty("prompt_question")
    @Nullable
    final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel promptQuestion;
    @JsonProperty("secondary_options")
    @Nullable
    final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel secondaryOptions;
    @JsonProperty("predefined_options")
    @Nullable
    final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel predefinedOptions;
    @JsonProperty("inferences")
    @Nullable
    final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel inferences;
    @JsonProperty("privacy_option")
    @Nullable
    final GraphQLPrivacyOption privacyOption;
    /**
     * These interface getters return the concrete model fields typed as their interfaces, so
     * interface callers never see the Model classes; each returns null when the field is null.
     */
    @Override
    public CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getPromptQuestion() {
        return getPromptQuestionModel();
    }
    @Override
    public ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$SecondaryOptions getSecondaryOptions() {
        return getSecondaryOptionsModel();
    }
    @Override
    public ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$PredefinedOptions getPredefinedOptions() {
        return getPredefinedOptionsModel();
    }
    @Override
    public ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$Inferences getInferences() {
        return getInferencesModel();
    }
    /**
     * Builds from a fresh Builder, so every field takes whatever value an untouched Builder holds.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel() {
      this(new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$Builder());
    }

    
    @Override
    @Nullable
    public String getGraphApiId() {
        return graphApiId;
    }
    
    @Override
    @Nullable
    public String getTypeaheadPlaceholder() {
        return typeaheadPlaceholder;
    }
    
    @Override
    @Nullable
    public String getTypeaheadSection() {
        return typeaheadSection;
    }
    
    @Nullable
    public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getPromptQuestionModel() {
        return promptQuestion;
    }
    
    @Nullable
    public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel getSecondaryOptionsModel() {
        return secondaryOptions;
    }
    
    @Nullable
    public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel getPredefinedOptionsModel() {
        return predefinedOptions;
    }
    
    @Nullable
    public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel getInferencesModel() {
        return inferences;
    }
    
    @Override
    @Nullable
    public GraphQLPrivacyOption getPrivacyOption() {
        return privacyOption;
    }

    /**
     * Returns 0 because no field writes a file descriptor into the Parcel.
     */
    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Writes four strings and then five Parcelables in a fixed order. The Parcel constructor reads
     * them back in that same order, so adding, removing or reordering a field here needs the same
     * change there. Null strings and null Parcelables are written as null markers and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(graphApiId);
      parcel.writeString(typeaheadPlaceholder);
      parcel.writeString(typeaheadSection);
      parcel.writeString(aboutPageEditUrl);
      parcel.writeParcelable(promptQuestion, flags);
      parcel.writeParcelable(secondaryOptions, flags);
      parcel.writeParcelable(predefinedOptions, flags);
      parcel.writeParcelable(inferences, flags);
      parcel.writeParcelable(privacyOption, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each nested Parcelable is
     * read with its own class's loader so readParcelable can find the concrete class, and the cast
     * then restores the field type.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel(Parcel parcel) {
      this.graphApiId = parcel.readString();
      this.typeaheadPlaceholder = parcel.readString();
      this.typeaheadSection = parcel.readString();
      this.aboutPageEditUrl = parcel.readString();
      this.promptQuestion = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
      this.secondaryOptions = (ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel) parcel.readParcelable(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel.class.getClassLoader());
      this.predefinedOptions = (ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel) parcel.readParcelable(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel.class.getClassLoader());
      this.inferences = (ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel) parcel.readParcelable(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel.class.getClassLoader());
      this.privacyOption = (GraphQLPrivacyOption) parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
    }

    /**
     * Copies the Builder's values directly with no null defaults, so a field left unset in the
     * Builder keeps the Builder's value here.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$Builder builder) {
      this.graphApiId = builder.graphApiId;
      this.typeaheadPlaceholder = builder.typeaheadPlaceholder;
      this.typeaheadSection = builder.typeaheadSection;
      this.aboutPageEditUrl = builder.aboutPageEditUrl;
      this.promptQuestion = builder.promptQuestion;
      this.secondaryOptions = builder.secondaryOptions;
      this.predefinedOptions = builder.predefinedOptions;
      this.inferences = builder.inferences;
      this.privacyOption = builder.privacyOption;
    }

    /**
     * Returns the JSON field table held by the deserializer class instead of one built per
     * instance.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
      return ProfileQuestionGraphQLModels_ProfileQuestionFragmentModelDeserializer.fieldMap;
    }

    /**
     * Always reports the ProfileQuestion object type, whatever the field values are.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.ProfileQuestion;
    }

    /**
     * Visits this model first and descends into the five nested models, in declaration order and
     * skipping null ones, only when visitModel returns true. afterVisitModel runs in every case,
     * even when the visitor declines to descend, so visit and after-visit calls stay paired.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
      if (visitor.visitModel(this)) {
        if (promptQuestion != null) {
          promptQuestion.accept(visitor);
        }
        if (secondaryOptions != null) {
          secondaryOptions.accept(visitor);
        }
        if (predefinedOptions != null) {
          predefinedOptions.accept(visitor);
        }
        if (inferences != null) {
          inferences.accept(visitor);
        }
        if (privacyOption != null) {
          privacyOption.accept(visitor);
        }
      }
      visitor.afterVisitModel(this);
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The unchecked cast leaves the object unchanged, so the original throwable is thrown. The
      // RuntimeException return type lets callers write throw rethrow$(...) so the compiler sees
      // that path end.
      throw (T) thrown;
    }

}
