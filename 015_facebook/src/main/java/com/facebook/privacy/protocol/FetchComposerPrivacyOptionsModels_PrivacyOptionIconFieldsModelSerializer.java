/*
 * Writes the privacy option icon model as a JSON object with a single name entry, matching the key
 * its deserializer maps, and the static block registers the serializer with FbObjectMapper.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchComposerPrivacyOptionsModels_PrivacyOptionIconFieldsModelSerializer extends JsonSerializer<FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel> {
	static {
		FbObjectMapper.registerSerializer(FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel.class, new FetchComposerPrivacyOptionsModels_PrivacyOptionIconFieldsModelSerializer());
	}

	@Override
	public void serialize(FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		// A null model becomes the JSON literal null rather than an empty object, and no field is
		// read.
		if (value == null) {
			jg.writeNull();
			return;
		}
		jg.writeStartObject();
		serializeFields(value, jg, serializerProvider);
		jg.writeEndObject();
	}

	/**
	 * This method is protected, so a subclass can change the body while serialize still writes the
	 * braces.
	 */
	protected void serializeFields(FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.writeField(jg, serializerProvider, "name", value.name);
	}
}
