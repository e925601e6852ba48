/*
 * Writes an AttachmentsModel as a JSON object, or as JSON null when the model is null. One
 * instance is registered with FbSerializerProvider as the class initializes. serialize forwards to
 * writeModel, which opens the object, lets writeFields add the five keys in a fixed order, and
 * closes it.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel> {
    static {
        FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModelSerializer());
    }

    @Override
    public final void serialize(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // The null case returns before any object is opened, so the start and end calls always
        // stay paired.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The provider is passed on because two of the fields use the overload that needs it.
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // title, subtitle and url use the generator-only overload, while style_list and source
        // also get serializerProvider. The field styleList is written under style_list, the same
        // key the attachments deserializer maps to it, so a written model can be read back.
        AutoGenJsonHelper.writeField(jsonGenerator, "title", modelObject.title);
        AutoGenJsonHelper.writeField(jsonGenerator, "subtitle", modelObject.subtitle);
        AutoGenJsonHelper.writeField(jsonGenerator, "url", modelObject.url);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "style_list", modelObject.styleList);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "source", modelObject.source);
    }
}
