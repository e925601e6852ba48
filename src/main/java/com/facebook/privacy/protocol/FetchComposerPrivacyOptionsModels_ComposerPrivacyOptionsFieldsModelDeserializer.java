/*
 * Maps the JSON keys of ComposerPrivacyOptionsFieldsModel to the model's own declared fields by
 * reflection. The key map is built once in the static block, which also registers an instance in
 * the global deserializer cache. getField looks in that map first and hands any other key to the
 * base deserializer. getJsonFields reports the union of both key sets.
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

/**
 * Binds is_currently_selected, option_type and node of ComposerPrivacyOptionsFieldsModel to their
 * declared fields when the class loads.
 */
public class FetchComposerPrivacyOptionsModels_ComposerPrivacyOptionsFieldsModelDeserializer extends FbJsonDeserializer {

	public static final Map<String, FbJsonField> jsonFieldMap;

	public FetchComposerPrivacyOptionsModels_ComposerPrivacyOptionsFieldsModelDeserializer () {
		init(FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel.class);
	}

	static {
		GlobalAutoGenDeserializerCache.register(FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel.class, new FetchComposerPrivacyOptionsModels_ComposerPrivacyOptionsFieldsModelDeserializer());
		// A key whose field name is not declared on the model makes getDeclaredField throw;
		// Throwables.propagate rethrows it unchecked, so loading this class fails instead of
		// leaving jsonFieldMap unassigned.
		try {
			Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
			_jsonFields.put("is_currently_selected", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel.class.getDeclaredField("isCurrentlySelected")));
			_jsonFields.put("option_type", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel.class.getDeclaredField("optionType")));
			_jsonFields.put("node", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel.class.getDeclaredField("node")));
			jsonFieldMap = Collections.unmodifiableMap(_jsonFields);
		} catch (Exception exception) {
			throw Throwables.propagate(exception);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		// Any key other than the three mapped here is left to the base deserializer.
		if (field == null) {
			field = super.getField(fieldName);
		}
		return field;
	}

	public static Set<String> getJsonFields() {
		// A fresh set each call, so a caller can change it without touching the unmodifiable map.
		Set<String> _jsonFields = Sets.newHashSet();
		_jsonFields.addAll(jsonFieldMap.keySet());
		Set<String> interfaceJsonFields = FbJsonDeserializer.getJsonFields();
		if (interfaceJsonFields != null) {
			_jsonFields.addAll(interfaceJsonFields);
		}
		return _jsonFields;
	}

}
