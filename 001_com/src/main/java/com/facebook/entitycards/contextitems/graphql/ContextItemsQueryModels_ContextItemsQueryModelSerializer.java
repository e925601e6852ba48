package com.facebook.entitycards.contextitems.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * <p>Autoogenerated class the JSON serialization of {@link ContextItemsQueryModels.ContextItemsQueryModel}.</p>
 * <p>This serialization is be read by {@link ContextItemsQueryModels_ContextItemsQueryModelDeserializer}.</p>
 * <p>DO NOT EDIT!</p>
 */
public class ContextItemsQueryModels_ContextItemsQueryModelSerializer extends JsonSerializer<ContextItemsQueryModels$ContextItemsQueryModel> {

    static {
        FbSerializerProvider.register(ContextItemsQueryModels$ContextItemsQueryModel.class, new ContextItemsQueryModels_ContextItemsQueryModelSerializer());
    }

    @Override
    public void serialize(ContextItemsQueryModels$ContextItemsQueryModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jg.writeNull();
            return;
        }

        jg.writeStartObject();
        ContextItemsQueryModels_ContextItemsQueryModelSerializer.writeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    public static void writeFields(ContextItemsQueryModels$ContextItemsQueryModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "entity_card_context_items", value.entityCardContextItems);
    }
}
