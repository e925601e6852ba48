/*
 * Writes RangesModel as JSON. The static block registers a shared instance with
 * FbSerializerProvider, and serialize writes null or opens an object. serializeFields then writes
 * offset, length and entity in that order.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel> {
    static {
        // Happens on class load; until then the provider has no entry from this class.
        FbSerializerProvider.register(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel.class, new ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModelSerializer());
    }

    @Override
    public void serialize(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null range yields JSON null rather than an object of defaults.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Adds entries to an object the caller has already opened; the model must not be null.
     */
    public static void serializeFields(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // offset and length are ints boxed for writeField; a range at offset 5 with length 4 gives
        // entries of 5 and 4.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "offset", Integer.valueOf(model.offset));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "length", Integer.valueOf(model.length));
        // entity is passed as an object, to be written by whatever serializer the provider finds
        // for its type.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "entity", model.entity);
    }
}
