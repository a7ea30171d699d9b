/*
 * Maps the fragment_scan layout, whose root is a ScrollView, onto typed fields covering a barcode
 * scanner view, a manual card number input, and a set of text and layout views. The inflate
 * overloads inflate the layout and pass the root to bind; bind looks up every required id and is
 * the only caller of the private constructor. A missing id stops bind with a NullPointerException
 * naming it, and a view of the wrong class fails its cast.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import net.cytenix.Pathe2.R;

/** A view binding for the fragment_scan layout. */
public final class FragmentScanBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ScrollView, so a layout with a different root
   * fails with ClassCastException.
   */
  private final ScrollView rootView;

  public final AppCompatImageView closeScanButton;

  public final ConstraintLayout constraintLayoutManualInput;

  /**
   * Held as a plain View, as is divider4, so no cast limits which view type may carry this id.
   */
  public final View divider;

  public final View divider4;

  public final EditText editTextNumbercardScan;

  public final TextView gotoWebviewTextview;

  public final ImageView imageViewCadreScan;

  public final LinearLayout linearLayoutAuthorizeScan;

  public final LinearLayout linearLayoutAuthorizeblocScan;

  public final ProgressBar progressbarScanFragment;

  /**
   * A DecoratedBarcodeView from the com.journeyapps barcode scanner library, found under the
   * surfaceView_scan id even though it is typed as this scanner view.
   */
  public final DecoratedBarcodeView surfaceViewScan;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textViewCancelScan;

  public final TextView textViewValidateScan;

  public final TextView textViewWherenumberScan;

  /**
   * Private, so each instance is built by bind once every lookup has succeeded, which leaves none
   * of the fields null.
   */
  private FragmentScanBinding(ScrollView rootView,
      AppCompatImageView closeScanButton,
      ConstraintLayout constraintLayoutManualInput, View divider,
      View divider4, EditText editTextNumbercardScan,
      TextView gotoWebviewTextview, ImageView imageViewCadreScan,
      LinearLayout linearLayoutAuthorizeScan,
      LinearLayout linearLayoutAuthorizeblocScan,
      ProgressBar progressbarScanFragment,
      DecoratedBarcodeView surfaceViewScan, TextView textView10,
      TextView textView11, TextView textView12, TextView textView8,
      TextView textView9, TextView textViewCancelScan,
      TextView textViewValidateScan, TextView textViewWherenumberScan) {
    this.rootView = rootView;
    this.closeScanButton = closeScanButton;
    this.constraintLayoutManualInput = constraintLayoutManualInput;
    this.divider = divider;
    this.divider4 = divider4;
    this.editTextNumbercardScan = editTextNumbercardScan;
    this.gotoWebviewTextview = gotoWebviewTextview;
    this.imageViewCadreScan = imageViewCadreScan;
    this.linearLayoutAuthorizeScan = linearLayoutAuthorizeScan;
    this.linearLayoutAuthorizeblocScan = linearLayoutAuthorizeblocScan;
    this.progressbarScanFragment = progressbarScanFragment;
    this.surfaceViewScan = surfaceViewScan;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewCancelScan = textViewCancelScan;
    this.textViewValidateScan = textViewValidateScan;
    this.textViewWherenumberScan = textViewWherenumberScan;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and the caller must attach the
   * view.
   */
  public static FragmentScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    // A null parent with a true flag throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that holds all required ids, not only one made by inflate.
   */
  public static FragmentScanBinding bind(View rootView) {
    int id;
    // Every break leaves this labeled block and skips the return; id then holds the id whose
    // lookup failed, which the code after the block reports.
    missingId: {
      id = R.id.close_scan_button;
      // findChildViewById returns null when no child of rootView has the id, which sends control
      // to the error path.
      AppCompatImageView closeScanButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeScanButton == null) {
        break missingId;
      }

      id = R.id.constraint_layout_manual_input;
      ConstraintLayout constraintLayoutManualInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutManualInput == null) {
        break missingId;
      }

      // No cast on this lookup, so only absence can fail it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.editText_numbercard_scan;
      // If the view under this id is not an EditText, the cast throws ClassCastException before
      // the null check runs.
      EditText editTextNumbercardScan = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextNumbercardScan == null) {
        break missingId;
      }

      id = R.id.goto_webview_textview;
      TextView gotoWebviewTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gotoWebviewTextview == null) {
        break missingId;
      }

      id = R.id.imageView_cadre_scan;
      ImageView imageViewCadreScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCadreScan == null) {
        break missingId;
      }

      id = R.id.linearLayout_authorize_scan;
      LinearLayout linearLayoutAuthorizeScan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAuthorizeScan == null) {
        break missingId;
      }

      id = R.id.linearLayout_authorizebloc_scan;
      LinearLayout linearLayoutAuthorizeblocScan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAuthorizeblocScan == null) {
        break missingId;
      }

      id = R.id.progressbar_scan_fragment;
      ProgressBar progressbarScanFragment = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarScanFragment == null) {
        break missingId;
      }

      id = R.id.surfaceView_scan;
      // The cast requires the view under surfaceView_scan to be a DecoratedBarcodeView or a
      // subclass, not a plain SurfaceView.
      DecoratedBarcodeView surfaceViewScan = (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewScan == null) {
        break missingId;
      }

      // Checks follow field-name order as text, so textView10, textView11 and textView12 are
      // checked before textView8 and textView9; with both textView12 and textView8 absent, the
      // message names textView12.
      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView_cancel_scan;
      TextView textViewCancelScan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelScan == null) {
        break missingId;
      }

      id = R.id.textView_validate_scan;
      TextView textViewValidateScan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewValidateScan == null) {
        break missingId;
      }

      id = R.id.textView_wherenumber_scan;
      TextView textViewWherenumberScan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWherenumberScan == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root is cast here, so a root that is
      // not a ScrollView still throws ClassCastException after all lookups succeed.
      return new FragmentScanBinding((ScrollView) rootView, closeScanButton,
          constraintLayoutManualInput, divider, divider4, editTextNumbercardScan,
          gotoWebviewTextview, imageViewCadreScan, linearLayoutAuthorizeScan,
          linearLayoutAuthorizeblocScan, progressbarScanFragment, surfaceViewScan, textView10,
          textView11, textView12, textView8, textView9, textViewCancelScan, textViewValidateScan,
          textViewWherenumberScan);
    }
    // The numeric id becomes its full resource name, for example "...:id/textView_cancel_scan", so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
