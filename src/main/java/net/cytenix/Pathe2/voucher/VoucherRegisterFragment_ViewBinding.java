/*
 * Binds a VoucherRegisterFragment's voucher number input, labels, input container and loading
 * indicator. It also wires three buttons, camera, add and clear, to the fragment's handlers. Each
 * button view is stored both in the fragment and in this object, so unbind can null the fragment's
 * field and also remove that button's listener. Every lookup is required, so the layout must
 * contain all these ids or construction throws. unbind may run once; a second call throws.
 */
package net.cytenix.Pathe2.voucher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class VoucherRegisterFragment_ViewBinding implements Unbinder {
    private VoucherRegisterFragment target;

    private View cameraButtonView;
    private View addButtonView;
    private View clearButtonView;

    public VoucherRegisterFragment_ViewBinding(final VoucherRegisterFragment target, View source) {
        this.target = target;

        target.voucherNumberEditText = Utils.findRequiredViewAsType(source, R.id.voucherNumberEditText, "field 'voucherNumberEditText'", EditText.class);
        target.voucherNumberLabel = Utils.findRequiredViewAsType(source, R.id.voucherNumberLabel, "field 'voucherNumberLabel'", TextView.class);
        target.voucherNumberErrorLabel = Utils.findRequiredViewAsType(source, R.id.voucherNumberErrorLabel, "field 'voucherNumberErrorLabel'", TextView.class);
        // The camera button is found once, cast to ImageView for the fragment field, kept here for
        // unbind and wired to onCameraClicked with a debounced listener.
        View cameraButtonView = Utils.findRequiredView(source, R.id.btn_camera, "field 'voucherCameraButton' and method 'onCameraClicked'");
        target.voucherCameraButton = Utils.castView(cameraButtonView, R.id.btn_camera, "field 'voucherCameraButton'", ImageView.class);
        this.cameraButtonView = cameraButtonView;
        cameraButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCameraClicked();
            }
        });
        // The add button is stored as a plain View with no cast. Unlike the other handlers,
        // onEmbeddedAddButtonClicked receives the clicked view.
        View addButtonView = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAddVoucher' and method 'onEmbeddedAddButtonClicked'");
        target.btnAddVoucher = addButtonView;
        this.addButtonView = addButtonView;
        addButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEmbeddedAddButtonClicked(view);
            }
        });
        target.voucherInputContainer = Utils.findRequiredViewAsType(source, R.id.voucher_input_container, "field 'voucherInputContainer'", ConstraintLayout.class);
        // addVoucherLabel and loadingCircle are bound as untyped Views, so any widget type under
        // these ids is accepted.
        target.addVoucherLabel = Utils.findRequiredView(source, R.id.add_voucher_label, "field 'addVoucherLabel'");
        target.loadingCircle = Utils.findRequiredView(source, R.id.loading_circle, "field 'loadingCircle'");
        // The clear button follows the camera button's pattern but without a cast. A double tap
        // inside the debounce window calls onEmbeddedClearButtonClicked once.
        View clearButtonView = Utils.findRequiredView(source, R.id.btn_clear, "field 'embeddedClearButton' and method 'onEmbeddedClearButtonClicked'");
        target.embeddedClearButton = clearButtonView;
        this.clearButtonView = clearButtonView;
        clearButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEmbeddedClearButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VoucherRegisterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voucherNumberEditText = null;
        target.voucherNumberLabel = null;
        target.voucherNumberErrorLabel = null;
        target.voucherCameraButton = null;
        target.btnAddVoucher = null;
        target.voucherInputContainer = null;
        target.addVoucherLabel = null;
        target.loadingCircle = null;
        target.embeddedClearButton = null;

        // Each stored button loses its listener here, which removes the references the anonymous
        // listeners hold to the fragment. The button fields are then nulled.
        cameraButtonView.setOnClickListener(null);
        cameraButtonView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
