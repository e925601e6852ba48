/*
 * Writes an animated GIF model as JSON, and registers itself with FbSerializerProvider for that
 * model type when the class loads. serialize hands off to writeModel. writeModel prepares the
 * provider, then writes either JSON null or an object holding only the uri field.
 */
package com.facebook.messaging.media.download.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class DownloadImageFragmentModels_DownloadImageFragmentModel_AnimatedGifModelSerializer extends JsonSerializer<DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel> {
    private static void writeFields(DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel modelInstance, JsonGenerator jsonGenerator) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, "uri", modelInstance.getUri());
    }

    private static void writeModel(DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel modelInstance, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this runs even when the value is
        // null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (modelInstance == null) {
            jsonGenerator.writeNull();
            return;
        }
        // A model whose getUri returns value U becomes {"uri": U}; the start and end calls must
        // bracket writeFields.
        jsonGenerator.writeStartObject();
        writeFields(modelInstance, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    public final void serialize(DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jsonGenerator, serializerProvider);
    }

    static {
        FbSerializerProvider.register(DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel.class, new DownloadImageFragmentModels_DownloadImageFragmentModel_AnimatedGifModelSerializer());
    }
}
