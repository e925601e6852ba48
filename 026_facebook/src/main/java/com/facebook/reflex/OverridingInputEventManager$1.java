/*
 * Declares no fields or methods, so it carries no state or behavior.
 */
package com.facebook.reflex;

class OverridingInputEventManager$1 {
}
