/*
 * Writes GroupMembersModel as a JSON object holding "count" and then "nodes", or writes JSON null
 * for a null model. Loading the class registers one instance with FbSerializerProvider. serialize
 * handles the braces and the null case and hands the body to the static writeFields, which writes
 * only the two fields.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Auto-generated serializer for FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel.
 */
public class FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel> {
    static {
        FbSerializerProvider.register(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel.class, new FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModelSerializer());
    }

    @Override
    public void serialize(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // count is a primitive int, so Integer.valueOf boxes it to pass it as an object; a count
        // of 0 is still handed over as 0.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(model.count));
        // nodes is passed as it stands; how its entries are written is left to AutoGenJsonHelper
        // and the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
    }
}
