/*
 * Serializes a LocationModel as a JSON object with latitude, longitude and timezone, in that
 * order. The static block registers an instance with FbSerializerProvider. serialize handles the
 * provider setup, a null model and the object braces, while the static writeFields writes just the
 * three pairs.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageInformationDataModels_PageInformationDataModel_LocationModelSerializer extends JsonSerializer<PageInformationDataModels$PageInformationDataModel$LocationModel> {
    static {
        FbSerializerProvider.register(PageInformationDataModels$PageInformationDataModel$LocationModel.class, new PageInformationDataModels_PageInformationDataModel_LocationModelSerializer());
    }

    @Override
    public void serialize(PageInformationDataModels$PageInformationDataModel$LocationModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(PageInformationDataModels$PageInformationDataModel$LocationModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // latitude and longitude are primitive doubles, boxed with Double.valueOf so they can go
        // through writeField; a 0.0 is still passed as a boxed number, never as null.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "latitude", Double.valueOf(model.latitude));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "longitude", Double.valueOf(model.longitude));
        // timezone is passed as the field holds it, so handling a null here is left to writeField.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "timezone", model.timezone);
    }
}
