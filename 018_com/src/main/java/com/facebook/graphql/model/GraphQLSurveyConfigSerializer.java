/*
 * Writes a GraphQLSurveyConfig as a JSON object and registers itself with FbSerializerProvider
 * when the class loads; serialize writes null for a null model and otherwise puts braces around
 * writeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLSurveyConfigSerializer extends JsonSerializer<GraphQLSurveyConfig>{

    static {
        FbSerializerProvider.register(GraphQLSurveyConfig.class, new GraphQLSurveyConfigSerializer());
    }

    @Override
    public void serialize(GraphQLSurveyConfig value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(GraphQLSurveyConfig value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Entries are written in the order id, structured_survey, survey_start_url, url, using the
        // same JSON keys as the deserializer's table.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id",
                                value.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "structured_survey",
                                value.getStructuredSurvey());
        // The JSON key differs from the Java field name here: getSurveyStartUrl returns
        // surveyStartUrlString.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_start_url",
                                value.getSurveyStartUrl());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url",
                                value.getUrl());
    }
}
