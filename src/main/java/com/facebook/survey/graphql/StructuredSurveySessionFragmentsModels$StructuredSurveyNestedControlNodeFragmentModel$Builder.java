/*
 * Plain public fields with no checks: the two int fields default to 0 and the others to null until
 * assigned.
 */
package com.facebook.survey.graphql;

import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel: the fields read by the model's constructor.
 */
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel$Builder {
    public int branchDefaultPageIndex;
    public String branchQuestionId;
    /**
     * Held as a String, whereas branchDefaultPageIndex and qeNextPageIndex are ints.
     */
    public String branchSubquestionIndex;
    public String directNextPageIndex;
    /**
     * Null, not an empty list, is the unset value.
     */
    public ImmutableList<Integer> randomNextPageIndices;
    public int qeNextPageIndex;
    public String nodeType;
    public StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel branchResponseMap;

}
