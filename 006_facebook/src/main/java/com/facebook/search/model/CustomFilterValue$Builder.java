/*
 * Builds empty CustomFilterValue objects; nothing can be set before build().
 */
package com.facebook.search.model;

public class CustomFilterValue$Builder
{
  CustomFilterValue$Builder()
  {
  }

  public final CustomFilterValue build()
  {
    return new CustomFilterValue();
  }
}
