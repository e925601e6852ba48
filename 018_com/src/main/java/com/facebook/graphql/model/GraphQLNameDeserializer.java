/*
 * Lets the shared reflective JSON reader map the locale, parts and text keys of a name onto its
 * fields. Loading the class registers an instance in the global cache and fills an immutable key
 * table. getField consults that table before the base class, and getJsonFields returns both key
 * sets merged into a new set.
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

public class GraphQLNameDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLName.class, new GraphQLNameDeserializer());
    Map<String, FbJsonField> jsonFields;
    try {
      jsonFields = Maps.newHashMap();
      // Fields are looked up on GeneratedGraphQLName, not GraphQLName, because getDeclaredField
      // sees only fields declared by that exact class, not inherited ones.
      jsonFields.put("locale", FbJsonField.jsonField(GeneratedGraphQLName.class.getDeclaredField("locale")));
      // GraphQLNamePart.class is the element type for the entries of the parts list.
      jsonFields.put("parts", FbJsonField.jsonField(GeneratedGraphQLName.class.getDeclaredField("parts"), GraphQLNamePart.class));
      jsonFields.put("text", FbJsonField.jsonField(GeneratedGraphQLName.class.getDeclaredField("text")));
      } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonFields);
  }

  @Override
  public FbJsonField getField(final String fieldName) {
    FbJsonField kfld = jsonFieldMap.get(fieldName);
    if (kfld == null) {
      kfld = super.getField(fieldName);
    }
    return kfld;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superfields = FbJsonDeserializer.getJsonFields();
    if (superfields != null)
    jsonFields.addAll(superfields);
    return jsonFields;
  }

  public GraphQLNameDeserializer() {
    init(GraphQLName.class);
  }
}
