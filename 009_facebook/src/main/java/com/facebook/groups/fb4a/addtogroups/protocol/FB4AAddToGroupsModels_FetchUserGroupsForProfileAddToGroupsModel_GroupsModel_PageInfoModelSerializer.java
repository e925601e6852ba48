/*
 * Writes a page-info model as a JSON object with the keys end_cursor, start_cursor, has_next_page
 * and has_previous_page, the same names its deserializer reads. Loading the class registers one
 * shared instance with FbSerializerProvider. serialize hands off to serializeModel, which prepares
 * the provider, writes null for a null model, and otherwise wraps serializeFields in object start
 * and end markers.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_PageInfoModelSerializer extends JsonSerializer<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel> {
    
    static {
        // The class keeps no per-call state, so this single registered instance can be reused for
        // every model of this type.
        FbSerializerProvider.register(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel.class, new FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_PageInfoModelSerializer());
    }
    
    public final void serialize(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel value = model;
        serializeModel(value, jsonGenerator, serializerProvider);
    }
    
    private static void serializeModel(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // This call comes before the null check, so the provider is prepared even when only null
        // is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        serializeFields(value, jgen);
        jgen.writeEndObject();
    }
    
    private static void serializeFields(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel value, JsonGenerator jgen) throws IOException {
        // Keys are written in this fixed order. Each one matches a key in the deserializer's field
        // map, so the output can be read back field for field.
        AutoGenJsonHelper.writeField(jgen, "end_cursor", value.getEndCursor());
        AutoGenJsonHelper.writeField(jgen, "start_cursor", value.getStartCursor());
        AutoGenJsonHelper.writeField(jgen, "has_next_page", value.getHasNextPage());
        AutoGenJsonHelper.writeField(jgen, "has_previous_page", value.getHasPreviousPage());
    }
    
}
