/*
 * Writes an InferenceWithExplanationFragmentModel as a JSON object with three entries. A static
 * initializer registers a shared instance with FbSerializerProvider. serialize writes null for a
 * null model or wraps the entries in an object, and serializeFields emits them in a fixed order.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel> {
    static {
        FbSerializerProvider.register(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class, new ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelSerializer());
    }

    @Override
    public void serialize(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel inferenceWithExplanationFragmentModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null input gives a JSON null and skips the object brackets altogether.
        if (inferenceWithExplanationFragmentModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelSerializer.serializeFields(inferenceWithExplanationFragmentModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Order is prompt_add_to_category, explanation, page. The Java field promptAddToCategory is
     * written under the snake_case key, the same key the matching deserializer reads back into
     * that field, so both sides must change together.
     */
    public static void serializeFields(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel inferenceWithExplanationFragmentModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "prompt_add_to_category", inferenceWithExplanationFragmentModel.promptAddToCategory);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "explanation", inferenceWithExplanationFragmentModel.explanation);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page", inferenceWithExplanationFragmentModel.page);
    }
}
