/*
 * Maps the snake_case JSON keys of a nested control node to the model's Java fields, so the
 * deserializer base can fill a StructuredSurveyNestedControlNodeFragmentModel. The static block
 * registers an instance in GlobalAutoGenDeserializerCache and then builds the key-to-field table
 * by reflection. getField checks that table before the base class, and getJsonFields reports the
 * union of both key sets.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds eight entries, one per JSON key, and is read-only once the static block finishes.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelDeserializer());
    try {
      // Each getDeclaredField call must name a real Java field of the model; a renamed field makes
      // it throw NoSuchFieldException.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("branch_default_page_index", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class.getDeclaredField("branchDefaultPageIndex")));
      fieldsByKey.put("branch_question_id", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class.getDeclaredField("branchQuestionId")));
      fieldsByKey.put("branch_subquestion_index", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class.getDeclaredField("branchSubquestionIndex")));
      fieldsByKey.put("direct_next_page_index", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class.getDeclaredField("directNextPageIndex")));
      fieldsByKey.put("random_next_page_indices", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class.getDeclaredField("randomNextPageIndices")));
      fieldsByKey.put("qe_next_page_index", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class.getDeclaredField("qeNextPageIndex")));
      fieldsByKey.put("node_type", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class.getDeclaredField("nodeType")));
      fieldsByKey.put("branch_response_map", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class.getDeclaredField("branchResponseMap")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Rethrows the exception unchecked so it can leave the static initializer; loading this
      // class then fails with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  /**
   * This method is static, so it hides the base method rather than overriding it. The result holds
   * the eight keys above plus any base keys, with duplicates collapsed by the set. If the base
   * returns null, the result holds just the eight keys.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A key in this table wins over a base-class key of the same name.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Must name the same model class that the static table reflects on.
   */
  public StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelDeserializer() {
    init(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class);
  }
}
