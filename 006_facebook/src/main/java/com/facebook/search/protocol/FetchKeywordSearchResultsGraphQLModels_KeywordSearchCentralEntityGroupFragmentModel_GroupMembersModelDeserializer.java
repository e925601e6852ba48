/*
 * Maps the JSON key count onto the group members model's count field for FbJsonDeserializer.
 * Loading the class registers an instance in GlobalAutoGenDeserializerCache, and the constructor
 * binds each instance to the model class with init. A static table is built by reflection and made
 * unmodifiable. getField looks up names in it before falling back to the base class. getJsonFields
 * merges the table's one key with any set the base class returns.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_GroupMembersModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_GroupMembersModelDeserializer());
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_GroupMembersModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel.class);
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    Map<String, FbJsonField> tempFields = null;
    try {
      tempFields = Maps.newHashMap();
      // The table holds one entry. The Java field has the same name as the JSON key. If that field
      // is missing, getDeclaredField throws and the class fails to initialize.
      tempFields.put("count", com.facebook.common.json.FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel.class.getDeclaredField("count")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldsByName = Collections.unmodifiableMap(tempFields);
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = fieldsByName.get(name);
    // A name other than count, such as uri, goes to super.getField.
    return field == null ? super.getField(name) : field;
  }

  public static java.util.Set<String> getJsonFields() {
    java.util.Set<String> fieldNameSet = Sets.newHashSet();
    fieldNameSet.addAll(fieldsByName.keySet());
    java.util.Set<String> superSet = FbJsonDeserializer.getJsonFields();
    // A null set from the base class is skipped, so the result is then just count.
    if (superSet != null) {
      fieldNameSet.addAll(superSet);
    }
    return fieldNameSet;
  }

}
