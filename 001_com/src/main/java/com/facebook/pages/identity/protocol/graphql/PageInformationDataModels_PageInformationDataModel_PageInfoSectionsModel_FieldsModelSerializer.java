package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModelSerializer extends JsonSerializer<PageInformationDataModels.PageInformationDataModel.PageInfoSectionsModel.FieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(PageInformationDataModels.PageInformationDataModel.PageInfoSectionsModel.FieldsModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(PageInformationDataModels.PageInformationDataModel.PageInfoSectionsModel.FieldsModel fieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // prepare runs before the null check, so it is called for null models too.
        AutoGenJsonHelper.prepare(serializerProvider);
        // The early return keeps null away from writeFields, which dereferences fieldsModel
        // without checking.
        if (fieldsModel == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        writeFields(fieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Writes the fields in the fixed order label, info_type, style_list, value. The names must
     * stay equal to the deserializer's keys for the output to read back.
     */
    public static void writeFields(PageInformationDataModels.PageInformationDataModel.PageInfoSectionsModel.FieldsModel fieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "label", fieldsModel.label);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "info_type", fieldsModel.infoType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "style_list", fieldsModel.styleList);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "value", fieldsModel.value);
    }
}
