/*
 * Serializes a FieldSectionsModel to a JSON object holding only "edges", registering an instance
 * with FbSerializerProvider when the class initializes. serialize writes JSON null for a null
 * model and otherwise opens the object, calls writeEdges and closes it.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel.class, new SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Comes before the null check, so even a null model prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeEdges(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits the key without braces, for callers that have already opened an object; the model must
     * not be null.
     */
    public static void writeEdges(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", model.edges);
    }
}
