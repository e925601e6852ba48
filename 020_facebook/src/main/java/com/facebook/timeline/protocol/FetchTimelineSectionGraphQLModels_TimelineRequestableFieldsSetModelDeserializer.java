/*
 * Builds, once per class load, a table that maps the JSON keys __type__ and requestable_fields to
 * the model's graphqlObjectType and requestableFields fields. getField checks that table before
 * deferring to FbJsonDeserializer. getJsonFields merges the table's keys with the superclass's
 * keys into a new set.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTimelineSectionGraphQLModels_TimelineRequestableFieldsSetModelDeserializer extends FbJsonDeserializer {
	static {
		// Static blocks run in textual order, so this instance is constructed while fieldMap is
		// still null.
		GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel.class, new FetchTimelineSectionGraphQLModels_TimelineRequestableFieldsSetModelDeserializer());
	}
	public static final Map<String, FbJsonField> fieldMap;

	static {
		Map<String, FbJsonField> map;
		try {
			map = Maps.newHashMap();
			// The underscored key maps to graphqlObjectType, and the serializer writes that field
			// back under the same key.
			map.put("__type__", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel.class.getDeclaredField("graphqlObjectType")));
			map.put("requestable_fields", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel.class.getDeclaredField("requestableFields")));
		} catch (Exception e) {
			throw Throwables.propagate(e);
		}
		fieldMap = Collections.unmodifiableMap(map);
	}

	@Override
	public FbJsonField getField(String fieldName) {
		// A key found here shadows any superclass field with the same name. An unknown key, such
		// as requestable_field, goes to super.getField.
		FbJsonField result = fieldMap.get(fieldName);
		if (result != null) {
			return result;
		} else {
			return super.getField(fieldName);
		}
	}

	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(fieldMap.keySet());
		Set<String> superFields = FbJsonDeserializer.getJsonFields();
		if (superFields != null) {
			fields.addAll(superFields);
		}
		return fields;
	}

	public FetchTimelineSectionGraphQLModels_TimelineRequestableFieldsSetModelDeserializer() {
		init(FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel.class);
	}
}
