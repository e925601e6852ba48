/*
 * Writes the value model nested in a viewer recommendation as a JSON object with one text entry,
 * or writes JSON null for a null model. The static block registers an instance with
 * FbSerializerProvider for the value model class at class load. serialize hands off to
 * serializeModel, which prepares the provider and wraps writeFields in object start and end
 * markers.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModel_ValueModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel> {

    static {
        // The serializer becomes known to FbSerializerProvider only once this class is
        // initialized.
        FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModel_ValueModelSerializer());
    }

    public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jgen, serializerProvider);
    }

    private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel valueModel, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so it runs on both paths.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (valueModel == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        // Unlike the viewer recommendation serializer, the provider is not passed here because
        // text is written without it.
        writeFields(valueModel, jgen);
        jgen.writeEndObject();
    }

    private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel valueModel, JsonGenerator jgen) throws IOException {
        // Writes the single entry; a model whose text is "Great" produces an object whose text
        // entry is that string.
        AutoGenJsonHelper.writeField(jgen, "text", valueModel.getText());
    }
}
