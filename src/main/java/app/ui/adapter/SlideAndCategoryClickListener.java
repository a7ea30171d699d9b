/*
 * Click listener shared by two kinds of list rows, with type fixing how holder, viewModel,
 * listener and item are cast. Type 0 treats them as a slide row, a CinemaDetailViewModel, a
 * SlideClickListener and a Slide. It posts a slide tracking tag, then opens the slide's title and
 * URL as a web link. Any other type treats them as a feeling slider row, a MyAccountViewModel, an
 * OpenFilmListener and a Categorie. It sets tracking user properties for the screen matching
 * feelingType, then opens all films of that category.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import listener.OpenFilmListener;
import listener.SlideClickListener;

import com.galvitia.cgp.data.logic.MarquageEventLogicImpl;
import com.galvitia.cgp.data.model.db.Categorie;
import com.galvitia.cgp.data.model.db.Slide;
import com.galvitia.cgp.data.model.events.MarquageParams;
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel;
import com.galvitia.cgp.viewmodel.ConnectionBaseViewModelCommon;
import com.galvitia.cgp.viewmodel.MyAccountViewModel;

import io.realm.RealmObject;

public final class SlideAndCategoryClickListener implements View.OnClickListener {
    // Selects which click behaviour this listener performs.
    public final int type;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final ConnectionBaseViewModelCommon viewModel;
    public final Object listener;
    public final RealmObject item;

    public SlideAndCategoryClickListener(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, ConnectionBaseViewModelCommon viewModel, Object listener, RealmObject item, int type) {
        this.type = type;
        this.holder = holder;
        this.viewModel = viewModel;
        this.listener = listener;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ALaUneSlideViewHolder aLaUneSlideViewHolder = (ALaUneSlideViewHolder) this.holder;
                CinemaDetailViewModel cinemaDetailViewModel = (CinemaDetailViewModel) this.viewModel;
                SlideClickListener webLinkOpener = (SlideClickListener) this.listener;
                Slide slide = (Slide) this.item;
                // getClass() dereferences the holder, so a null holder throws NullPointerException
                // before any tracking happens.
                aLaUneSlideViewHolder.getClass();
                ((MarquageEventLogicImpl) cinemaDetailViewModel.getMMarquageEventLogic()).postOnMainThread("CTA_slide_a_la_une");
                webLinkOpener.openWebViewLink(slide.getTitle(), slide.getSlideUrl());
                break;
            default:
                FeelingSliderViewHolder feelingSliderViewHolder = (FeelingSliderViewHolder) this.holder;
                MyAccountViewModel myAccountViewModel = (MyAccountViewModel) this.viewModel;
                OpenFilmListener openFilmListener = (OpenFilmListener) this.listener;
                Categorie categorie = (Categorie) this.item;
                // feelingType and context are read from the holder at click time, not when the
                // listener was built.
                int feelingType = feelingSliderViewHolder.feelingType;
                Context context = feelingSliderViewHolder.context;
                // feelingType 1 selects the wishlist screen properties; any other value selects
                // the latest ratings screen.
                if (feelingType == 1) {
                    // Each branch casts the event logic to MarquageEventLogicImpl to call
                    // setUserProperties; any other implementation throws ClassCastException.
                    MarquageParams marquageParams = new MarquageParams("wishlist_screen", "my_account", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "NL", "android", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                    ((MarquageEventLogicImpl) myAccountViewModel.getMMarquageEventLogic()).setUserProperties(context, marquageParams);
                } else {
                    MarquageParams marquageParams2 = new MarquageParams("latest_ratings_screen", "account", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "NL", "android", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                    ((MarquageEventLogicImpl) myAccountViewModel.getMMarquageEventLogic()).setUserProperties(context, marquageParams2);
                }
                // The first argument collapses feelingType to 1 or 0, so a value such as 2 is sent
                // as 0, which matches the ratings branch above.
                openFilmListener.openAllFilms(feelingSliderViewHolder.feelingType == 1 ? 1 : 0, categorie.getId());
                break;
        }
    }
}
