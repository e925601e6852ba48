/*
 * Supplies the JSON field table for GraphQLGreetingCardSlide and registers one instance of itself
 * in GlobalAutoGenDeserializerCache when the class loads. Each table entry links a JSON key to the
 * reflected field it fills; keys missing from the table fall through to FbJsonDeserializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLGreetingCardSlideDeserializer extends FbJsonDeserializer
{

	public GraphQLGreetingCardSlideDeserializer()
    {
        init(GraphQLGreetingCardSlide.class);
    }

	@Override
	public FbJsonField getField(String name)
    {
        // Keys in this class's table win; only names it lacks reach the parent lookup.
        FbJsonField field = jsonFieldMap.get(name);
        if(field == null)
            field = super.getField(name);
        return field;
    }

	public static Set<String> getJsonFields()
    {
        // Union of this table's keys and the parent's set; a null parent set adds nothing, and
        // shared names appear once.
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set parentFields = com.facebook.common.json.FbJsonDeserializer.getJsonFields();
        if(parentFields != null)
            set.addAll(parentFields);
        return set;
    }

	public static final Map<String, FbJsonField> jsonFieldMap;

	/**
	 * The JSON key "slide_type" maps to the Java field slideType, so renaming either side means
	 * editing this table. A missing field makes getDeclaredField throw, and that is rethrown
	 * unchecked, failing class loading.
	 */
	static 
    {
        GlobalAutoGenDeserializerCache.register(GraphQLGreetingCardSlide.class, new GraphQLGreetingCardSlideDeserializer());
        try
        {
        	Map map = Maps.newHashMap();
            map.put("message", FbJsonField.jsonField(GraphQLGreetingCardSlide.class.getDeclaredField("message")));
            map.put("photos", FbJsonField.jsonField(GraphQLGreetingCardSlide.class.getDeclaredField("photos")));
            map.put("slide_type", FbJsonField.jsonField(GraphQLGreetingCardSlide.class.getDeclaredField("slideType")));
            map.put("title", FbJsonField.jsonField(GraphQLGreetingCardSlide.class.getDeclaredField("title")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        }
        catch(Exception exception)
        {
            throw Throwables.propagate(exception);
        }
    }
}
