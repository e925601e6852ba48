/*
 * Writes the nested group model to JSON as an object holding only its "id" entry, and registers
 * itself with the serializer provider when the class loads. serialize handles null input and adds
 * the object braces. writeFields emits just the entry, so an enclosing writer can reuse it.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModel_GroupModelSerializer extends JsonSerializer<ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel> {
    static {
        FbSerializerProvider.register(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel.class, new ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModel_GroupModelSerializer());
    }

    @Override
    public void serialize(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel groupModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Provider preparation runs first, even when the model turns out to be null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null group model is written as JSON null, not as an empty object.
        if (groupModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(groupModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel groupModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Writes the possibly null id under the key "id", reading the package-private field
        // directly.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", groupModel.id);
    }
}
