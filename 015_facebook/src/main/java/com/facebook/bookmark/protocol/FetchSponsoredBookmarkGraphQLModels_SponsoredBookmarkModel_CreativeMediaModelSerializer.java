/*
 * Writes a creative media model as a JSON object with the keys __type__ and image, the keys its
 * deserializer reads. Initializing the class registers one instance with FbObjectMapper. serialize
 * writes either null or the braces, and writeFields supplies the keys.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModelSerializer extends JsonSerializer<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel> {

    static {
        FbObjectMapper.registerSerializer(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModelSerializer());
    }

    @Override
    public void serialize(
            FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel model,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so the provider is prepared for a null write too.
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
     * Writes keys only; callers must already have started a JSON object.
     */
    protected void writeFields(
            FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel model,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException {
        // graphqlObjectType is written under __type__; image is passed unchanged to writeField,
        // which decides how the nested value is written.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", model.image);
    }
}
