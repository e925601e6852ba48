/*
 * Maps the edge JSON keys node and supported_action_types onto the fields of
 * GraphQLFollowUpFeedUnitsEdge by reflection. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache. getField looks a key up in jsonFieldMap and falls back to the
 * superclass when it is absent. getJsonFields merges both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLFollowUpFeedUnitsEdgeDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLFollowUpFeedUnitsEdge.class, new GraphQLFollowUpFeedUnitsEdgeDeserializer());
  }

  public GraphQLFollowUpFeedUnitsEdgeDeserializer() {
    // init receives the model class, and this deserializer fills that class's instances.
    init(GraphQLFollowUpFeedUnitsEdge.class);
  }

  @Override
  public FbJsonField getField(String s) {
    FbJsonField f = jsonFieldMap.get(s);
    return f == null ? super.getField(s) : f;
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    try {
      Map<String, FbJsonField> m = Maps.newHashMap();
      // Unlike the connection deserializer, this one reflects directly on the model class, whose
      // private fields carry the JSON data. node needs no element type because it is not a list.
      m.put("node", FbJsonField.jsonField(GraphQLFollowUpFeedUnitsEdge.class.getDeclaredField("node")));
      // The enum class is passed so that each list element is read as a
      // GraphQLFollowUpFeedUnitActionType.
      m.put("supported_action_types", FbJsonField.jsonField(GraphQLFollowUpFeedUnitsEdge.class.getDeclaredField("supportedActionTypes"), GraphQLFollowUpFeedUnitActionType.class));
      jsonFieldMap = Collections.unmodifiableMap(m);
    } catch (Exception e) {
      // A renamed or removed field turns into an unchecked error while the class is being
      // initialized.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());

    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }
}
