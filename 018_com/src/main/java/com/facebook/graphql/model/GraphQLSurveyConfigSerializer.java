package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLSurveyConfigSerializer extends JsonSerializer<GraphQLSurveyConfig>{

    static {
        // Registered once, when this class is initialized.
        FbSerializerProvider.registerSerializer(GraphQLSurveyConfig.class, new GraphQLSurveyConfigSerializer());
    }

    @Override
    public void a(GraphQLSurveyConfig value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null value returns early, so no object body and no fields are written.
        if (value == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Keys must match those in the deserializer's jsonFieldMap. A null getter result is still
     * passed to writeField.
     */
    public static void writeFields(GraphQLSurveyConfig value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id",
                                value.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "structured_survey",
                                value.getStructuredSurvey());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_start_url",
                                value.getSurveyStartUrl());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url",
                                value.getUrl());
    }
}
