/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.facebook.ipc.composer.intent;

class FetchComposerTargetDataPrivacyScopeModels$1 {
}
