package com.facebook.entitycards.contextitems.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * <p>Autoogenerated class the JSON serialization of {@link ContextItemsQueryModels.ContextItemsConnectionFragmentModel.EdgesModel.NodeModel.TitleModel.RangesModel.EntityModel}.</p>
 * <p>This serialization is be read by {@link ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelDeserializer}.</p>
 * <p>DO NOT EDIT!</p>
 */
public class ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelSerializer extends JsonSerializer<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel> {

    static {
        FbSerializerProvider.register(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel.class, new ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelSerializer());
    }

    @Override
    public void serialize(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jg.writeNull();
            return;
        }

        jg.writeStartObject();
        ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelSerializer.writeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    public static void writeFields(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "url", value.url);
    }
}
