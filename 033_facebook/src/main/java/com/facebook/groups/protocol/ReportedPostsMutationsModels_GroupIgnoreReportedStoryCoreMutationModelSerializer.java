/*
 * Writes the mutation payload to JSON as an object with a single "group" entry, and registers
 * itself with the serializer provider when the class loads. serialize handles null input and wraps
 * the body in object braces. writeFields emits only the entries, so it can also be used inside an
 * object that is already open.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModelSerializer extends JsonSerializer<ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel> {
    static {
        FbSerializerProvider.register(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel.class, new ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModelSerializer());
    }

    @Override
    public void serialize(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel groupIgnoreReportedStoryCoreMutationModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepares the provider before anything is written, including in the null case.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null payload is written as JSON null rather than as an empty object.
        if (groupIgnoreReportedStoryCoreMutationModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(groupIgnoreReportedStoryCoreMutationModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel groupIgnoreReportedStoryCoreMutationModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Hands the nested group, or null, to the helper under the key "group", reading the
        // package-private field directly.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group", groupIgnoreReportedStoryCoreMutationModel.group);
    }
}
