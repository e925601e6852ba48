/*
 * Maps JSON keys to fields for GraphQLTopic deserialization. Class loading registers an instance
 * with GlobalAutoGenDeserializerCache and builds an unmodifiable map from five keys to fields
 * reflected from GeneratedGraphQLTopic. getField checks that map before the base class, and
 * getJsonFields returns both key sets merged.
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

public class GraphQLTopicDeserializer extends FbJsonDeserializer
{
  public static final Map<String, FbJsonField> JSON_FIELDS;

  static
  {
    GlobalAutoGenDeserializerCache.register(GraphQLTopic.class, new GraphQLTopicDeserializer());
    Map<String, FbJsonField> fields;
    try
    {
      fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLTopic.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLTopic.class.getDeclaredField("name")));
      fields.put("tag", FbJsonField.jsonField(GeneratedGraphQLTopic.class.getDeclaredField("tag")));
      // Two keys differ from their field names: "url" fills urlString and "__type__" fills
      // objectType. GraphQLTopicSerializer writes the same keys.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLTopic.class.getDeclaredField("urlString")));
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLTopic.class.getDeclaredField("objectType")));
    }
    catch (Exception e)
    {
      // Any reflection failure, such as a renamed field, is rethrown unchecked and fails class
      // initialization, so the mismatch shows up on first use.
      throw Throwables.propagate(e);
    }
    JSON_FIELDS = Collections.unmodifiableMap(fields);
  }

  public static Set<String> getJsonFields()
  {
    Set<String> names = Sets.newHashSet();
    names.addAll(JSON_FIELDS.keySet());
    Set<String> inheritedNames = FbJsonDeserializer.getJsonFields();
    if (inheritedNames != null)
      names.addAll(inheritedNames);
    return names;
  }

  @Override
  public FbJsonField getField(String name)
  {
    FbJsonField field = JSON_FIELDS.get(name);
    if (field == null)
      field = super.getField(name);
    return field;
  }

  public GraphQLTopicDeserializer()
  {
    setModelClass(GraphQLTopic.class);
  }
}
