package com.facebook.messaging.dialog;

/**
 * How a button of a confirm-action dialog is drawn.
 */
public enum ConfirmActionParams$ButtonStyle {
  NORMAL
}
