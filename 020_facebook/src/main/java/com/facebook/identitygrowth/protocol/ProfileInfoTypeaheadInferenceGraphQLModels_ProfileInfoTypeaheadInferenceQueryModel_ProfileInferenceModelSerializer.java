/*
 * Writes a profile inference model as a JSON object containing its "edges" entry, and registers
 * this serializer with the serializer provider at class load. serialize prepares the provider,
 * emits null for a null model, and otherwise wraps writeFields in object start and end markers.
 * writeFields writes only the entry itself.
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
 * ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel}
 */
public class ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModelSerializer extends JsonSerializer<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel> {

    static {
        FbSerializerProvider.register(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel.class, new ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModelSerializer());
    }

    @Override
    public void serialize(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            jgen.writeNull();
            return;
        }

        jgen.writeStartObject();
        writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    public static void writeFields(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // The edges value is written under the same key that the deserializer's table uses for
        // this field.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "edges", value.edges);
    }

}
