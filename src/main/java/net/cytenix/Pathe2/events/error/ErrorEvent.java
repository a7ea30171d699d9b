package net.cytenix.Pathe2.events.error;

import android.content.Context;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.APIError;

/**
 * A request of the line failed. The message to show is the API's own one when the API gave one,
 * the general error text otherwise.
 */
public class ErrorEvent {
    private final Throwable error;

    public ErrorEvent(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }

    public String getMessage(Context context) {
        if (error instanceof APIError && error.getMessage() != null) {
            return error.getMessage();
        }
        return context.getString(R.string.error);
    }
}
