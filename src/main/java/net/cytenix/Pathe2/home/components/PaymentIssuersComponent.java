/*
 * Lists payment brands in an expandable list. The constructor injects the event bus, binds the
 * list view and installs an adapter whose group listener toggles the tapped group open or shut.
 * bind hands each payload list to that same adapter.
 */
package net.cytenix.Pathe2.home.components;

import javax.inject.Inject;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.PaymentBrand;
import net.cytenix.Pathe2.events.ExpandGroupEvent;
import net.cytenix.Pathe2.ticket.adapter.PaymentBrandExpandableListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentIssuersComponent extends BaseComponent<List<PaymentBrand>> {

  private PaymentBrandExpandableListAdapter adapter;

  @Inject protected EventBus eventBus;

  @BindView(R.id.brandListView)
  protected ExpandableListView _recyclerView;

  public PaymentIssuersComponent(View view) {
    super(view);
    BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);
    ButterKnife.bind(this, view);

    adapter = new PaymentBrandExpandableListAdapter(view.getContext());
    // When the listener is told a group is expanded it collapses it, and otherwise it expands it;
    // for example, (2, true) collapses group 2 and (2, false) expands it.
    adapter.setGroupListener((groupPosition, isExpanded) -> {
      if (isExpanded) {
        _recyclerView.collapseGroup(groupPosition);
      } else {
        _recyclerView.expandGroup(groupPosition);
      }
    });

    _recyclerView.setAdapter(adapter);
  }

  @Override
  public void bind(Content<List<PaymentBrand>> content) {
    List<PaymentBrand> brands = content.getPayload();
    // The payload goes to the adapter unchecked, replacing whatever brands it showed before.
    adapter.setBrands(brands);
  }

  @Subscribe
  public void onExpandGroupEvent(ExpandGroupEvent event) {
    event.getGroupPosition();
    throw null;
  }
}
