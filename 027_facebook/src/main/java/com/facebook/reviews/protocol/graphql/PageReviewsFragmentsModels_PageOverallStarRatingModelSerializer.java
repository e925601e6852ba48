/*
 * Jackson serializer that writes a star-rating model as a JSON object. A static block registers an
 * instance with FbSerializerProvider when the class loads. serialize delegates to serializeModel,
 * which prepares the provider, writes JSON null for a null model, and otherwise wraps the output
 * of writeFields in object start and end markers.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageReviewsFragmentsModels_PageOverallStarRatingModelSerializer extends JsonSerializer<PageReviewsFragmentsModels$PageOverallStarRatingModel> {
    static {
        FbSerializerProvider.register(PageReviewsFragmentsModels$PageOverallStarRatingModel.class, new PageReviewsFragmentsModels_PageOverallStarRatingModelSerializer());
    }

    public final void serialize(PageReviewsFragmentsModels$PageOverallStarRatingModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jg, serializerProvider);
    }

    private static void serializeModel(PageReviewsFragmentsModels$PageOverallStarRatingModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(PageReviewsFragmentsModels$PageOverallStarRatingModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Primitive getters are boxed for writeField; the double from getValue_2 goes under
        // "value", so 4.5 becomes "value":4.5.
        AutoGenJsonHelper.writeField(jsonGenerator, "value", Double.valueOf(model.getValue_2()));
        AutoGenJsonHelper.writeField(jsonGenerator, "scale", Integer.valueOf(model.getScale()));
        AutoGenJsonHelper.writeField(jsonGenerator, "rating_count", Integer.valueOf(model.getRatingCount()));
        // Only the histogram list is passed the provider, for writing its nested entries.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "histogram", model.getHistogram());
    }
}
