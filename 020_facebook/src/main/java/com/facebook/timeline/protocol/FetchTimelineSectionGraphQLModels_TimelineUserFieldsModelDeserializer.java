/*
 * Maps the single JSON key timeline_units to the timelineUnits field of the user-fields model,
 * through a read-only table filled once when the class loads. getField prefers this table and
 * otherwise defers to FbJsonDeserializer. getJsonFields unions the table's keys with those of the
 * superclass.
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

public class FetchTimelineSectionGraphQLModels_TimelineUserFieldsModelDeserializer extends FbJsonDeserializer {
	static {
		GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineUserFieldsModelDeserializer());
	}
	public static final Map<String, FbJsonField> fieldMap;

	static {
		Map<String, FbJsonField> map;
		try {
			map = Maps.newHashMap();
			// A missing timelineUnits field makes getDeclaredField throw. propagate rethrows that
			// unchecked, so class initialization fails.
			map.put("timeline_units", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel.class.getDeclaredField("timelineUnits")));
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
		// A new HashSet is built on each call, so a key shared with the superclass appears once
		// and the caller gets its own copy.
		Set<String> fields = Sets.newHashSet();
		fields.addAll(fieldMap.keySet());
		Set<String> superFields = FbJsonDeserializer.getJsonFields();
		if (superFields != null) {
			fields.addAll(superFields);
		}
		return fields;
	}

	public FetchTimelineSectionGraphQLModels_TimelineUserFieldsModelDeserializer() {
		init(FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel.class);
	}
}
