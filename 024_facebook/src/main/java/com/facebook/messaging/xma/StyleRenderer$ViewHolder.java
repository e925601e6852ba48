/*
 * Holds the View that a StyleRenderer lends out and takes back.
 */
package com.facebook.messaging.xma;

import android.view.View;

public class StyleRenderer$ViewHolder {
  public final View view;

  public StyleRenderer$ViewHolder(View view) {
    this.view = view;
  }
}
