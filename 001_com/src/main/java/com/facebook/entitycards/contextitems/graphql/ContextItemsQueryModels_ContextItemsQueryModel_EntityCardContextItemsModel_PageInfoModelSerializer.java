/*
 * Writes PageInfoModel as a JSON object, and a static block registers an instance with
 * FbSerializerProvider. serialize writes null for a null model; otherwise it opens an object, lets
 * serializeFields write end_cursor and then has_next_page, and closes the object. serializeFields
 * writes no braces, so a caller can write these entries into an object it has already opened.
 */
package com.facebook.entitycards.contextitems.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModel_PageInfoModelSerializer extends JsonSerializer<ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel> {
    static {
        FbSerializerProvider.register(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel.class, new ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModel_PageInfoModelSerializer());
    }

    @Override
    public void serialize(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel pageInfoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when the output is just
        // null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (pageInfoModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(pageInfoModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Expects a non-null model, since its fields are read directly.
     */
    public static void serializeFields(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel pageInfoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "end_cursor", pageInfoModel.endCursor);
        // hasNextPage is a primitive boolean boxed here, so this entry is always true or false and
        // is never null.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "has_next_page", Boolean.valueOf(pageInfoModel.hasNextPage));
    }
}
