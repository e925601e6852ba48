/*
 * Writes a profile question fragment as a JSON object with nine snake-case keys, the same keys its
 * deserializer maps, so written output reads back into the same fields. Loading the class
 * registers one instance with the serializer provider; serialize handles null and braces and
 * delegates the pairs to serializeFields.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileQuestionGraphQLModels_ProfileQuestionFragmentModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel> {
  static {
    FbSerializerProvider.register(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class, new ProfileQuestionGraphQLModels_ProfileQuestionFragmentModelSerializer());
  }

  @Override
  public void serialize(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null fragment is written as the token null, with none of the nine keys.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the nine pairs without braces; the write order follows the deserializer's key list,
   * though reading back does not depend on it because keys are looked up by name.
   */
  public static void serializeFields(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "graph_api_id", value.graphApiId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "typeahead_placeholder", value.typeaheadPlaceholder);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "typeahead_section", value.typeaheadSection);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "about_page_edit_url", value.aboutPageEditUrl);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "prompt_question", value.promptQuestion);
    // secondaryOptions, predefinedOptions, inferences and privacyOption are passed to writeField
    // as whole values, like the plain fields.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "secondary_options", value.secondaryOptions);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "predefined_options", value.predefinedOptions);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "inferences", value.inferences);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "privacy_option", value.privacyOption);
  }
}
