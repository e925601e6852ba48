/*
 * Writes a viewer recommendation model as a JSON object with its page_rating and value entries, or
 * as JSON null when the model is null. The static block registers an instance with
 * FbSerializerProvider for the model class when this class loads. serialize delegates to
 * serializeModel, which prepares the provider, opens the object, calls writeFields and then closes
 * the object.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel> {

    static {
        // Registration happens once per class load, so the serializer is known to
        // FbSerializerProvider only after this class has been initialized.
        FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModelSerializer());
    }

    public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jgen, serializerProvider);
    }

    private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel viewerRecommendationModel, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (viewerRecommendationModel == null) {
            jgen.writeNull();
            return;
        }
        // Start and end are paired around writeFields; an IOException thrown inside leaves the
        // object unclosed in the generator.
        jgen.writeStartObject();
        writeFields(viewerRecommendationModel, jgen, serializerProvider);
        jgen.writeEndObject();
    }

    private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel viewerRecommendationModel, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // The rating is boxed with Integer.valueOf before being written; for a rating of 4 the
        // entry is page_rating with value 4.
        AutoGenJsonHelper.writeField(jgen, "page_rating", Integer.valueOf(viewerRecommendationModel.getPageRating()));
        // Unlike page_rating, value goes through the overload that also receives the serializer
        // provider.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "value", viewerRecommendationModel.getValue());
    }
}
