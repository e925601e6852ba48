/*
 * Writes the feedback model of the unlike-mutation fragment as a JSON object, emitting the keys
 * id, legacy_api_post_id, does_viewer_like and likers in that order. An instance is registered
 * with the serializer provider when the class is initialized. serialize writes JSON null for a
 * null model; otherwise it opens an object, calls serializeFields and closes it.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModelSerializer extends JsonSerializer<LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel> {

    static {
        FbSerializerProvider.register(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel.class, new LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModelSerializer());
    }

    @Override
    public void serialize(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // The provider is prepared before the null check, so even a null model goes through it.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) { jgen.writeNull(); return; }
        jgen.writeStartObject();
        serializeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    public static void serializeFields(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "id", value.id);
        AutoGenJsonHelper.writeField(jgen, provider, "legacy_api_post_id", value.legacyApiPostId);
        // doesViewerLike is a primitive boolean, boxed with Boolean.valueOf so it can be passed to
        // writeField like the object fields.
        AutoGenJsonHelper.writeField(jgen, provider, "does_viewer_like", Boolean.valueOf(value.doesViewerLike));
        AutoGenJsonHelper.writeField(jgen, provider, "likers", value.likers);
    }
}
