/*
 * Writes the admin info model as a JSON object that holds only all_draft_posts, or writes null for
 * a null model. A static block registers an instance with the serializer provider when the class
 * loads. serialize adds the braces, and serializeFields writes the entries, so the entries can
 * also go into an object the caller opened.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelSerializer extends JsonSerializer<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel> {
    static {
        FbSerializerProvider.register(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelSerializer());
    }

    @Override
    public void serialize(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null value, not an empty object, so readers can tell a
        // missing admin info from an empty one.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The nested draft posts model is handed to writeField as it is, and its output is left to
        // the helper and the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "all_draft_posts", value.allDraftPosts);
    }
}
