/*
 * Writes a ProtileViewsConnectionFieldsModel as a JSON object through Jackson. The static block
 * registers one serializer instance with FbSerializerProvider when the class is loaded. serialize
 * hands off to serializeModel, which prepares the provider, writes JSON null for a null model, and
 * otherwise wraps serializeFields between the object start and end markers.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchProtilesGraphQLModels_ProtileViewsConnectionFieldsModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel> {
    static {
        // Registration runs once, when the class is initialized, so the model type is mapped to
        // this serializer from then on.
        FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel.class, new FetchProtilesGraphQLModels_ProtileViewsConnectionFieldsModelSerializer());
    }

    public final void serialize(FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel protileViewsConnectionFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model yields the JSON literal null rather than an empty object, so no start or
        // end marker is written.
        if (protileViewsConnectionFieldsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(protileViewsConnectionFieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel protileViewsConnectionFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The only key written; its value comes from getNodes(), not from a raw field read.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", protileViewsConnectionFieldsModel.getNodes());
    }
}
