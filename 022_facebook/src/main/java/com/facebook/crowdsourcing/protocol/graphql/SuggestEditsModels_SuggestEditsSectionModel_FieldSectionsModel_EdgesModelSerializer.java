/*
 * Writes the field-sections edge model as JSON under the same "node" key its deserializer maps.
 * Loading the class registers one instance with FbSerializerProvider under the model class.
 * serialize wraps the output of writeFields in braces, which gives an object such as {"node":
 * ...}.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModel_EdgesModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel.class, new SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModel_EdgesModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so even a null model goes through it.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes fields only, without braces, so the caller must already have an object open on the
     * generator.
     */
    public static void writeFields(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", model.node);
    }
}
