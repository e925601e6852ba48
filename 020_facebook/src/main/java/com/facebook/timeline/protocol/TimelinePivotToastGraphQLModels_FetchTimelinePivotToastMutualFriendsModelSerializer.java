/*
 * Writes a FetchTimelinePivotToastMutualFriendsModel as a JSON object through Jackson. serialize
 * handles null and the object braces, and leaves the fields to serializeFields. The static block
 * registers an instance with FbSerializerProvider when the class is initialized.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendsModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel> {
    /**
     * A null model becomes a JSON null. Otherwise the fields are written between writeStartObject
     * and writeEndObject.
     */
    @Override
    public void serialize(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so it also happens for null models.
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
     * Writes key/value pairs without braces, so the caller must already have an object open.
     * __type__ is written before mutual_friends.
     */
    public static void serializeFields(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel model, JsonGenerator jsonGenerator, SerializerProvider jacksonSerializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "mutual_friends", model.mutualFriends);
    }

    static {
        // Registration happens when this class is first initialized.
        FbSerializerProvider.register(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel.class, new TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendsModelSerializer());
    }
}
