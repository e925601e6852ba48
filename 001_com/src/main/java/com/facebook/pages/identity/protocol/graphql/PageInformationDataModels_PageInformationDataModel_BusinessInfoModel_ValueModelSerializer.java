/*
 * Turns a ValueModel into a JSON object holding text followed by ranges. Loading the class
 * registers an instance with FbSerializerProvider for the model class. serialize handles null and
 * the object braces and delegates the body to the static writeFields. Callers can also use
 * writeFields to emit these two pairs into an object they have already opened.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModelSerializer extends JsonSerializer<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel> {
    static {
        FbSerializerProvider.register(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel.class, new PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModelSerializer());
    }

    @Override
    public void serialize(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before anything is written, including in the null case.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", model.text);
        // The ranges value is passed as it is; how its RangesModel contents are written is left to
        // AutoGenJsonHelper and the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "ranges", model.ranges);
    }
}
