/*
 * Binds the web view screen layout: a toolbar with a back icon and a title above a WebView, all
 * under a ConstraintLayout root. inflate builds the tree from the layout resource and passes its
 * root to bind. bind finds four children by id and also exposes the root itself as
 * constraintLayout. A missing child stops bind with an exception naming it, so a returned binding
 * has every field set.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentStandartWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root here instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewBackToolbartunnel;

  @NonNull
  public final TextView textViewTitleToolbartunnel;

  @NonNull
  public final Toolbar toolbarTunnel;

  /**
   * Only the reference is kept; nothing in this class configures the WebView or loads content into
   * it.
   */
  @NonNull
  public final WebView tunnelWebview;

  private FragmentStandartWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageViewBackToolbartunnel,
      @NonNull TextView textViewTitleToolbartunnel, @NonNull Toolbar toolbarTunnel,
      @NonNull WebView tunnelWebview) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewBackToolbartunnel = imageViewBackToolbartunnel;
    this.textViewTitleToolbartunnel = textViewTitleToolbartunnel;
    this.toolbarTunnel = toolbarTunnel;
    this.tunnelWebview = tunnelWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandartWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandartWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, with attaching done by the addView below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_standart_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandartWebviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    missingId: {
      // This cast runs before id is first set, so a root of another type throws a
      // ClassCastException here rather than the missing-view exception. No break comes before the
      // first assignment to id, which keeps id definitely assigned for the read after the block.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.tunnel_webview;
      WebView tunnelWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (tunnelWebview == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the first two arguments are the same
      // root object.
      return new FragmentStandartWebviewBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewBackToolbartunnel, textViewTitleToolbartunnel, toolbarTunnel, tunnelWebview);
    }
    // Resolves the id left over from the failed lookup to its full resource name, so the exception
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
