/*
 * Builds the rows of one aggregated news story in search results: an optional title row, a header,
 * body text, the story's first attachment, a bling bar and a footer. Parts that do not depend on
 * the story are created once in the constructor and reused. The header part and the attachment
 * binder function are made anew on each getChildren call. Every part shares one
 * AggregatedStoryBackgroundStyler, and the TOP or MIDDLE position passed with a part tells the
 * styler where that row sits. getChildren casts its input to NewsGraphQLStory.
 */
package com.facebook.search.results.rows.sections.news.aggregatedstories;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinitions;
import com.facebook.feed.rows.sections.attachments.FallbackAttachmentPartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.attachments.StoryAttachmentsSection;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.footer.ui.ConstantHeightBlingBarView;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.search.results.rows.sections.news.slidingstories.NewsGraphQLStory;
import com.facebook.search.results.rows.sections.news.slidingstories.blingbar.SlidingStoriesBlingbarPartDefinitionProvider;
import com.facebook.search.results.rows.sections.news.slidingstories.content.SlidingStoriesBaseTextPartDefinition;
import com.facebook.search.results.rows.sections.news.slidingstories.content.SlidingStoriesBaseTextPartDefinitionProvider;
import com.facebook.search.results.rows.sections.news.slidingstories.footer.SlidingStoriesTopLevelFooterPartSelectorProvider;
import com.facebook.search.results.rows.sections.news.slidingstories.header.SlidingStoryHeaderPartDefinitionProvider;
import com.facebook.search.results.rows.sections.news.slidingstories.header.SlidingStoryHeaderTitlePartDefinition;
import com.facebook.search.results.rows.sections.news.slidingstories.header.SlidingStoryHeaderTitlePartDefinitionProvider;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class AggregatedStoryGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {
  /**
   * Row types that create each part's view. The header and title types both create a
   * BackgroundPartView, the text type creates an SDCFallbackHeaderView, and the bling bar type
   * creates a ConstantHeightBlingBarView.
   */
  public static final FeedRowType textRowType = new FeedRowType() { @Override public View createView(ViewGroup parent) {
    // here we create the part (may be a view or a view group or whatever matter here)
    return new SDCFallbackHeaderView(parent.getContext()); }};
  public static final FeedRowType headerRowType = new FeedRowType() { @Override public View createView(ViewGroup parent) {
    // here we create the part (may be a view or a view group or whatever matter here)
    return new BackgroundPartView(parent.getContext()); }};
  public static final FeedRowType titleRowType = new FeedRowType() { @Override public View createView(ViewGroup parent) {
    // here we create the part (may be a view or a view group or whatever matter here)
    return new BackgroundPartView(parent.getContext()); }};
  public static final FeedRowType blingBarRowType = new FeedRowType() { @Override public View createView(ViewGroup parent) {
    // here we create the part (may be a view or a view group or whatever matter here)
      return new ConstantHeightBlingBarView(parent.getContext()); }};
  /**
   * In the attachment binder, attachments of either of these styles get media padding, and all
   * others get the padding for other attachments.
   */
  static final List<GraphQLStoryAttachmentStyle> attachmentStyles = Arrays.asList(
      GraphQLStoryAttachmentStyle.PHOTO, GraphQLStoryAttachmentStyle.VIDEO
  );

  final Resources resources;
  final AggregatedStoryBackgroundStyler backgroundStyler;
  private final SlidingStoryHeaderTitlePartDefinition headerTitlePartDefinition;
  private final SlidingStoryHeaderPartDefinitionProvider headerPartDefinitionProvider;
  private final SlidingStoriesBaseTextPartDefinition baseTextPartDefinition;
  private final FallbackAttachmentPartDefinition fallbackAttachmentPartDefinition;
  /**
   * The bling bar and the footer selector, appended unchanged at the end of every story's rows.
   */
  private final ImmutableList<PartDefinition<GraphQLStory>> trailingPartDefinitions;

  /**
   * Static-injection factory. It resolves assisted providers and hands them to the constructor,
   * which uses them at once to build the fixed parts.
   */
  public static AggregatedStoryGroupPartDefinition newInstance(InjectorLike injector) {
    return new AggregatedStoryGroupPartDefinition(
          (Resources) ResourcesMethodAutoProvider.getInstance(injector),
          (AggregatedStoryBackgroundStyler) AggregatedStoryBackgroundStyler.fromInjector(injector),
          (SlidingStoryHeaderTitlePartDefinitionProvider) injector.getOnDemandAssistedProviderForStaticDi(SlidingStoryHeaderTitlePartDefinitionProvider.class),
          (SlidingStoryHeaderPartDefinitionProvider) injector.getOnDemandAssistedProviderForStaticDi(SlidingStoryHeaderPartDefinitionProvider.class),
          (SlidingStoriesBaseTextPartDefinitionProvider) injector.getOnDemandAssistedProviderForStaticDi(SlidingStoriesBaseTextPartDefinitionProvider.class),
          (FallbackAttachmentPartDefinition) FallbackAttachmentPartDefinition.getInstance(injector),
          (SlidingStoriesBlingbarPartDefinitionProvider) injector.getOnDemandAssistedProviderForStaticDi(SlidingStoriesBlingbarPartDefinitionProvider.class),
          (SlidingStoriesTopLevelFooterPartSelectorProvider) injector.getOnDemandAssistedProviderForStaticDi(SlidingStoriesTopLevelFooterPartSelectorProvider.class));
  }

  @Override
  public final boolean isNeeded(GraphQLStory model) {
    // Always true, so any story that reaches this group is rendered in full.
    return true;
  }

  /**
   * The decorator's static factory takes its group provider from here, and each get() on that
   * provider calls newInstance.
   */
  public static Provider<AggregatedStoryGroupPartDefinition> createProvider(InjectorLike injector) {
    return new Provider_AggregatedStoryGroupPartDefinition__com_facebook_search_results_rows_sections_news_aggregatedstories_AggregatedStoryGroupPartDefinition__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public AggregatedStoryGroupPartDefinition(
      Resources resources,
      AggregatedStoryBackgroundStyler backgroundStyler,
      SlidingStoryHeaderTitlePartDefinitionProvider headerTitlePartDefinitionProvider,
      SlidingStoryHeaderPartDefinitionProvider headerPartDefinitionProvider,
      SlidingStoriesBaseTextPartDefinitionProvider baseTextPartDefinitionProvider,
      FallbackAttachmentPartDefinition fallbackAttachmentPartDefinition,
      SlidingStoriesBlingbarPartDefinitionProvider blingBarPartDefinitionProvider,
      SlidingStoriesTopLevelFooterPartSelectorProvider footerPartDefinitionSelectorProvider) {
    this.resources = resources;
    this.backgroundStyler = backgroundStyler;
    // The title row is always marked TOP, because getChildren only ever adds it as the first row.
    this.headerTitlePartDefinition = headerTitlePartDefinitionProvider.create(
        this.backgroundStyler,
        BackgroundStyler.Position.TOP,
        titleRowType
    );
    this.headerPartDefinitionProvider = headerPartDefinitionProvider;
    this.baseTextPartDefinition = baseTextPartDefinitionProvider.create(
        this.backgroundStyler,
        textRowType
    );
    this.fallbackAttachmentPartDefinition = fallbackAttachmentPartDefinition;
    // Built once and shared by every story. Neither part takes a position, unlike the header,
    // whose position depends on the story.
    this.trailingPartDefinitions = ImmutableList.of(
        blingBarPartDefinitionProvider.create(
            backgroundStyler,
            blingBarRowType
        ),
        footerPartDefinitionSelectorProvider.create(
            backgroundStyler
        )
    );
  }

  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory model) {
    ImmutableList.Builder<PartDefinition<GraphQLStory>> parts =
        new ImmutableList.Builder<PartDefinition<GraphQLStory>>();

    /**
     * we have an optional part, so we must calculate the next position
     * depending on the existence of the part.
     */
    BackgroundStyler.Position position = BackgroundStyler.Position.TOP;
    // Example: with snippet text the rows start with title (TOP), then header (MIDDLE). Without
    // snippet text the header is the first row and is marked TOP.
    if (((NewsGraphQLStory)model).hasSnippetText()) {
      parts.add(headerTitlePartDefinition);
      position = BackgroundStyler.Position.MIDDLE;
    }

    // A new header part is created on each call because its position varies with the story, while
    // the other parts are fixed.
    parts.add(headerPartDefinitionProvider.create(this.backgroundStyler, position, headerRowType));
    // After the header, the order is base text, attachment, bling bar, footer.
    parts.add(baseTextPartDefinition);

    // Just change the binder not the PD
    parts.add(
       SinglePartDefinitions.builder((SinglePartDefinition)fallbackAttachmentPartDefinition)
        .with(this.createBinderFunction())
        .build()
    );

    // Copies the two shared trailing parts, so every story ends with the same instances.
    parts.addAll(trailingPartDefinitions);
    return parts.build();
  }

  /**
   * The returned function chooses the attachment binder per story. Only the binder changes; the
   * fallback attachment definition itself stays shared.
   */
  private Function<GraphQLStory, Binder<? super StoryAttachmentsSection>> createBinderFunction() {
    return new Function<GraphQLStory, Binder<? super StoryAttachmentsSection>>() {
      @Override
      public Binder<? super StoryAttachmentsSection> apply(@Nullable GraphQLStory input) {
        return this.createBinder(input);
      }

      private Binder<? super StoryAttachmentsSection> createBinder(
          @Nullable GraphQLStory input) {
        // A null story, or one without a first attachment, gets a no-op binder, so no background
        // or padding is applied.
        if (input != null && input.getFirstAttachment() != null) {
          // Photo or video first attachments use media padding, and others use the
          // other-attachment padding. Both get the same horizontal offset, read from the
          // vscroll_story_horizontal_offset dimension, before the background binder is built.
          PaddingStyle.Builder paddingBuilder = input.getFirstAttachment().hasAnyStyle(
              attachmentStyles
          ) ? PaddingStyle.Builder.forMediaAttachment() : PaddingStyle.Builder.forOtherAttachment();
          // return the binder with a set padding
          return (Binder<? super StoryAttachmentsSection>)backgroundStyler.createBackgroundBinder(
              input,
              paddingBuilder.withHorizontalOffset(
                  resources.getDimensionPixelSize(R.dimen.vscroll_story_horizontal_offset)
              ).build()
          );
        }
        return Binders.noOp();
      }
    };
  }
}
