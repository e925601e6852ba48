package com.facebook.feed.rows.sections;

import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.rows.pager.PagerRowType;
import com.facebook.feed.rows.sections.attachments.FallbackAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.ui.UnavailableAttachmentView;
import com.facebook.feed.rows.sections.header.HeaderSelectorPartDefinition;
import com.facebook.feed.rows.sections.header.ui.ExplanationSelectorPartDefinition;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.FooterPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.SeeMoreFooterPartDefinition;
import com.facebook.feedplugins.graphqlstory.location.LocationSelectorPartDefinition;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The row types of the multiple-rows feed story sections, added to the row controller so the
 * multiple-rows adapter can turn each part's row type into a list view type.
 */
@Singleton
public class MultipleRowsDeclaration implements FeedRowSupportDeclaration {
  private static volatile MultipleRowsDeclaration instance;

  /**
   * The row types that the pager, unavailable-attachment and story section parts (explanation,
   * header, text, attachments, place, bling bar, footer, see-more footer and a page post's
   * promotion) return from getRowType.
   */
  private static final ImmutableList<FeedRowType> ROW_TYPES = ImmutableList.<FeedRowType>of(
      UnavailableAttachmentView.ROW_TYPE,
      PagerRowType.ROW_TYPE,
      ExplanationSelectorPartDefinition.ROW_TYPE,
      HeaderSelectorPartDefinition.ROW_TYPE,
      ContentTextPartDefinition.ROW_TYPE,
      FallbackAttachmentPartDefinition.rowType,
      LocationSelectorPartDefinition.ROW_TYPE,
      BlingBarSelectorPartDefinition.ROW_TYPE,
      FooterPartDefinition.ROW_TYPE,
      SeeMoreFooterPartDefinition.ROW_TYPE,
      StoryPromotionPartDefinition.rowType);

  @Inject
  public MultipleRowsDeclaration() {
  }

  public static MultipleRowsDeclaration getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MultipleRowsDeclaration.class) {
        if (instance == null) {
          instance = new MultipleRowsDeclaration();
        }
      }
    }
    return instance;
  }

  @Override
  public final void registerRowTypes(ListItemRowController rowController) {
    for (FeedRowType rowType : ROW_TYPES) {
      rowController.addRowType(rowType);
    }
  }
}
