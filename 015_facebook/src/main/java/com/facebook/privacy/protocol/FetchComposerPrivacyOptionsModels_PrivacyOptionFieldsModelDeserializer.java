/*
 * Maps the JSON keys label, legacy_graph_api_privacy_json and icon_image onto fields of the
 * privacy option fields model, so that a shared deserializer base can fill the model from JSON. A
 * static block registers an instance in the global cache and builds a read-only map from each key
 * to its field. getField checks that map before the base class, and getJsonFields returns the
 * union of these keys and the base class's keys.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchComposerPrivacyOptionsModels_PrivacyOptionFieldsModelDeserializer extends FbJsonDeserializer {

	public static final Map<String, FbJsonField> jsonFieldMap;

	public FetchComposerPrivacyOptionsModels_PrivacyOptionFieldsModelDeserializer () {
		init(FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel.class);
	}

	static {
		GlobalAutoGenDeserializerCache.register(FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel.class, new FetchComposerPrivacyOptionsModels_PrivacyOptionFieldsModelDeserializer());
		try {
			Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
			_jsonFields.put("label", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel.class.getDeclaredField("label")));
			// The JSON key is snake_case but the Java field is camelCase, so renaming the field
			// means changing this string and the serializer's key together.
			_jsonFields.put("legacy_graph_api_privacy_json", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel.class.getDeclaredField("legacyGraphApiPrivacyJson")));
			_jsonFields.put("icon_image", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel.class.getDeclaredField("iconImage")));
			jsonFieldMap = Collections.unmodifiableMap(_jsonFields);
		} catch (Exception exception) {
			// A missing field makes getDeclaredField throw, and rethrowing it unchecked makes
			// class initialization fail instead of leaving jsonFieldMap unassigned.
			throw Throwables.propagate(exception);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		if (field == null) {
			field = super.getField(fieldName);
		}
		return field;
	}

	public static Set<String> getJsonFields() {
		Set<String> _jsonFields = Sets.newHashSet();
		_jsonFields.addAll(jsonFieldMap.keySet());
		Set<String> interfaceJsonFields = FbJsonDeserializer.getJsonFields();
		if (interfaceJsonFields != null) {
			_jsonFields.addAll(interfaceJsonFields);
		}
		return _jsonFields;
	}

}
