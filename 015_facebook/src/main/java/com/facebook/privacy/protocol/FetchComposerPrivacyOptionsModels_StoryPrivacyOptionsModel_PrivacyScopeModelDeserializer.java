/*
 * Lets a shared deserializer base fill the privacy scope model from JSON whose one listed key,
 * privacy_options, maps to the privacyOptions field. Its static block registers an instance in the
 * global cache, then reflects that field and stores it in a read-only map. getField checks the map
 * before the base class, and getJsonFields returns both key sets merged.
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

public class FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModelDeserializer extends FbJsonDeserializer {

	public static final Map<String, FbJsonField> jsonFieldMap;

	public FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModelDeserializer () {
		init(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel.class);
	}

	static {
		GlobalAutoGenDeserializerCache.register(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel.class, new FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModelDeserializer());
		try {
			Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
			// If privacyOptions is renamed in the model, getDeclaredField throws here and the
			// class fails to initialize.
			_jsonFields.put("privacy_options", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel.class.getDeclaredField("privacyOptions")));
			jsonFieldMap = Collections.unmodifiableMap(_jsonFields);
		} catch (Exception exception) {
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
		// Because this is a set, a key reported by both this map and the base class appears only
		// once.
		_jsonFields.addAll(jsonFieldMap.keySet());
		Set<String> interfaceJsonFields = FbJsonDeserializer.getJsonFields();
		if (interfaceJsonFields != null) {
			_jsonFields.addAll(interfaceJsonFields);
		}
		return _jsonFields;
	}

}
