/*
 * Writes a reaction stories model as a JSON object with the same four keys its deserializer maps.
 * serialize hands off to writeModel, which prepares the provider and writes JSON null for a null
 * model. Otherwise writeModel emits an object whose body comes from writeFields. The static block
 * registers an instance with FbSerializerProvider when the class loads.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionStoriesModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionStoriesModel> {
    public final void serialize(FetchReactionGraphQLModels$ReactionStoriesModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jg, serializerProvider);
    }

    private static void writeModel(FetchReactionGraphQLModels$ReactionStoriesModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so even a null value goes through a prepared provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void writeFields(FetchReactionGraphQLModels$ReactionStoriesModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // session_id uses the overload without the provider, while the other three keys pass it
        // along.
        AutoGenJsonHelper.writeField(jg, "session_id", model.getSessionId());
        AutoGenJsonHelper.writeField(jg, serializerProvider, "edges", model.getEdges());
        AutoGenJsonHelper.writeField(jg, serializerProvider, "page_info", model.getPageInfo());
        AutoGenJsonHelper.writeField(jg, serializerProvider, "place_tips_welcome_header", model.getPlaceTipsWelcomeHeader());
    }

    static {
        // Registration keys the serializer by the stories model class.
        FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionStoriesModel.class, new FetchReactionGraphQLModels_ReactionStoriesModelSerializer());
    }
}
