/*
 * Writes an inference edge model as a JSON object with its single "node" entry, and registers this
 * serializer with the serializer provider when the class is loaded. serialize handles provider
 * preparation, the null case and the surrounding object. It hands the entry itself to the static
 * writeFields.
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
 * ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel}
 */
public class ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModel_EdgesModelSerializer extends JsonSerializer<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel> {

    static {
        FbSerializerProvider.register(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel.class, new ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModel_EdgesModelSerializer());
    }

    @Override
    public void serialize(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // For a null edge, the method writes JSON null and returns before writeFields, which would
        // otherwise dereference value.
        if (value == null) {
            jgen.writeNull();
            return;
        }

        jgen.writeStartObject();
        // Must sit between the start and end object calls, because writeFields writes only a bare
        // field name and value.
        writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    public static void writeFields(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // Uses the same "node" key that the edge deserializer maps to the node field.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "node", value.node);
    }

}
