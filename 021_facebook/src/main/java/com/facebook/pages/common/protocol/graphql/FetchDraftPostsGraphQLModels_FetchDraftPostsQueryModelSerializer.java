/*
 * Writes the root query model back to JSON. A static block registers an instance with the
 * serializer provider when the class loads. serialize writes JSON null for a null model; otherwise
 * it opens an object, lets serializeFields write the __type__ and admin_info entries, and closes
 * the object.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelSerializer extends JsonSerializer<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel> {
    static {
        FbSerializerProvider.register(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelSerializer());
    }

    @Override
    public void serialize(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this step runs even when the output
        // is just null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // serializeFields writes no braces of its own, so a caller that has already opened an
        // object can call it directly to add these keys.
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Each key here is the same wire name that the deserializer maps back to this field, so
        // the output can be read again.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "admin_info", value.adminInfo);
    }
}
