/*
 * Writes the rating model as a JSON object holding its type and overall star rating. The class
 * registers itself with the serializer provider when it loads.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPageOverallRatingModels_FetchPageOverallRatingModelSerializer extends JsonSerializer<FetchPageOverallRatingModels$FetchPageOverallRatingModel> {
    static {
        FbSerializerProvider.register(FetchPageOverallRatingModels$FetchPageOverallRatingModel.class, new FetchPageOverallRatingModels_FetchPageOverallRatingModelSerializer());
    }

    @Override
    public final void serialize(FetchPageOverallRatingModels$FetchPageOverallRatingModel fetchPageOverallRatingModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as JSON null instead of an empty object.
        if (fetchPageOverallRatingModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The start and end markers are written here because serializeFields writes only the
        // fields themselves.
        jsonGenerator.writeStartObject();
        FetchPageOverallRatingModels_FetchPageOverallRatingModelSerializer.serializeFields(fetchPageOverallRatingModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Can also be used on its own to add these two fields inside an object the caller has already
     * opened. The keys match those in the deserializer's map.
     */
    public static void serializeFields(FetchPageOverallRatingModels$FetchPageOverallRatingModel fetchPageOverallRatingModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", fetchPageOverallRatingModel.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "overall_star_rating", fetchPageOverallRatingModel.overallStarRating);
    }
}
