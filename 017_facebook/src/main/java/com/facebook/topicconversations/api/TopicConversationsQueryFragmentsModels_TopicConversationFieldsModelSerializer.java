/*
 * Writes a TopicConversationFieldsModel as a JSON object whose keys are the same ones the matching
 * deserializer maps, so the output reads back through that map. Loading the class registers an
 * instance with FbSerializerProvider. serialize writes either null or an object that wraps
 * writeFields between its start and end markers.
 */
package com.facebook.topicconversations.api;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelSerializer extends JsonSerializer<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel> {
    static {
        // Runs once per class load; until then this serializer is not registered with
        // FbSerializerProvider.
        FbSerializerProvider.register(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelSerializer());
    }

    public final void serialize(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel topicConversationFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so the provider is prepared even when the model is null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (topicConversationFieldsModel == null) {
            // A null model is written as a JSON null, not as an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelSerializer.writeFields(topicConversationFieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel topicConversationFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Output key order is id, topic, topic_conversation_participants, feedback. The scalar id
        // uses the overload without the provider, while the three nested models are passed
        // serializerProvider.
        AutoGenJsonHelper.writeField(jsonGenerator, "id", topicConversationFieldsModel.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "topic", topicConversationFieldsModel.getTopic());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "topic_conversation_participants", topicConversationFieldsModel.getTopicConversationParticipants());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "feedback", topicConversationFieldsModel.getFeedback());
    }
}
