/*
 * Reacts to clicks on the birthday offer block through the holder's callback. Type 0 only asks the
 * callback to close the offer. Any other type closes it too, then builds a fixed decline tracking
 * record and sends it asynchronously. It sends through the account view model's event logic, using
 * the holder's context.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import callbacks.BirthdayOfferListener;

import com.galvitia.cgp.data.logic.MarquageEventLogic;
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl;
import com.galvitia.cgp.data.model.events.MarquageParams;

public final class BirthdayOfferClickListener implements View.OnClickListener {
    // Selects which click behaviour this listener performs.
    public final int type;
    public final BirthdayOptinViewHolder holder;

    public BirthdayOfferClickListener(BirthdayOptinViewHolder birthdayOptinViewHolder, int type) {
        this.type = type;
        this.holder = birthdayOptinViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BirthdayOfferListener birthdayOfferListener = this.holder.callback;
                // A missing callback makes type 0 do nothing at all.
                if (birthdayOfferListener != null) {
                    birthdayOfferListener.closeBirthdayOffer();
                    return;
                }
                return;
            default:
                BirthdayOptinViewHolder birthdayOptinViewHolder = this.holder;
                BirthdayOfferListener birthdayOfferListener2 = birthdayOptinViewHolder.callback;
                // In this branch a null callback only skips the close call; the tracking event
                // below is still sent.
                if (birthdayOfferListener2 != null) {
                    birthdayOfferListener2.closeBirthdayOffer();
                }
                // The record is rebuilt on every click from constant arguments, so each send
                // carries identical values.
                MarquageParams marquageParams = new MarquageParams(null, null, "account::bloc_birthday_gift", "decline_birthday_gift", "Pas maintenant", "decline_birthday_gift", "Pas maintenant", null, "birthday_gift", "my_account", null, null, null, null, null, null, null, null, null, null, null, null, null, null, "NL", "android", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                MarquageEventLogic mMarquageEventLogic = birthdayOptinViewHolder.myAccountViewModel.getMMarquageEventLogic();
                // sendEventAsync is called on MarquageEventLogicImpl, so the view model's event
                // logic must be that class or the cast throws ClassCastException. The last
                // argument repeats the event name already inside the params.
                Context context = birthdayOptinViewHolder.context;
                ((MarquageEventLogicImpl) mMarquageEventLogic).sendEventAsync(marquageParams, context, "decline_birthday_gift");
                return;
        }
    }
}
