/*
 * Declares an empty package-private class with no members.
 */
package com.facebook.feed.ui.itemlistfeedunits.gating;

class HScrollAutoScrollQuickExperiment$1 {
}
