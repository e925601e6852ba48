/*
 * Writes a PageInfoSectionsModel as a JSON object whose one key is fields. Class loading registers
 * an instance with FbSerializerProvider. serialize prepares the provider and writes null for a
 * null model. Otherwise it puts the pair from the static writeFields between object braces.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModelSerializer extends JsonSerializer<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel> {
    static {
        FbSerializerProvider.register(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModelSerializer());
    }

    @Override
    public void serialize(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Done first, even when the model is null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The fields value is handed over unchanged; writeField and the provider decide how its
        // FieldsModel contents are written.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "fields", model.fields);
    }
}
