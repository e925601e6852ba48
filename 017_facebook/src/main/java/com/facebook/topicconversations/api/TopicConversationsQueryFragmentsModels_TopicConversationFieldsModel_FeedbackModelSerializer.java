/*
 * Writes a FeedbackModel as a JSON object keyed id and legacy_api_post_id, the same keys its
 * deserializer maps. Loading the class registers an instance with FbSerializerProvider, and
 * serialize writes either null or an object filled by writeFields.
 */
package com.facebook.topicconversations.api;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelSerializer extends JsonSerializer<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel> {
    static {
        // Runs once per class load; until then FbSerializerProvider has no serializer registered
        // here for FeedbackModel.
        FbSerializerProvider.register(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelSerializer());
    }

    public final void serialize(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel feedbackModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so even a null model prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (feedbackModel == null) {
            // A null feedback model becomes a JSON null, not an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelSerializer.writeFields(feedbackModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel feedbackModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Both values are plain strings, so each uses the writeField overload that takes no
        // provider; id is written first.
        AutoGenJsonHelper.writeField(jsonGenerator, "id", feedbackModel.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, "legacy_api_post_id", feedbackModel.getLegacyApiPostId());
    }
}
