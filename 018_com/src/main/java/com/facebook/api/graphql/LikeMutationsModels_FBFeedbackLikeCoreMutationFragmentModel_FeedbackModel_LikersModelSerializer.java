/*
 * Writes the likers model of the like-mutation feedback as a JSON object with a single "count"
 * entry, and registers an instance with the serializer provider when the class is initialized.
 * serialize writes null for a null model and otherwise brackets serializeFields. serializeFields
 * can also be called on its own to emit the entry inside an object that another writer has opened.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModel_FeedbackModel_LikersModelSerializer extends JsonSerializer<LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel> {

    static {
        FbSerializerProvider.register(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel.class, new LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModel_FeedbackModel_LikersModelSerializer());
    }

    @Override
    public void serialize(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) { jgen.writeNull(); return; }
        jgen.writeStartObject();
        serializeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    public static void serializeFields(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // The int count is boxed to Integer because writeField takes an object, under the same key
        // the likers deserializer maps.
        AutoGenJsonHelper.writeField(jgen, provider, "count", Integer.valueOf(value.count));
    }
}
