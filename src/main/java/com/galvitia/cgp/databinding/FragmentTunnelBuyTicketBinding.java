/*
 * Holds typed references to the views of the fragment_tunnel_buy_ticket layout: a web view, a
 * toolbar with a back image and a title text, and the root linear layout. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and end in bind, which can also take
 * an already inflated root. bind resolves each required child by ID in a fixed order. It either
 * builds a binding whose fields never change, or throws naming the first ID it could not find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentTunnelBuyTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for it, so
   * both fields refer to one view.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final WebView faWebview;

  @NonNull
  public final ImageView imageViewBackToolbartunnel;

  @NonNull
  public final TextView textViewTitleToolbartunnel;

  @NonNull
  public final Toolbar toolbarTunnel;

  private FragmentTunnelBuyTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull WebView faWebview,
      @NonNull ImageView imageViewBackToolbartunnel, @NonNull TextView textViewTitleToolbartunnel,
      @NonNull Toolbar toolbarTunnel) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.faWebview = faWebview;
    this.imageViewBackToolbartunnel = imageViewBackToolbartunnel;
    this.textViewTitleToolbartunnel = textViewTitleToolbartunnel;
    this.toolbarTunnel = toolbarTunnel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTunnelBuyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTunnelBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root. Attaching is
    // always left to the addView call below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_tunnel_buy_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTunnelBuyTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // failed. For example, with no toolbar_tunnel child the first three lookups succeed, id equals
    // R.id.toolbar_tunnel, and the exception names that entry.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.fa_webview;
      WebView faWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (faWebview == null) {
        break missingId;
      }

      id = R.id.imageView_back_toolbartunnel;
      ImageView imageViewBackToolbartunnel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackToolbartunnel == null) {
        break missingId;
      }

      id = R.id.textView_title_toolbartunnel;
      TextView textViewTitleToolbartunnel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleToolbartunnel == null) {
        break missingId;
      }

      id = R.id.toolbar_tunnel;
      Toolbar toolbarTunnel = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTunnel == null) {
        break missingId;
      }

      return new FragmentTunnelBuyTicketBinding((LinearLayout) rootView, activityRoot, faWebview,
          imageViewBackToolbartunnel, textViewTitleToolbartunnel, toolbarTunnel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
