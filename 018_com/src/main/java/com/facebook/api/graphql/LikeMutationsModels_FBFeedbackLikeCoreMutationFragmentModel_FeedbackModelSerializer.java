/*
 * Writes the feedback model of the like-mutation fragment as a JSON object with the keys id,
 * legacy_api_post_id, does_viewer_like and likers, in that order. The class registers an instance
 * with the serializer provider when it is initialized. serialize wraps serializeFields in object
 * start and end markers, and writes JSON null for a null model.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModel_FeedbackModelSerializer extends JsonSerializer<LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel> {

    static {
        FbSerializerProvider.register(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel.class, new LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModel_FeedbackModelSerializer());
    }

    @Override
    public void serialize(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) { jgen.writeNull(); return; }
        jgen.writeStartObject();
        serializeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    public static void serializeFields(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "id", value.id);
        AutoGenJsonHelper.writeField(jgen, provider, "legacy_api_post_id", value.legacyApiPostId);
        // The primitive flag is boxed to Boolean because writeField takes an object; the key names
        // match those the feedback deserializer table maps.
        AutoGenJsonHelper.writeField(jgen, provider, "does_viewer_like", Boolean.valueOf(value.doesViewerLike));
        AutoGenJsonHelper.writeField(jgen, provider, "likers", value.likers);
    }
}
