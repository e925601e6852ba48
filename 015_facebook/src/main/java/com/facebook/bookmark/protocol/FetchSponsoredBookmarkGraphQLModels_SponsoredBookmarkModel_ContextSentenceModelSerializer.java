/*
 * Writes a context sentence model as a JSON object whose only key is text, mirroring its
 * deserializer. Initializing the class registers one instance with FbObjectMapper, and serialize
 * either writes null or wraps writeFields in object braces.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_ContextSentenceModelSerializer extends JsonSerializer<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel> {

    static {
        FbObjectMapper.registerSerializer(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_ContextSentenceModelSerializer());
    }

    @Override
    public void serialize(
            FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel model,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException {
        // Done before the null check, so it also runs when null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
          jsonGenerator.writeNull();
          return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits the text key alone; the enclosing object must already be open.
     */
    protected void writeFields(
            FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel model,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException {
        // Uses the same key the deserializer's table maps to the text field.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", model.text);
    }
}
