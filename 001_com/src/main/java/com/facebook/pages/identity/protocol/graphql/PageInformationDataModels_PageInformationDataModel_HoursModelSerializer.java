/*
 * Writes a HoursModel as a JSON object containing start and then end. Loading the class registers
 * an instance with FbSerializerProvider. serialize prepares the provider and writes JSON null for
 * a null model. Otherwise it surrounds the pairs emitted by the static writeFields with object
 * braces.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageInformationDataModels_PageInformationDataModel_HoursModelSerializer extends JsonSerializer<PageInformationDataModels$PageInformationDataModel$HoursModel> {
    static {
        FbSerializerProvider.register(PageInformationDataModels$PageInformationDataModel$HoursModel.class, new PageInformationDataModels_PageInformationDataModel_HoursModelSerializer());
    }

    @Override
    public void serialize(PageInformationDataModels$PageInformationDataModel$HoursModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(PageInformationDataModels$PageInformationDataModel$HoursModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // start and end are primitive longs, boxed with Long.valueOf because writeField takes an
        // object; a zero is still passed as 0, never as null.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "start", Long.valueOf(model.start));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "end", Long.valueOf(model.end));
    }
}
