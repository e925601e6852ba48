/*
 * Lets a shared deserializer base fill the story privacy options model from JSON whose one listed
 * key, privacy_scope, maps to the privacyScope field. A static block registers an instance in the
 * global cache and builds the read-only key map. getField looks there before the base class, and
 * getJsonFields joins both key sets.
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

public class FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModelDeserializer extends FbJsonDeserializer {

	public static final Map<String, FbJsonField> jsonFieldMap;

	public FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModelDeserializer () {
		init(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel.class);
	}

	static {
		GlobalAutoGenDeserializerCache.register(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel.class, new FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModelDeserializer());
		try {
			Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
			_jsonFields.put("privacy_scope", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel.class.getDeclaredField("privacyScope")));
			jsonFieldMap = Collections.unmodifiableMap(_jsonFields);
		} catch (Exception exception) {
			throw Throwables.propagate(exception);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		// A lookup of privacy_scope is answered here, and any other key goes to the base class.
		FbJsonField field = jsonFieldMap.get(fieldName);
		if (field == null) {
			field = super.getField(fieldName);
		}
		return field;
	}

	/**
	 * The set is rebuilt on each call, so the returned set is independent of jsonFieldMap.
	 */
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
