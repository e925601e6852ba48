/*
 * Builds the rows of a list where the user picks groups to add someone to: one fixed row that
 * opens the group-creation web page, followed by one row per named group. setData turns the
 * fetched group edges into an immutable list of sections, and the base adapter methods read that
 * list for counts, items and view types. Each section binds its own row. Selection state lives in
 * the FB4AAddToGroupsController passed to setData, and a row tap toggles the id there and then
 * rebinds the whole list.
 */
package com.facebook.groups.fb4a.addtogroups;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.SecureContextHelper;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.groups.fb4a.addtogroups.protocol.FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel;
import com.facebook.groups.staticadapter.StaticAdapter$AbstractSection;
import com.facebook.groups.staticadapter.StaticAdapter$Section;
import com.facebook.inject.Assisted;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbBaseAdapter;
import com.facebook.widget.text.BetterTextView;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class FB4AAddToGroupsListAdapter extends FbBaseAdapter {
    final Resources resources;
    final SecureContextHelper secureContextHelper;
    static final CallerContext callerContext = new CallerContext(
            FB4AAddToGroupsListAdapter.class, AnalyticsTag.MODULE_GROUP_ADD_GROUP_MEMBER);
    /**
     * Starts empty, so getCount is 0 until setData runs. setData replaces the whole list rather
     * than changing it.
     */
    private ImmutableList<StaticAdapter$Section> sections = ImmutableList.of();
    /**
     * Read when the add-link row is tapped, not when it is bound, so the URL always carries the
     * value from the most recent setData call.
     */
    String addees;

    @Inject
    public FB4AAddToGroupsListAdapter(
            @Assisted BetterListView listView,
            @Assisted FragmentManager fragmentManager,
            Resources resources,
            SecureContextHelper secureContextHelper) {
        this.resources = resources;
        this.secureContextHelper = secureContextHelper;
    }

    public final void setData(
            String addees,
            ImmutableList<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel> groups,
            final FB4AAddToGroupsController controller)
    {
        this.addees = addees;
        ImmutableList.Builder<StaticAdapter$Section> builder = ImmutableList.builder();
        
        // The add-link section is always added first, even when groups is null or empty. It
        // therefore sits at position 0, and getCount is at least 1 after any setData call.
        builder.add(createAddToNewGroupSection());
        
        if (groups != null && !groups.isEmpty())
        {
            // For example, three edges where the second has a null name give sections [add-link,
            // group 1, group 3], so getCount returns 3.
            for (int i = 0; i < groups.size(); ++i) {
                FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel model = groups.get(i);
                // Groups without a node or a name are skipped.
                if (model.getNode() != null && model.getNode().getName() != null) {
                    builder.add(createGroupSection(model, controller));
                }
            }
        }
        
        // The list is swapped before notifying, so the list view queries getCount and getItem
        // against the new sections.
        sections = builder.build();
        notifyDataSetChanged();
    }

    private StaticAdapter$Section createGroupSection(
            final FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel model,
            final FB4AAddToGroupsController controller) {
        return new StaticAdapter$AbstractSection<LinearLayout>(FB4AAddToGroupsListAdapterRows.groupRow) {
            @Override
            public final void bindView(LinearLayout row) {
                bindGroup(row);
            }

            private void bindGroup(LinearLayout row) {
                BetterTextView groupName = (BetterTextView) row.findViewById(R.id.group_name);
                groupName.setText(model.getNode().getName());

                SimpleDrawableHierarchyView iconView = (SimpleDrawableHierarchyView) row.findViewById(R.id.group_photo);
                // Every link in the cover-photo chain may be null. A null at any step falls
                // through to the else branch.
                if (model.getNode().getCoverPhoto() != null
                        && model.getNode().getCoverPhoto().getPhoto() != null
                        && model.getNode().getCoverPhoto().getPhoto().getProfilePhoto() != null
                        && model.getNode().getCoverPhoto().getPhoto().getProfilePhoto().getUri() != null) {
                    iconView.setImageURI(Uri.parse(model.getNode().getCoverPhoto().getPhoto().getProfilePhoto().getUri()), callerContext);
                } else {
                    // Passing null clears any image left on a recycled row.
                    iconView.setImageURI(null, callerContext);
                }

                final String groupId = model.getNode().getId();
                // The controller passed to setData is the only store of which ids are selected.
                // Each bind reads it again, so a row recycled for another group shows that group's
                // state.
                boolean selected = controller.containsId(groupId);

                View selectedIndicator = row.findViewById(R.id.selected_indicator);
                // The colour filter is applied on every bind, so every row, recycled or new, gets
                // the highlight tint.
                selectedIndicator.getBackground().setColorFilter(
                        resources.getColor(R.color.groups_highlight_color),
                        PorterDuff.Mode.SRC_IN);
                if (selected) {
                    selectedIndicator.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the indicator's space, so the row layout
                    // does not shift when selection changes.
                    selectedIndicator.setVisibility(View.INVISIBLE);
                }

                // Tapping a row toggles the group's selection.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (controller.containsId(groupId)) {
                            controller.removeId(groupId);
                        } else {
                            controller.addId(groupId);
                        }

                        // Rebinding every row is what makes the indicator reflect the toggle,
                        // because the indicator is only updated in bindGroup.
                        FB4AAddToGroupsListAdapter.this.notifyDataSetChanged();
                    }
                });
            }


        };
    }

    private StaticAdapter$Section createAddToNewGroupSection() {
        return new StaticAdapter$AbstractSection<FrameLayout>(FB4AAddToGroupsListAdapterRows.addLinkRow) {
            @Override
            public final void bindView(FrameLayout row) {
                bindAddLink(row);
            }

            private void bindAddLink(FrameLayout row) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // addees is inserted as given into the creation URL. The whole URL is then
                        // Uri-encoded and placed inside FBLinks.WEB_LINK_FORMAT, so it is opened
                        // as the parameter of an in-app web link.
                        String groupCreationUrl = StringLocaleUtil.format("https://m.social.example/groups/create/?addees=%s", addees);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(StringLocaleUtil.format(FBLinks.WEB_LINK_FORMAT, Uri.encode(groupCreationUrl))));
                        secureContextHelper.startFacebookActivity(intent, view.getContext());
                    }
                });
            }
        };
    }

    @Override
    public int getItemViewType(int idx) {
        // The result is the position of the section's factory in viewTypes. The add-link row gives
        // 2 and group rows give 1, because placeholderRow sits at index 0.
        return FB4AAddToGroupsListAdapterRows.viewTypes.indexOf(sections.get(idx).getViewType());
    }

    @Override
    public int getViewTypeCount() {
        // The count comes from the size of viewTypes, so it includes placeholderRow even though
        // setData never creates a section of that type.
        return FB4AAddToGroupsListAdapterRows.viewTypes.size();
    }

    @Override
    public final View createView(int idx, ViewGroup viewGroup) {
        // The index selects a row factory from viewTypes, using the same numbering that
        // getItemViewType returns.
        return FB4AAddToGroupsListAdapterRows.viewTypes.get(idx).createView(viewGroup);
    }

    @Override
    public final void bindView(Object section, View v, int viewType, ViewGroup viewGroup) {
        ((StaticAdapter$Section) section).bindView(v);
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int idx) {
        return sections.get(idx);
    }

    @Override
    public long getItemId(int idx) {
        // The position doubles as the id, so ids change whenever setData changes the order or the
        // number of sections.
        return idx;
    }
}
