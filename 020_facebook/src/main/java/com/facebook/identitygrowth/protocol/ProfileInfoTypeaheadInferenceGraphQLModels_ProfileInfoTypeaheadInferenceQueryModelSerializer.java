/*
 * Writes the inference query model as a JSON object holding its single "profile_inference" entry,
 * and registers itself with the serializer provider when the class loads. serialize prepares the
 * provider, handles a null model and writes the surrounding object. The static writeFields emits
 * only the entry and opens no object of its own.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link
 * ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel}
 */
public class ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModelSerializer extends JsonSerializer<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel> {

    static {
        FbSerializerProvider.register(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel.class, new ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModelSerializer());
    }

    @Override
    public void serialize(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model becomes a JSON null instead of an empty object, and writeFields is skipped
        // because it reads value.profileInference.
        if (value == null) {
            jgen.writeNull();
            return;
        }

        jgen.writeStartObject();
        writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    public static void writeFields(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // The key matches the one the deserializer's table maps to profileInference, so both
        // directions use the same name.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "profile_inference", value.profileInference);
    }

}
