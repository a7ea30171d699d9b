/*
 * Receives a map of showtimes for one cinema page and decides whether to retry or display. An
 * empty map while the attempt is below the adapter's columnCount calls loadShowtimes again with
 * the attempt plus one, then stops. Otherwise the skeleton is hidden. An empty map then shows the
 * no-showtime layout. A non-empty map is cached in timeAdapters and bound with that page's date.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.Unit;

import ch.qos.logback.classic.Logger;

import com.galvitia.cgp.utils.AppLogger;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class CinemaShowtimesCallback implements Function1 {
    public final CinemaDetailPagerAdapter adapter;
    public final int cinemaPosition;
    public final CinemaFilmsViewHolder holder;
    public final int position;
    public final long requestId;

    public CinemaShowtimesCallback(int position, CinemaDetailPagerAdapter adapter, CinemaFilmsViewHolder holder, int cinemaPosition, long requestId) {
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
        this.cinemaPosition = cinemaPosition;
        this.requestId = requestId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        String message = "getShowTimesOfCinema " + map.size();
        Logger logger = AppLogger.logger;
        if (logger != null) {
            logger.debug("CinemaDetailPagerAdapter : ".concat(message));
        }
        if (map.isEmpty()) {
            CinemaDetailPagerAdapter cinemaDetailPagerAdapter = this.adapter;
            int attempt = this.position;
            // Retry the next attempt while the limit is not reached.
            if (attempt < cinemaDetailPagerAdapter.columnCount) {
                // Example: with columnCount 3, an empty result at attempt 2 reloads with attempt
                // 3. An empty result at attempt 3 falls through to the no-showtime view.
                cinemaDetailPagerAdapter.loadShowtimes(this.holder, this.cinemaPosition, this.requestId, attempt + 1);
                return Unit.INSTANCE;
            }
        }
        this.holder.getSkeletonLayout().setVisibility(View.GONE);
        // Reached for a non-empty map, or for an empty one once the attempts are used up.
        if (map.isEmpty()) {
            this.holder.getNoSeanceLayout().setVisibility(View.VISIBLE);
            this.holder.getFilmsRecyclerView().setVisibility(View.GONE);
        } else {
            // The map is cached under cinemaPosition, the same index used to read the page's date
            // from dates for binding.
            this.adapter.timeAdapters.put(this.cinemaPosition, map);
            this.adapter.bindShowtimes(this.holder, this.cinemaPosition, ((Number) this.adapter.dates.get(this.cinemaPosition)).longValue(), map);
        }
        return Unit.INSTANCE;
    }
}
