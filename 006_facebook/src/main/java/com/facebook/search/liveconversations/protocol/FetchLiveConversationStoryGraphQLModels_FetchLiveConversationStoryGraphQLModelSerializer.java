/*
 * Writes a FetchLiveConversationStoryGraphQLModel as a JSON object with the keys "id" and then
 * "results". When the class loads, it registers an instance of this serializer with
 * FbSerializerProvider for that model class. serialize hands off to serializeModel, which prepares
 * the provider, handles null and wraps the output of writeFields in object braces.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchLiveConversationStoryGraphQLModels_FetchLiveConversationStoryGraphQLModelSerializer extends JsonSerializer<FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel> {

    static {
        FbSerializerProvider.register(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel.class, new FetchLiveConversationStoryGraphQLModels_FetchLiveConversationStoryGraphQLModelSerializer());
    }

    public final void serialize(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(o, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so a null model still triggers it.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null rather than an empty object, so writeFields never sees
        // null.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Keys are emitted in this order, and "results" goes through the overload that also
        // receives the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "id", model.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "results", model.results);
    }
}
