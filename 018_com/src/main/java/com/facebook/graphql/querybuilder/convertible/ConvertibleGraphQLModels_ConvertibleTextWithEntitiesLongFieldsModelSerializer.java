/*
 * Writes TextWithEntitiesLongFieldsModel to JSON. A shared instance registers with
 * FbSerializerProvider on load. serialize wraps the output in an object, or writes null for a null
 * model, and serializeFields writes ranges before text.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel> {
    static {
        // One instance, created and registered once, is shared by every serialize call.
        FbSerializerProvider.register(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModelSerializer());
    }

    @Override
    public void serialize(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Returning JSON null here keeps serializeFields from reading fields of a null model.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits no braces and expects a non-null model; the entry order is fixed as ranges, then text.
     */
    public static void serializeFields(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // ranges is handed to writeField whole; how its elements are written depends on writeField
        // and the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "ranges", model.ranges);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", model.text);
    }
}
