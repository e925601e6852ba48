/*
 * Writes the like-mutation fragment model as a JSON object holding one "feedback" entry, and
 * registers an instance with the serializer provider when the class is initialized. serialize
 * prepares the provider and handles null, then opens and closes the object around serializeFields,
 * which emits only the fields.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModelSerializer extends JsonSerializer<LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel> {

    static {
        FbSerializerProvider.register(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel.class, new LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModelSerializer());
    }

    @Override
    public void serialize(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model is written as JSON null rather than an empty object; prepareProvider has
        // already run by this point.
        if (value == null) { jgen.writeNull(); return; }
        jgen.writeStartObject();
        serializeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    public static void serializeFields(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "feedback", value.feedback);
    }
}
