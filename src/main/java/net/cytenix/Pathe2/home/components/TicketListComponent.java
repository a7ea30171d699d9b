/*
 * Shows the tickets of one schedule as a vertical list. The constructor injects, binds the
 * RecyclerView and attaches one TicketListAdapter for the component's lifetime, and each bind only
 * hands the new ScheduleTickets to that same adapter.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.ScheduleTickets;
import net.cytenix.Pathe2.home.adapter.TicketListAdapter;

import org.greenrobot.eventbus.EventBus;

public class TicketListComponent extends BaseComponent<ScheduleTickets> {

    private TicketListAdapter adapter;

    @BindView(R.id.recyclerView)
    protected RecyclerView _recyclerView;

    @Inject
    protected EventBus eventBus;

    public TicketListComponent(View itemView) {
        super(itemView);

        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);

        adapter = new TicketListAdapter(itemView.getContext());
        _recyclerView.setAdapter(adapter);
        // Size is not fixed because the number of rows depends on each payload. Nested scrolling
        // is off so the list does not dispatch nested scroll events to a parent.
        _recyclerView.setHasFixedSize(false);
        _recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        _recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void bind(Content<ScheduleTickets> data) {
        ScheduleTickets payload = data.getPayload();

        adapter.setScheduleTickets(payload);
    }
}
