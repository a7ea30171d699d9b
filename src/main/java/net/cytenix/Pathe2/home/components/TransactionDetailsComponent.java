/*
 * Shows the tickets of a single transaction as a vertical list inside an outer row. The
 * constructor injects, binds the views, creates one TransactionsTicketsAdapter for the holder's
 * whole life and styles the row for the light or dark theme; bind() only hands each new
 * transaction to that adapter.
 */
package net.cytenix.Pathe2.home.components;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.ITransaction;
import net.cytenix.Pathe2.home.adapter.TransactionsTicketsAdapter;

import org.greenrobot.eventbus.EventBus;
public class TransactionDetailsComponent extends BaseComponent<ITransaction> {
    @BindView(R.id.recyclerView) protected RecyclerView _recyclerView;
    @BindView(R.id.transaction_detail_component_title) protected TextView _title;

    protected TransactionsTicketsAdapter adapter;
    @Inject protected EventBus eventBus;

    /**
     * Fixed at construction and passed to the adapter, so a holder cannot switch themes later.
     */
    private final boolean darkTheme;

    public TransactionDetailsComponent(View itemView, boolean darkTheme) {
        super(itemView);

        this.darkTheme = darkTheme;

        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);

        adapter = new TransactionsTicketsAdapter(itemView.getContext(), this.darkTheme);
        _recyclerView.setAdapter(adapter);
        _recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so scroll gestures are handled by the enclosing list rather than
        // this inner one.
        _recyclerView.setNestedScrollingEnabled(false);

        // The light theme paints the row white and keeps the title's layout color; the dark theme
        // keeps the row background and turns the title white.
        if (!darkTheme) {
            itemView.setBackgroundColor(Color.WHITE);
        } else {
            _title.setTextColor(Color.WHITE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        _recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void bind(Content<ITransaction> content) {
        // A null payload is skipped, leaving the adapter with the transaction it showed before,
        // which on a recycled row belongs to the previous item.
        if (content.getPayload() != null) {
            adapter.setTransaction(content.getPayload());
        }
    }
}
