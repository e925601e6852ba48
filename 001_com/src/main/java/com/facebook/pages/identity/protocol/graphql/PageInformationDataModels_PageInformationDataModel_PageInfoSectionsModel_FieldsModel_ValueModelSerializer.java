/*
 * Writes a ValueModel as a JSON object with the keys text and ranges, mirroring its deserializer.
 * Loading the class registers an instance with FbSerializerProvider. serialize writes null or the
 * braces, and the static writeFields writes only the two pairs, so it can be reused inside an
 * object already opened by the caller.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModelSerializer extends JsonSerializer<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel> {
    static {
        FbSerializerProvider.register(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel valueModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so it takes effect for null models too.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (valueModel == null) {
            // A null model becomes a JSON null, with no braces written.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(valueModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Expects a non-null model; a null one throws a NullPointerException when its first field is
     * read.
     */
    public static void writeFields(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel valueModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", valueModel.text);
        // The ranges value is handed to writeField as is, leaving its conversion to writeField and
        // the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "ranges", valueModel.ranges);
    }
}
