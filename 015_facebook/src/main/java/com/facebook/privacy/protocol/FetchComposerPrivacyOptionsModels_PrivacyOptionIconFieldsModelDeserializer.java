/*
 * Lets a shared deserializer base fill the privacy option icon model from JSON whose only listed
 * key is name. A static block registers an instance in the global cache and builds a read-only map
 * from name to the model's reflected field. getField checks that map first, and getJsonFields
 * merges its keys with the base class's keys.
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

public class FetchComposerPrivacyOptionsModels_PrivacyOptionIconFieldsModelDeserializer extends FbJsonDeserializer {

	public static final Map<String, FbJsonField> jsonFieldMap;

	public FetchComposerPrivacyOptionsModels_PrivacyOptionIconFieldsModelDeserializer () {
		init(FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel.class);
	}

	static {
		GlobalAutoGenDeserializerCache.register(FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel.class, new FetchComposerPrivacyOptionsModels_PrivacyOptionIconFieldsModelDeserializer());
		try {
			Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
			_jsonFields.put("name", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel.class.getDeclaredField("name")));
			jsonFieldMap = Collections.unmodifiableMap(_jsonFields);
		} catch (Exception exception) {
			throw Throwables.propagate(exception);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		// Any key other than name goes to the base class's lookup.
		FbJsonField field = jsonFieldMap.get(fieldName);
		if (field == null) {
			field = super.getField(fieldName);
		}
		return field;
	}

	public static Set<String> getJsonFields() {
		Set<String> _jsonFields = Sets.newHashSet();
		_jsonFields.addAll(jsonFieldMap.keySet());
		// This is called statically on the base class, and a null result is skipped, so the set
		// then holds just name.
		Set<String> interfaceJsonFields = FbJsonDeserializer.getJsonFields();
		if (interfaceJsonFields != null) {
			_jsonFields.addAll(interfaceJsonFields);
		}
		return _jsonFields;
	}

}
