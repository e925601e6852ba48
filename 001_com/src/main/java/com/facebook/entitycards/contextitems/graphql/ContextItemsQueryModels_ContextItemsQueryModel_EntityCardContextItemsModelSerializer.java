/*
 * Writes EntityCardContextItemsModel as a JSON object, and a static block registers an instance
 * with FbSerializerProvider. serialize handles a null model and the object braces, then delegates
 * to serializeFields, which writes the edges and page_info entries in that order. Because
 * serializeFields writes no braces, a caller can use it to add these two entries to an object it
 * has already opened.
 */
package com.facebook.entitycards.contextitems.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModelSerializer extends JsonSerializer<ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel> {
    static {
        FbSerializerProvider.register(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel.class, new ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModelSerializer());
    }

    @Override
    public void serialize(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel entityCardContextItemsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this step runs even when only a JSON
        // null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (entityCardContextItemsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(entityCardContextItemsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Static and brace-free; the model must not be null, because its fields are read directly.
     */
    public static void serializeFields(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel entityCardContextItemsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", entityCardContextItemsModel.edges);
        // The key page_info is paired with the pageInfo field here and also in the matching
        // deserializer map, so the two sides must be renamed together.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", entityCardContextItemsModel.pageInfo);
    }
}
