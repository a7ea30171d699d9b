/*
 * Routes a click on a list item to one of two listeners, chosen by type. Types 0 and 1 treat
 * target as a SeanceClickListener and item as a Cinema, and pass the cinema's favorite reference
 * and the position. Any other type treats them as an OpenFilmListener and a Show, and opens the
 * film by its id.
 */
package app.ui.adapter;

import android.view.View;

import listener.OpenFilmListener;
import app.ui.listener.SeanceClickListener;

import com.galvitia.cgp.data.model.db.Cinema;
import com.galvitia.cgp.data.model.db.Show;

import io.realm.RealmObject;

public final class ClickAction implements View.OnClickListener {
    // Selects which click behaviour this listener performs.
    public final int type;
    public final Object target;
    public final RealmObject item;
    public final int position;

    public ClickAction(Object target, RealmObject item, int position, int type) {
        this.type = type;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // The caller must pair each type with matching target and item classes; a mismatch
            // throws ClassCastException on click.
            case 0:
                ((SeanceClickListener) this.target).onClickFavoriteCinema(((Cinema) this.item).getRefFavorite(), this.position);
                return;
            case 1:
                ((SeanceClickListener) this.target).onClickFavoriteCinema(((Cinema) this.item).getRefFavorite(), this.position);
                return;
            default:
                ((OpenFilmListener) this.target).openFilm(((Show) this.item).getId(), this.position);
                return;
        }
    }
}
