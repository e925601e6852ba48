/*
 * Writes the privacy option fields model as a JSON object with the keys label,
 * legacy_graph_api_privacy_json and icon_image, the same keys its deserializer reads. The static
 * block registers an instance with FbObjectMapper. serialize writes the braces and leaves the body
 * to serializeFields.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchComposerPrivacyOptionsModels_PrivacyOptionFieldsModelSerializer extends JsonSerializer<FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel> {
	static {
		FbObjectMapper.registerSerializer(FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel.class, new FetchComposerPrivacyOptionsModels_PrivacyOptionFieldsModelSerializer());
	}

	@Override
	public void serialize(FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		// This runs before the null check, so the provider is prepared even when only null is
		// written.
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		if (value == null) {
			jg.writeNull();
			return;
		}
		// Start, fields and end must stay in this order, or the object's braces would not balance.
		jg.writeStartObject();
		serializeFields(value, jg, serializerProvider);
		jg.writeEndObject();
	}

	protected void serializeFields(FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.writeField(jg, serializerProvider, "label", value.label);
		AutoGenJsonHelper.writeField(jg, serializerProvider, "legacy_graph_api_privacy_json", value.legacyGraphApiPrivacyJson);
		AutoGenJsonHelper.writeField(jg, serializerProvider, "icon_image", value.iconImage);
	}
}
