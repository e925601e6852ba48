/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.facebook.timeline.protocol;

class FetchTimelineProfileQuestionsGraphQLModels$1
{
	
}
