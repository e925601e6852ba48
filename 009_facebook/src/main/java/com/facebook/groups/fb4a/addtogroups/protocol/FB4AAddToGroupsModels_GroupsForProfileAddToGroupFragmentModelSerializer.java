/*
 * Writes a group fragment model as a JSON object with id, name and cover_photo, the keys its
 * deserializer reads. Loading the class registers one instance with FbSerializerProvider. Each
 * call prepares the provider, emits JSON null for a null model, and otherwise writes the three
 * fields in order between object markers.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModelSerializer extends JsonSerializer<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel> {
    
    static {
        FbSerializerProvider.register(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel.class, new FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModelSerializer());
    }
    
    public final void serialize(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel value = model;
        serializeModel(value, jsonGenerator, serializerProvider);
    }
    
    private static void serializeModel(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null test, so even a null model goes through this
        // step.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        // The provider is passed on because one of the fields needs it.
        serializeFields(value, jgen, serializerProvider);
        jgen.writeEndObject();
    }
    
    private static void serializeFields(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, "id", value.getId());
        AutoGenJsonHelper.writeField(jgen, "name", value.getName());
        // cover_photo uses the writeField overload that also takes the provider, while id and name
        // do not. That is why this serializeFields takes a provider argument and the page-info one
        // does not.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "cover_photo", value.getCoverPhoto());
    }
    
}
