/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.facebook.composer.abtest;

class InlinePrivacyEditQuickExperiment$1 {
}
