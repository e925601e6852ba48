package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModelSerializer extends JsonSerializer<PageInformationDataModels.PageInformationDataModel.PageInfoSectionsModel.FieldsModel.ValueModel.RangesModel> {
    static {
        FbSerializerProvider.registerSerializer(PageInformationDataModels.PageInformationDataModel.PageInfoSectionsModel.FieldsModel.ValueModel.RangesModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(PageInformationDataModels.PageInformationDataModel.PageInfoSectionsModel.FieldsModel.ValueModel.RangesModel rangesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // prepare is called even when the model turns out to be null.
        AutoGenJsonHelper.prepare(serializerProvider);
        // Null models return before writeFields, which reads rangesModel.offset without a check.
        if (rangesModel == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        writeFields(rangesModel, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Field order is offset, length, entity. Each key must match RangesModelDeserializer's map for
     * the output to deserialize again.
     */
    public static void writeFields(PageInformationDataModels.PageInformationDataModel.PageInfoSectionsModel.FieldsModel.ValueModel.RangesModel rangesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // offset and length go through Integer.valueOf, unlike the object-valued entity, which is
        // passed directly.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "offset", Integer.valueOf(rangesModel.offset));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "length", Integer.valueOf(rangesModel.length));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "entity", rangesModel.entity);
    }
}
