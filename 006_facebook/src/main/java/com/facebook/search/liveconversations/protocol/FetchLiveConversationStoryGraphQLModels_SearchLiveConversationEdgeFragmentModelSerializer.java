/*
 * Writes a SearchLiveConversationEdgeFragmentModel as a JSON object holding "edges" and then
 * "page_info". When the class loads, it registers an instance of this serializer with
 * FbSerializerProvider for that class. serialize delegates to serializeModel, which prepares the
 * provider, turns a null model into JSON null and otherwise brackets writeFields with the object
 * start and end.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelSerializer extends JsonSerializer<FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel> {

    static {
        FbSerializerProvider.register(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class, new FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelSerializer());
    }

    public final void serialize(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(o, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null yields JSON null, not an empty object, and this check runs only after the provider
        // has been prepared.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The order of these two calls fixes the key order in the output.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", model.edges);
        // The Java field pageInfo is written under the snake case key page_info, the same key the
        // deserializer maps back to pageInfo.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", model.pageInfo);
    }
}
