/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.facebook.api.ufiservices.qe;

class StoryIdNotifySubscriptionQuickExperiment$1 {
}
