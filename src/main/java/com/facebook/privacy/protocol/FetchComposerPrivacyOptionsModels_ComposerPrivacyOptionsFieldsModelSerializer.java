/*
 * Writes a ComposerPrivacyOptionsFieldsModel as one JSON object whose keys is_currently_selected,
 * option_type and node each carry the matching model field, and registers an instance with
 * FbObjectMapper when the class loads.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes ComposerPrivacyOptionsFieldsModel using the same keys its deserializer binds, in the same
 * order.
 */
public class FetchComposerPrivacyOptionsModels_ComposerPrivacyOptionsFieldsModelSerializer extends JsonSerializer<FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel> {
	static {
		FbObjectMapper.registerSerializer(FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel.class, new FetchComposerPrivacyOptionsModels_ComposerPrivacyOptionsFieldsModelSerializer());
	}

	@Override
	public void serialize(FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		// A null model becomes a JSON null rather than an empty object, and no field is read.
		if (value == null) {
			jg.writeNull();
			return;
		}
		jg.writeStartObject();
		serializeFields(value, jg, serializerProvider);
		jg.writeEndObject();
	}

	/**
	 * Writes only the key-value pairs; serialize supplies the surrounding braces, so this must run
	 * between writeStartObject and writeEndObject.
	 */
	protected void serializeFields(FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.writeField(jg, serializerProvider, "is_currently_selected", value.isCurrentlySelected);
		AutoGenJsonHelper.writeField(jg, serializerProvider, "option_type", value.optionType);
		AutoGenJsonHelper.writeField(jg, serializerProvider, "node", value.node);
	}
}
