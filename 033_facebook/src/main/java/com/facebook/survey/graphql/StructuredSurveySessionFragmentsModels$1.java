/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.facebook.survey.graphql;

class StructuredSurveySessionFragmentsModels$1 {
}
