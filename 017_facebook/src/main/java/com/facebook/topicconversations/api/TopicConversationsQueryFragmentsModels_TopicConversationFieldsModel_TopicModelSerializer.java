/*
 * Writes a TopicModel as a JSON object using the same five keys its deserializer maps, with
 * "__type__" first. Loading the class registers an instance with FbSerializerProvider; serialize
 * writes either null or an object whose body comes from writeFields.
 */
package com.facebook.topicconversations.api;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelSerializer extends JsonSerializer<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel> {
    static {
        // Runs once per class load; until then FbSerializerProvider holds no serializer from this
        // class for TopicModel.
        FbSerializerProvider.register(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelSerializer());
    }

    public final void serialize(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel topicModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so even a null topic prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (topicModel == null) {
            // A null topic becomes a JSON null, not an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelSerializer.writeFields(topicModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel topicModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Reads the graphqlObjectType field directly rather than calling getGraphQLObjectType, and
        // writes it through the overload that takes the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", topicModel.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, "id", topicModel.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, "name", topicModel.getName());
        AutoGenJsonHelper.writeField(jsonGenerator, "url", topicModel.getUrl());
        // The nested cover photo model is passed serializerProvider, while id, name and url use
        // the plain string overload.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cover_photo", topicModel.getCoverPhoto());
    }
}
