/*
 * Sets VipUpsellFragment's view fields from the given root view after the base content bindings,
 * and nulls them again in unbind so the fragment no longer holds its views.
 */
package net.cytenix.Pathe2.ticket;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.home.ContentFragment_ViewBinding;

/**
 * VIP Upsell Fragment view binding.
 */
public final class VipUpsellFragment_ViewBinding extends ContentFragment_ViewBinding {
  private VipUpsellFragment target;

  public VipUpsellFragment_ViewBinding(VipUpsellFragment target, View source) {
    super(target, source);
    this.target = target;

    // Fields read with findViewById stay null when the layout lacks that view; the question text
    // and both buttons use findRequiredViewAsType, which throws if they are missing.
    target.background = source.findViewById(R.id.background);
    target.arrowDown = source.findViewById(R.id.arrow_down);
    target.vipQuestion = Utils.findRequiredViewAsType(source, R.id.vip_question, "field \'vipQuestion\'", TextView.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.vip_cta_skip, "field \'skipButton\'", Button.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.vip_cta_buy, "field \'buyButton\'", Button.class);
    target.videoImage = source.findViewById(R.id.vip_video);
    target.vipImage1 = source.findViewById(R.id.vip_image_1);
    target.vipImage2 = source.findViewById(R.id.vip_image_2);
    target.vipImage3 = source.findViewById(R.id.vip_image_3);
    target.vipImage4 = source.findViewById(R.id.vip_image_4);
  }

  @Override
  public void unbind() {
    VipUpsellFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.background = null;
    target.arrowDown = null;
    target.vipQuestion = null;
    target.skipButton = null;
    target.buyButton = null;
    target.videoImage = null;
    target.vipImage1 = null;
    target.vipImage2 = null;
    target.vipImage3 = null;
    target.vipImage4 = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
