/*
 * Writes an overall star rating model as a JSON object with the keys scale and value, matching its
 * deserializer. Initializing the class registers one instance with FbObjectMapper. serialize
 * writes either null or the braces, and writeFields supplies the two keys.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModel_OverallStarRatingModelSerializer extends JsonSerializer<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel> {

    static {
        FbObjectMapper.registerSerializer(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModel_OverallStarRatingModelSerializer());
    }

    @Override
    public void serialize(
            FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel model,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException {
        // Prepares the provider before the null check, so this runs even when the model is null.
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
     * Writes only keys; the caller must have opened a JSON object beforehand.
     */
    protected void writeFields(
            FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel model,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException {
        // Integer.valueOf and Double.valueOf hand writeField an Integer for scale and a Double for
        // value, and scale is always written before value.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "scale", Integer.valueOf(model.scale));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "value", Double.valueOf(model.value));
    }
}
