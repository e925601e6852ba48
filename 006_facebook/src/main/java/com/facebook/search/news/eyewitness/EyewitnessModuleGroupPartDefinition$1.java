/*
 * Supplies the eyewitness title's fixed color and icon resources, the model's title text and an
 * empty highlight list; it keeps no state, so every instance behaves the same.
 */
package com.facebook.search.news.eyewitness;

import com.facebook.R;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$TitleSupplier;
import com.google.common.collect.ImmutableList;

final class EyewitnessModuleGroupPartDefinition$1
  implements TitlePartDefinition$TitleSupplier<EyewitnessModel>
{
  @Override
  public final int getTextColor(EyewitnessModel model)
  {
    return R.color.keyword_eyewitness_title;
  }

  @Override
  public final int getIconResourceId(EyewitnessModel model)
  {
    return R.drawable.eyewitness_icon;
  }

  @Override
  public final String getTitle(EyewitnessModel model)
  {
    // get() throws if getTitle() is absent; isApplicable returns true only when it is present.
    return (String) model.getTitle().get();
  }

  @Override
  public final ImmutableList<String> getHighlights(EyewitnessModel model)
  {
    // Returns the same empty list for every model.
    return ImmutableList.of();
  }
}
