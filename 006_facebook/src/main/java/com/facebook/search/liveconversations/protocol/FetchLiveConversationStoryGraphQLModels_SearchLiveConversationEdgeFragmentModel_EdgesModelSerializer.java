/*
 * Writes an EdgesModel as a JSON object with one key, "node", and registers an instance of this
 * serializer with FbSerializerProvider for EdgesModel when the class loads. serialize passes
 * straight to serializeModel. serializeModel prepares the provider, writes JSON null for a null
 * edge and otherwise wraps writeFields in object braces. The output has the shape the EdgesModel
 * deserializer reads back.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelSerializer extends JsonSerializer<FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel> {
    static {
        FbSerializerProvider.register(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class, new FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelSerializer());
    }

    public final void serialize(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(o, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // This runs after prepareProvider, so a null edge still prepares the provider before null
        // is written.
        if (edgesModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(edgesModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The key matches the deserializer's "node" entry and the Java field of the same name, so
        // a rename must change both sides.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", edgesModel.node);
    }
}
