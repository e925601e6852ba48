package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializes FetchTimelinePivotToastMutualFriendsModel. The static block below registers one
 * shared instance for that class.
 */
public class TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendsModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel> {
    @Override
    public void serialize(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // The provider is prepared before anything is written for this model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.h();
        }
        jsonGenerator.f();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Keys appear in the output in the order of these calls. Changing a key string changes the
     * JSON contract.
     */
    public static void serializeFields(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel model, JsonGenerator jsonGenerator, SerializerProvider jacksonSerializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "mutual_friends", model.mutualFriends);
    }

    static {
        // Runs once, at class initialization. The serializer is registered only after this class
        // is loaded.
        FbSerializerProvider.registerSerializer(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel.class, new TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendsModelSerializer());
    }
}
