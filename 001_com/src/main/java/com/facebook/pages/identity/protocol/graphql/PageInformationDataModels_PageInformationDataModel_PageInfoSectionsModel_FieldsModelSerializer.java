/*
 * Writes a FieldsModel as a JSON object with the keys label, info_type, style_list and value, the
 * same keys its deserializer reads. Loading the class registers an instance with
 * FbSerializerProvider. serialize handles the null case and the enclosing braces, while the static
 * writeFields emits only the key-value pairs, so a caller that has already opened an object can
 * write these pairs into it.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModelSerializer extends JsonSerializer<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel> {
    static {
        FbSerializerProvider.register(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel fieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so it runs even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (fieldsModel == null) {
            // A null model becomes a JSON null, not an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(fieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel fieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // writeFields reads the model directly, so passing null here throws a
        // NullPointerException; keys are written in this fixed order.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "label", fieldsModel.label);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "info_type", fieldsModel.infoType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "style_list", fieldsModel.styleList);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "value", fieldsModel.value);
    }
}
