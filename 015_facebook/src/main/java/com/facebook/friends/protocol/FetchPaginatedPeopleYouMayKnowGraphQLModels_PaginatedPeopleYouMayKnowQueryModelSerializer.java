/*
 * Writes the model as a JSON object holding "__type__" and "all_users", which are the same keys
 * the deserializer reads. An instance is registered with FbObjectMapper when the class loads, and
 * serialize wraps the output of writeFields in start and end object markers.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel
 */
public class FetchPaginatedPeopleYouMayKnowGraphQLModels_PaginatedPeopleYouMayKnowQueryModelSerializer extends JsonSerializer<FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel> {

    static {
        FbObjectMapper.registerSerializer(
        FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel.class, new FetchPaginatedPeopleYouMayKnowGraphQLModels_PaginatedPeopleYouMayKnowQueryModelSerializer());
    }

    @Override
    public void serialize(FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared on every path, including a null
        // value.
        AutoGenJsonHelper.prepareProvider(serializerProvider);

        // A null model becomes a JSON null and not an empty object.
        if (value == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();

        writeFields(value, jg, serializerProvider);

        jg.writeEndObject();
    }

    /**
     * These key names must stay in step with the deserializer's jsonFieldMap so that the output
     * reads back into the same fields.
     */
    protected void writeFields(FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "all_users", value.allUsers);
    }
}
