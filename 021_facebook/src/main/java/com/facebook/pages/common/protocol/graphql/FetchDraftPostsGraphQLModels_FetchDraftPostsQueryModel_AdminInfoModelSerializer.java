package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes admin_info with the single key the deserializer expects.
 */
public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelSerializer extends JsonSerializer<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelSerializer());
    }

    @Override
    public void serialize(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.initProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.h();
        }
        jsonGenerator.f();
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Writes only the fields. serialize opens and closes the surrounding object.
     */
    public static void serializeFields(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "all_draft_posts", value.allDraftPosts);
    }
}
