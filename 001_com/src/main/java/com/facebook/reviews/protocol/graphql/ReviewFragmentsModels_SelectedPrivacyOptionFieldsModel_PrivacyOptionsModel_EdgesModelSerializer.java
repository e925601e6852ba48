/*
 * Writes a privacy option edge as a JSON object with "is_currently_selected" and "node" entries,
 * or as JSON null for a null instance. When the class is initialized, the static block registers
 * one instance with FbSerializerProvider. serialize writes the braces and delegates the entries to
 * serializeFields.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModel_EdgesModelSerializer extends JsonSerializer<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel> {

	static {
FbSerializerProvider.register(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel.class, new
ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModel_EdgesModelSerializer());
}

	public static void serializeFields(
			ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel instance, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		// Entries come out in this order, giving {"is_currently_selected": ..., "node": ...}; the
		// key uses snake_case although the Java field is camelCase, matching the deserializer's
		// mapping.
		AutoGenJsonHelper.writeField(jg, serializerProvider, "is_currently_selected", instance.isCurrentlySelected);
		// The node value is passed through unchanged, so AutoGenJsonHelper chooses how it is
		// written.
		AutoGenJsonHelper.writeField(jg, serializerProvider, "node", instance.node);
	}

	@Override
	public void serialize(
			ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel instance, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		// This runs before the null check, so it runs for every call.
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		if (instance == null) {
			// A null edge becomes a JSON null rather than an object with empty entries.
			jg.writeNull();
			return;
		}
		jg.writeStartObject();
		ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModel_EdgesModelSerializer.serializeFields(instance, jg, serializerProvider);
		jg.writeEndObject();
	}
}
