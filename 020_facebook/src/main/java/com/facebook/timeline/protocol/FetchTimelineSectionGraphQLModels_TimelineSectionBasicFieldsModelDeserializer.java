/*
 * Reads section basic-field JSON by mapping the keys id and label to the model fields of the same
 * names, through a map built once when the class loads. getField looks up a key here and otherwise
 * asks the superclass. getJsonFields returns a new set that combines these two keys with the
 * superclass's keys, so callers may modify it.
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

public class FetchTimelineSectionGraphQLModels_TimelineSectionBasicFieldsModelDeserializer extends FbJsonDeserializer {
	static {
		GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineSectionBasicFieldsModelDeserializer());
	}
	public static final Map<String, FbJsonField> fieldMap;

	static {
		Map<String, FbJsonField> map;
		try {
			// If either getDeclaredField call fails, propagate rethrows the error unchecked. The
			// map is then never published and the class fails to initialize.
			map = Maps.newHashMap();
			map.put("id", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel.class.getDeclaredField("id")));
			map.put("label", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel.class.getDeclaredField("label")));
		} catch (Exception e) {
			throw Throwables.propagate(e);
		}
		fieldMap = Collections.unmodifiableMap(map);
	}

	@Override
	public FbJsonField getField(String fieldName) {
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
		// A null from the superclass is skipped, so the result then holds just id and label.
		if (superFields != null) {
			fields.addAll(superFields);
		}
		return fields;
	}

	public FetchTimelineSectionGraphQLModels_TimelineSectionBasicFieldsModelDeserializer() {
		init(FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel.class);
	}
}
