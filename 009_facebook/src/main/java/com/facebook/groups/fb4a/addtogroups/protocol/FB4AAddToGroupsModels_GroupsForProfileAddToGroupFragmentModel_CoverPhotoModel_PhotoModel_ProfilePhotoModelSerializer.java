/*
 * Writes a profile photo model as a JSON object holding only uri, the key its deserializer reads.
 * The class registers one shared instance with FbSerializerProvider when it loads, and each call
 * prepares the provider, writes null for a null model, or otherwise writes uri inside object
 * markers.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModel_ProfilePhotoModelSerializer extends JsonSerializer<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel> {
    
    static {
        FbSerializerProvider.register(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel.class, new FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModel_ProfilePhotoModelSerializer());
    }
    
    public final void serialize(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel value = model;
        serializeModel(value, jsonGenerator, serializerProvider);
    }
    
    private static void serializeModel(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // Called first, so the provider is prepared even when the model is null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        // No provider is passed here because the uri value uses the writeField overload that does
        // not take one.
        serializeFields(value, jgen);
        jgen.writeEndObject();
    }
    
    private static void serializeFields(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel value, JsonGenerator jgen) throws IOException {
        AutoGenJsonHelper.writeField(jgen, "uri", value.getUri());
    }
    
}
