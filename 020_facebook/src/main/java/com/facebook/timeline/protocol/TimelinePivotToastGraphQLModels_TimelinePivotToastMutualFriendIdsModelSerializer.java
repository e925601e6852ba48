/*
 * Writes a TimelinePivotToastMutualFriendIdsModel as a JSON object holding page_info and nodes.
 * serialize handles null and the braces, and serializeFields writes the two pairs. The static
 * block registers one instance with FbSerializerProvider when the class is initialized.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendIdsModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel> {
    @Override
    public void serialize(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so it is done for null models too.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * The order here is page_info then nodes, the reverse of the ids results serializer. Callers
     * that write into an already open object can use this method directly.
     */
    public static void serializeFields(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel model, JsonGenerator jsonGenerator, SerializerProvider jacksonSerializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "page_info", model.pageInfo);
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "nodes", model.nodes);
    }

    static {
        FbSerializerProvider.register(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendIdsModelSerializer());
    }
}
