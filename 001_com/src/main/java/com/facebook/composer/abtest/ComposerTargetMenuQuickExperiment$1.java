/*
 * Empty class in this package, with no fields or methods of its own.
 */
package com.facebook.composer.abtest;

class ComposerTargetMenuQuickExperiment$1 {
}
