/*
 * Writes the unlike-mutation fragment model as a JSON object holding a "feedback" entry, and
 * registers an instance with the serializer provider when the class is initialized. serialize
 * prepares the provider and writes JSON null for a null model; otherwise it wraps serializeFields
 * in start and end object markers.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModelSerializer extends JsonSerializer<LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel> {

    static {
        FbSerializerProvider.register(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel.class, new LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModelSerializer());
    }

    @Override
    public void serialize(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) { jgen.writeNull(); return; }
        jgen.writeStartObject();
        serializeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    public static void serializeFields(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // The key "feedback" matches the one the unlike deserializer maps, and the nested model is
        // handed to writeField as is.
        AutoGenJsonHelper.writeField(jgen, provider, "feedback", value.feedback);
    }
}
