/*
 * Writes one draft posts page model as JSON. A static block registers an instance with the
 * serializer provider when the class loads. serialize writes null for a null model. Otherwise it
 * wraps the output of serializeFields in an object, and that method writes count, page_info and
 * edges in that order.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelSerializer extends JsonSerializer<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel> {
    static {
        FbSerializerProvider.register(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelSerializer());
    }

    @Override
    public void serialize(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared first on every call, including calls that only write null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The braces stay here and the keys in serializeFields, so the keys can be written into an
        // object that is already open.
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // count is a primitive int, so it is boxed with Integer.valueOf to pass through the same
        // object-taking writeField as the other fields; a page of 5 drafts writes 5.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(value.count));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", value.pageInfo);
        // The edge list goes to writeField as one value, and each element has its own registered
        // edge serializer.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", value.edges);
    }
}
