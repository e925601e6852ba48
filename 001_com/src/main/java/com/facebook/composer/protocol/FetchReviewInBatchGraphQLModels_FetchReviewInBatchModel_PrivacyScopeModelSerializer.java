/*
 * Writes the privacy scope model as a JSON object with the keys icon_image and privacy_options,
 * the same keys its deserializer maps, and registers itself with FbSerializerProvider when loaded.
 */
package com.facebook.composer.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModelSerializer extends JsonSerializer<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel> {
    static {
        FbSerializerProvider.register(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel.class, new FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModelSerializer());
    }

    @Override
    public void serialize(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel privacyScopeModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepares the provider on every call, including the null path below.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (privacyScopeModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(privacyScopeModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Nested values go to AutoGenJsonHelper.writeField as they are; this method emits only the
     * key-value pairs, never the surrounding braces, and throws on a null model.
     */
    public static void writeFields(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel privacyScopeModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon_image", privacyScopeModel.iconImage);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "privacy_options", privacyScopeModel.privacyOptions);
    }
}
