/*
 * Turns an ActorsModel into a JSON object through Jackson. The static block registers one instance
 * with FbSerializerProvider when the class is initialized. serialize then hands each value to
 * writeModel, which writes either null or an object whose body comes from writeFields. No instance
 * state is kept, so the single registered instance serves every call.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel> {
    static {
        // Registration runs only when this class is initialized, so FbSerializerProvider does not
        // know this serializer until something loads the class.
        FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModelSerializer());
    }

    @Override
    public final void serialize(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null rather than an empty object, and no field is written.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The start and end calls must bracket writeFields, so every key it writes lands inside
        // this one object.
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Keys are written in this order, and some differ from the field names: graphqlObjectType
        // is written as __type__ and categoryNames as category_names. __type__, category_names,
        // bio_text and profile_picture use the overload that also takes serializerProvider; name
        // and id use the one without it.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", modelObject.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, "name", modelObject.name);
        AutoGenJsonHelper.writeField(jsonGenerator, "id", modelObject.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "category_names", modelObject.categoryNames);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "bio_text", modelObject.bioText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", modelObject.profilePicture);
    }
}
