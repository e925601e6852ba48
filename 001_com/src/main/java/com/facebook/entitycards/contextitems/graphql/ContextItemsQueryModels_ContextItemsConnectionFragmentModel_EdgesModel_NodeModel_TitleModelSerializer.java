package com.facebook.entitycards.contextitems.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * <p>Autoogenerated class the JSON serialization of {@link ContextItemsQueryModels.ContextItemsConnectionFragmentModel.EdgesModel.NodeModel.TitleModel}.</p>
 * <p>This serialization is be read by {@link ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModelDeserializer}.</p>
 * <p>DO NOT EDIT!</p>
 */
public class ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModelSerializer extends JsonSerializer<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel> {

    static {
        FbSerializerProvider.register(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel.class, new ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModelSerializer());
    }

    @Override
    public void serialize(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jg.writeNull();
            return;
        }

        jg.writeStartObject();
        ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModelSerializer.writeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    public static void writeFields(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "text", value.text);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "ranges", value.ranges);
    }
}
