/*
 * Renders a schedule's ticket categories as selectable chips in a flow layout under a fixed
 * heading, marking the chip at the schedule's chosen position as selected. Each chip carries its
 * TicketCategory as a tag. Tapping a chip posts a CategoryChosenEvent with that category on the
 * injected EventBus; the component does not change the selection itself.
 */
package net.cytenix.Pathe2.home.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.events.CategoryChosenEvent;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.ScheduleTickets;
import net.cytenix.Pathe2.data.entity.TicketCategory;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.EventBus;

public class CategoriesTabsComponent extends BaseComponent<ScheduleTickets> {
    @Inject
    protected EventBus eventBus;

    @BindView(R.id.categoriesLayout)
    protected FlowLayout _categoriesLayout;
    @BindView(R.id.title)
    protected TextView _title;

    public CategoriesTabsComponent(View view) {
        super(view);
        BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Content<ScheduleTickets> content) {
        ScheduleTickets scheduleTickets = content.getPayload();

        String title = _title.getResources().getString(R.string.choose_your_grade);
        _title.setText(title);

        int padding = _title.getResources().getDimensionPixelSize(R.dimen.categories_spacing);

        // Removing the old chips first keeps a second bind from appending another full set.
        _categoriesLayout.removeAllViews();

        // A chosen position outside 0 to size minus one, for example -1, leaves every chip
        // unselected.
        int selectedPosition = scheduleTickets.getChosenPosition();
        List<TicketCategory> categories = scheduleTickets.getCategories();
        for (int i=0; i < categories.size(); i++) {
            TicketCategory category = categories.get(i);
            // Each chip gets its own params with the categories_spacing size as right and bottom
            // margin. For example, a spacing of 8px leaves 8px to the right of and below each
            // chip.
            ViewGroup.MarginLayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = padding;
            params.rightMargin = padding;
            View categoryView = createCategoryView(category);
            categoryView.setSelected(i==selectedPosition);
            _categoriesLayout.addView(categoryView, params);

            // The listener reads the category from the clicked view's tag set in
            // createCategoryView, not from the loop variable.
            categoryView.setOnClickListener(view -> {
                TicketCategory cat = (TicketCategory) view.getTag();
                eventBus.post(new CategoryChosenEvent(cat));
            });
        }
    }

    private View createCategoryView(TicketCategory category) {
        View v = LayoutInflater.from(_categoriesLayout.getContext()).inflate(R.layout.category_filter_tab, _categoriesLayout, false);
        TextView name = (TextView)v.findViewById(R.id.name);
        name.setText(category.getName());
        v.setTag(category);

        return v;
    }
}
