package com.facebook.topicconversations.api;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes the topic with the same five keys the topic deserializer reads.
 */
public class TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelSerializer extends JsonSerializer<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel> {
    static {
        FbSerializerProvider.registerSerializer(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelSerializer());
    }

    public final void serialize(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel topicModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.initProvider(serializerProvider);
        if (topicModel == null) {
            jsonGenerator.i();
        }
        jsonGenerator.g();
        TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelSerializer.writeFields(topicModel, jsonGenerator, serializerProvider);
        jsonGenerator.h();
    }

    private static void writeFields(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel topicModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // The object type is read from the field directly rather than through
        // getGraphQLObjectType. It is written under "__type__" so the deserializer maps it back to
        // graphqlObjectType.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "__type__", topicModel.graphqlObjectType);
        AutoGenJsonHelper.writeStringField(jsonGenerator, "id", topicModel.getId());
        AutoGenJsonHelper.writeStringField(jsonGenerator, "name", topicModel.getName());
        AutoGenJsonHelper.writeStringField(jsonGenerator, "url", topicModel.getUrl());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "cover_photo", topicModel.getCoverPhoto());
    }
}
