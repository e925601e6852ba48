/*
 * Writes a TopicConversationParticipantsModel as a JSON object with a single "nodes" key, the one
 * key its deserializer maps. Loading the class registers an instance with FbSerializerProvider;
 * serialize writes either null or an object whose body comes from writeFields.
 */
package com.facebook.topicconversations.api;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelSerializer extends JsonSerializer<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel> {
    static {
        // Runs once per class load; until then FbSerializerProvider holds no serializer from this
        // class for the participants model.
        FbSerializerProvider.register(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelSerializer());
    }

    public final void serialize(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel topicConversationParticipantsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so a null model still goes through it.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (topicConversationParticipantsModel == null) {
            // A null participants model is written as a JSON null, not as an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelSerializer.writeFields(topicConversationParticipantsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel topicConversationParticipantsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The nodes value is passed with serializerProvider, the overload this file uses for
        // non-scalar values, unlike the plain string overload used for ids.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", topicConversationParticipantsModel.getNodes());
    }
}
