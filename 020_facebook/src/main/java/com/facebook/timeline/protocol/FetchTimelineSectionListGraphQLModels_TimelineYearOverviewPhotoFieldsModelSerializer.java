/*
 * Writes a photo model as a JSON object with twelve keys, running from "__type__" through the
 * image variants, focus and feedback to "id", and registers an instance with the serializer
 * provider when the class initializes. serialize writes null for a null model and otherwise
 * brackets the output of serializeFields, which emits each pair in a fixed order. The key names
 * mirror the photo deserializer's table, so written output maps back to the same fields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewPhotoFieldsModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotoFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel> {

    static {
        FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotoFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null input yields the literal null and skips every field access below.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * The model must be non-null and an object must already be open on the generator; the twelve
     * blocks run in the order shown, and that order sets the key order in the output.
     */
    public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        {
            // The model's graphqlObjectType is written under "__type__", the same key the
            // deserializer maps back to that field.
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", value.image);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_tiny", value.imageTiny);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_low", value.imageLow);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_medium", value.imageMedium);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_high", value.imageHigh);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "focus", value.focus);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_yolo_low", value.imageYoloLow);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_yolo_medium", value.imageYoloMedium);
        }
        {
            // Uses the same "image_yolo_hight" spelling as the deserializer, so this value reads
            // back into imageYoloHight.
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_yolo_hight", value.imageYoloHight);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "feedback", value.feedback);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.id);
        }
    }
}
