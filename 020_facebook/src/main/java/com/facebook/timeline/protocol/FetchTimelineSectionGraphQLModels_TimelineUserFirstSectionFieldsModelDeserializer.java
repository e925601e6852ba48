/*
 * Maps three JSON keys, id, label and timeline_units, onto the model's id, label and timelineUnits
 * fields, using a read-only map built once when the class loads. getField checks that map first
 * and falls back to the superclass. getJsonFields returns a new set holding the three keys plus
 * any from the superclass. The key set matches what the paired serializer writes.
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

public class FetchTimelineSectionGraphQLModels_TimelineUserFirstSectionFieldsModelDeserializer extends FbJsonDeserializer {
	static {
		GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineUserFirstSectionFieldsModelDeserializer());
	}
	public static final Map<String, FbJsonField> fieldMap;

	static {
		Map<String, FbJsonField> map;
		try {
			map = Maps.newHashMap();
			map.put("id", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel.class.getDeclaredField("id")));
			map.put("label", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel.class.getDeclaredField("label")));
			// Here the JSON key differs from the field name: timeline_units fills timelineUnits.
			map.put("timeline_units", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel.class.getDeclaredField("timelineUnits")));
		} catch (Exception e) {
			throw Throwables.propagate(e);
		}
		fieldMap = Collections.unmodifiableMap(map);
	}

	@Override
	public FbJsonField getField(String fieldName) {
		// For example, "label" resolves here. A key absent from the map goes to super.getField,
		// which decides what an unknown key yields.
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

	public FetchTimelineSectionGraphQLModels_TimelineUserFirstSectionFieldsModelDeserializer() {
		init(FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel.class);
	}
}
