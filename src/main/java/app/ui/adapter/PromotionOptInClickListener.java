/*
 * Handles clicks that dismiss the opt-in block. Type 0 and every other type run the same steps.
 * First the holder's PromotionEmailListener is asked to close the block when one is set. Then a
 * fixed decline tracking record is built and sent asynchronously through the holder view model's
 * event logic, using the holder's context.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import callbacks.PromotionEmailListener;

import com.galvitia.cgp.data.logic.MarquageEventLogic;
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl;
import com.galvitia.cgp.data.model.events.MarquageParams;

public final class PromotionOptInClickListener implements View.OnClickListener {
    // Selects which click behaviour this listener performs.
    public final int type;
    public final OptinHolder holder;

    public PromotionOptInClickListener(OptinHolder optinHolder, int type) {
        this.type = type;
        this.holder = optinHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OptinHolder optinHolder = this.holder;
                PromotionEmailListener promotionEmailListener = optinHolder.listener;
                // A null listener skips only the close call; the tracking event below is still
                // sent.
                if (promotionEmailListener != null) {
                    promotionEmailListener.closePromotionEmail();
                }
                // The record is rebuilt on each click from constant arguments, so every send
                // carries identical values.
                MarquageParams marquageParams = new MarquageParams(null, null, "account::bloc_optin_nl", "decline_nl_subscription", "Pas maintenant", "decline_nl_subscription", "Pas maintenant", null, "optin_nl", "my_account", null, null, null, null, null, null, null, null, null, null, null, null, null, null, "NL", "android", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                MarquageEventLogic mMarquageEventLogic = optinHolder.viewModel.getMMarquageEventLogic();
                // sendEventAsync is called on MarquageEventLogicImpl, so the view model's event
                // logic must be that class or the cast throws ClassCastException. The last
                // argument repeats the event name already inside the params.
                Context context = optinHolder.context;
                ((MarquageEventLogicImpl) mMarquageEventLogic).sendEventAsync(marquageParams, context, "decline_nl_subscription");
                break;
            default:
                OptinHolder optinHolder2 = this.holder;
                PromotionEmailListener promotionEmailListener2 = optinHolder2.listener;
                // This branch repeats type 0 exactly, with the same close call and the same event
                // values.
                if (promotionEmailListener2 != null) {
                    promotionEmailListener2.closePromotionEmail();
                }
                MarquageParams marquageParams2 = new MarquageParams(null, null, "account::bloc_optin_nl", "decline_nl_subscription", "Pas maintenant", "decline_nl_subscription", "Pas maintenant", null, "optin_nl", "my_account", null, null, null, null, null, null, null, null, null, null, null, null, null, null, "NL", "android", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                MarquageEventLogic mMarquageEventLogic2 = optinHolder2.viewModel.getMMarquageEventLogic();
                Context context2 = optinHolder2.context;
                ((MarquageEventLogicImpl) mMarquageEventLogic2).sendEventAsync(marquageParams2, context2, "decline_nl_subscription");
                break;
        }
    }
}
