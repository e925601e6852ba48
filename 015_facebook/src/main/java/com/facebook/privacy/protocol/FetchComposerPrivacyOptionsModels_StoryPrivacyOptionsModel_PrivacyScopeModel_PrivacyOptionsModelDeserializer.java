/*
 * Lets a shared deserializer base fill the privacy options model from JSON whose one listed key,
 * edges, maps to the field of the same name. A static block registers an instance in the global
 * cache and builds a read-only map from that key to the reflected field. getField checks the map
 * first, and getJsonFields reports its keys together with the base class's keys.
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

public class FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModel_PrivacyOptionsModelDeserializer extends FbJsonDeserializer {

	public static final Map<String, FbJsonField> jsonFieldMap;

	public FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModel_PrivacyOptionsModelDeserializer () {
		init(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel.class);
	}

	static {
		GlobalAutoGenDeserializerCache.register(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel.class, new FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModel_PrivacyOptionsModelDeserializer());
		try {
			Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
			// The JSON key and the field name are identical here, but both strings must still stay
			// in step with the model and the serializer.
			_jsonFields.put("edges", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel.class.getDeclaredField("edges")));
			jsonFieldMap = Collections.unmodifiableMap(_jsonFields);
		} catch (Exception exception) {
			throw Throwables.propagate(exception);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		// Only a miss in jsonFieldMap reaches the base lookup, so a key listed here shadows the
		// base class's handling of it.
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
