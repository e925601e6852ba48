/*
 * Writes a BusinessInfoModel as a JSON object with the keys label, type and value, in that order.
 * Loading the class registers one instance with FbSerializerProvider under the model class.
 * serialize wraps the fields in object braces, while the static writeFields emits only the
 * key/value pairs, so it can also write into an object a caller has already started.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageInformationDataModels_PageInformationDataModel_BusinessInfoModelSerializer extends JsonSerializer<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel> {
    static {
        FbSerializerProvider.register(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel.class, new PageInformationDataModels_PageInformationDataModel_BusinessInfoModelSerializer());
    }

    @Override
    public void serialize(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            // A null model becomes a JSON null instead of an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "label", model.label);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "type", model.type);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "value", model.value);
    }
}
