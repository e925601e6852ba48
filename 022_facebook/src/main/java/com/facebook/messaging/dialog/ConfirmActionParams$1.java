/*
 * Empty package-private class with no fields or methods.
 */
package com.facebook.messaging.dialog;

class ConfirmActionParams$1 {
}
