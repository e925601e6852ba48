package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes the root model under the same keys the deserializer reads: __type__ and admin_info.
 */
public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelSerializer extends JsonSerializer<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel> {
    static {
        // Runs once, when this class is loaded, and ties this serializer to the model class.
        FbSerializerProvider.registerSerializer(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelSerializer());
    }

    @Override
    public void serialize(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.initProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.h();
        }
        jsonGenerator.f();
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Writes only the fields. The enclosing object is opened and closed by serialize.
     */
    public static void serializeFields(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "admin_info", value.adminInfo);
    }
}
