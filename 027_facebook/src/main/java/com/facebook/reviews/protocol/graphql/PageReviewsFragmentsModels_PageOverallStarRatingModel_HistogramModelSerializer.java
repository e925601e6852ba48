/*
 * Jackson serializer that writes one histogram entry as a JSON object, registered with
 * FbSerializerProvider by its static block at class load. serialize delegates to serializeModel,
 * which prepares the provider, writes JSON null for a null model, and otherwise wraps the fields
 * from writeFields in object markers.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageReviewsFragmentsModels_PageOverallStarRatingModel_HistogramModelSerializer extends JsonSerializer<PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel> {
    static {
        FbSerializerProvider.register(PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel.class, new PageReviewsFragmentsModels_PageOverallStarRatingModel_HistogramModelSerializer());
    }

    public final void serialize(PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jg, serializerProvider);
    }

    private static void serializeModel(PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // No provider is passed here, since both fields are plain ints with no nested values.
        writeFields(model, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel model, JsonGenerator jsonGenerator) throws IOException {
        // Fields come out in this order, so an entry with getValue_2 3 and count 12 becomes
        // {"value":3,"count":12}; the String getValue is not written.
        AutoGenJsonHelper.writeField(jsonGenerator, "value", Integer.valueOf(model.getValue_2()));
        AutoGenJsonHelper.writeField(jsonGenerator, "count", Integer.valueOf(model.getCount()));
    }
}
