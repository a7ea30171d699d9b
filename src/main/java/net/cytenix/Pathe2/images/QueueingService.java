package net.cytenix.Pathe2.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.QueueItIntegration;
import net.cytenix.Pathe2.data.entity.QueueItTrigger;
import net.cytenix.Pathe2.data.entity.QueueItTriggerPart;

import timber.log.Timber;

/**
 * The waiting queue in front of busy shows. start fetches which shows have one (the Queue-it
 * integrations and their triggers); a show whose ticket route matches a trigger is queued, unless
 * the user came back from its queue already.
 */
@Singleton
public class QueueingService {
    private final PatheApi api;
    private final NetworkService networkService;
    private volatile List<QueueItIntegration> integrations = Collections.emptyList();
    private final List<Integer> passedSchedules = new ArrayList<>();

    @Inject
    public QueueingService(PatheApi api, NetworkService networkService) {
        this.api = api;
        this.networkService = networkService;
    }

    public void start(Context context) {
        api.queueItConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(config -> integrations = config.getIntegrations(),
                        error -> Timber.w(error, "Queue configuration could not be fetched"));
    }

    /**
     * The ticket route of the show, as the triggers compare it.
     */
    static String route(int scheduleId) {
        return "tickets/" + scheduleId;
    }

    public boolean isQueueRequired(int scheduleId) {
        return integrationFor(scheduleId) != null;
    }

    QueueItIntegration integrationFor(int scheduleId) {
        if (passedSchedules.contains(scheduleId)) {
            return null;
        }
        String route = route(scheduleId);
        for (QueueItIntegration integration : integrations) {
            if (integration.getTriggers() == null) {
                continue;
            }
            for (QueueItTrigger trigger : integration.getTriggers()) {
                if (matches(trigger, route)) {
                    return integration;
                }
            }
        }
        return null;
    }

    /**
     * "And" needs every part to match, any other operator one of them.
     */
    static boolean matches(QueueItTrigger trigger, String route) {
        boolean all = "And".equalsIgnoreCase(trigger.getLogicalOperator());
        for (QueueItTriggerPart part : trigger.getTriggerParts()) {
            boolean match = matches(part, route);
            if (all && !match) {
                return false;
            }
            if (!all && match) {
                return true;
            }
        }
        return all && !trigger.getTriggerParts().isEmpty();
    }

    static boolean matches(QueueItTriggerPart part, String route) {
        List<String> values = new ArrayList<>();
        if (part.getValueToCompare() != null) {
            values.add(part.getValueToCompare());
        }
        if (part.getValuesToCompare() != null) {
            values.addAll(part.getValuesToCompare());
        }
        String subject = part.isIgnoreCase() ? route.toLowerCase(Locale.ROOT) : route;
        boolean match = false;
        for (String value : values) {
            String compared = part.isIgnoreCase() ? value.toLowerCase(Locale.ROOT) : value;
            if ("Equals".equalsIgnoreCase(part.getOperator()) ? subject.equals(compared) : subject.contains(compared)) {
                match = true;
                break;
            }
        }
        return part.isNegative() != match;
    }

    /**
     * Opens the queue page of the show's event; the queue sends the user back to the show.
     */
    public void enterQueue(int scheduleId, int movieId, Activity activity) {
        QueueItIntegration integration = integrationFor(scheduleId);
        if (integration == null) {
            return;
        }
        Uri uri = Uri.parse(networkService.baseUrl() + "queue").buildUpon()
                .appendQueryParameter("e", integration.getEventId())
                .appendQueryParameter("scheduleId", String.valueOf(scheduleId))
                .appendQueryParameter("movieId", String.valueOf(movieId))
                .build();
        passedSchedules.add(scheduleId);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * The show was bought: its queue pass is used up.
     */
    public void releaseQueue() {
        passedSchedules.clear();
    }

    public void clear() {
        passedSchedules.clear();
        integrations = Collections.emptyList();
    }
}
