/*
 * Writes a TimelinePivotToastMutualFriendsModel as a JSON object with count, page_info and nodes,
 * in that order. serialize writes null for a null model, or else brackets serializeFields with
 * object start and end calls. The static block registers an instance with FbSerializerProvider at
 * class initialization.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendsModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel> {
    @Override
    public void serialize(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so null models reach it too.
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
     * Opens no object itself, so the caller must already have one open.
     */
    public static void serializeFields(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel model, JsonGenerator jsonGenerator, SerializerProvider jacksonSerializerProvider) throws IOException {
        // count is a primitive int and is boxed with Integer.valueOf before it is passed. For a
        // count of 3, the pair count: 3 is written first.
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "count", Integer.valueOf(model.count));
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "page_info", model.pageInfo);
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "nodes", model.nodes);
    }

    static {
        FbSerializerProvider.register(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendsModelSerializer());
    }
}
