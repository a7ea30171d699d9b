/*
 * Attaches the views of a card screen layout to a card fragment's fields, wires its close button
 * and reads the blocked-card color, then releases the views again in unbind. Most views are
 * required, and a missing one throws while the constructor runs. A few are looked up leniently and
 * may stay null. unbind must follow the constructor exactly once and clears every view field the
 * constructor set, leaving cardBlockedColor in place.
 */
package net.cytenix.Pathe2.ticket;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;
import net.cytenix.Pathe2.R;

public final class PatheCardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind and is null afterwards, which is how a
   * repeated unbind is detected.
   */
  private PatheCardFragment patheCardFragment;

  /**
   * Kept only so unbind can detach the click listener from the close button.
   */
  private View patheCardCloseButton;

  public PatheCardFragment_ViewBinding(final PatheCardFragment target, View source) {
    this.patheCardFragment = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class. A layout that drops one of these ids therefore
    // fails at bind time rather than later.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.extraInfo = Utils.findRequiredViewAsType(source, R.id.extraInfo, "field 'extraInfo'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qrCodeView, "field 'qrCodeView'", ImageView.class);
    target.cardStatus = Utils.findRequiredViewAsType(source, R.id.cardStatus, "field 'cardStatus'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    // Plain findViewById returns null when the layout has no such view, so cardColor and glow may
    // be null and code using them must check first.
    target.cardColor = source.findViewById(R.id.cardColor);
    target.glow = source.findViewById(R.id.glow);
    target.memberSinceContainer = Utils.findRequiredView(source, R.id.container_member_since, "field 'memberSinceContainer'");
    target.memberSince = Utils.findRequiredViewAsType(source, R.id.value_member_since, "field 'memberSince'", TextView.class);
    target.memberSinceLabel = Utils.findRequiredViewAsType(source, R.id.label_member_since, "field 'memberSinceLabel'", TextView.class);
    target.birthdateContainer = Utils.findRequiredView(source, R.id.container_birthdate, "field 'birthdateContainer'");
    target.birthdate = Utils.findRequiredViewAsType(source, R.id.value_birthdate, "field 'birthdate'", TextView.class);
    target.birthDateLabel = Utils.findRequiredViewAsType(source, R.id.label_birthdate, "field 'birthDateLabel'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.value_balance, "field 'balance'", TextView.class);
    target.balanceLabel = Utils.findRequiredViewAsType(source, R.id.label_balance, "field 'balanceLabel'", TextView.class);
    target.balanceContainer = Utils.findRequiredView(source, R.id.container_balance, "field 'balanceContainer'");
    target.patheLogo = Utils.findRequiredViewAsType(source, R.id.patheLogo, "field 'patheLogo'", ImageView.class);
    target.patheLabel = Utils.findRequiredViewAsType(source, R.id.patheName, "field 'patheLabel'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.centerButtonLabelLeft = Utils.findRequiredViewAsType(source, R.id.labelLeft, "field 'centerButtonLabelLeft'", TextView.class);
    target.centerButtonLabelCenter = Utils.findRequiredViewAsType(source, R.id.labelCenter, "field 'centerButtonLabelCenter'", TextView.class);
    target.centerButtonLabelRight = Utils.findRequiredViewAsType(source, R.id.labelRight, "field 'centerButtonLabelRight'", TextView.class);
    // The view at each of these three ids must be an AppCompatImageView, or the lookup throws.
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.iconLeft, "field 'iconLeft'", AppCompatImageView.class);
    target.iconCenter = Utils.findRequiredViewAsType(source, R.id.iconCenter, "field 'iconCenter'", AppCompatImageView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'iconRight'", AppCompatImageView.class);
    // The three tap areas and the loading view are optional in the same way as cardColor and may
    // be null.
    target.centerButtonLeft = source.findViewById(R.id.clickLeft);
    target.centerButtonCenter = source.findViewById(R.id.clickCenter);
    target.centerButtonRight = source.findViewById(R.id.clickRight);
    target.loadingView = source.findViewById(R.id.loading);

    View view;
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
    patheCardCloseButton = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });

    // The color is resolved from the source view's context, so it follows that context's theme and
    // configuration at bind time; unbind leaves the int untouched.
    Context context = source.getContext();
    target.cardBlockedColor = ContextCompat.getColor(context, R.color.card_blocked);
  }

  @Override
  public void unbind() {
    PatheCardFragment target = this.patheCardFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.patheCardFragment = null;

    target.userName = null;
    target.extraInfo = null;
    target.cardNumber = null;
    target.qrCodeView = null;
    target.cardStatus = null;
    target.avatar = null;
    target.cardName = null;
    target.cardColor = null;
    target.glow = null;
    target.memberSinceContainer = null;
    target.memberSince = null;
    target.memberSinceLabel = null;
    target.birthdateContainer = null;
    target.birthdate = null;
    target.birthDateLabel = null;
    target.balance = null;
    target.balanceLabel = null;
    target.balanceContainer = null;
    target.patheLogo = null;
    target.patheLabel = null;
    target.currentTime = null;
    target.centerButtonLabelLeft = null;
    target.centerButtonLabelCenter = null;
    target.centerButtonLabelRight = null;
    target.iconLeft = null;
    target.iconCenter = null;
    target.iconRight = null;
    target.centerButtonLeft = null;
    target.centerButtonCenter = null;
    target.centerButtonRight = null;
    target.loadingView = null;

    // Detaching the listener frees the button from the anonymous class, which holds the fragment.
    patheCardCloseButton.setOnClickListener(null);
    this.patheCardCloseButton = null;
  }
}
