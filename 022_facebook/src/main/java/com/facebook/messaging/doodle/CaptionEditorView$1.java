/*
 * Empty package-private class with no fields or methods.
 */
package com.facebook.messaging.doodle;

class CaptionEditorView$1 {
}
