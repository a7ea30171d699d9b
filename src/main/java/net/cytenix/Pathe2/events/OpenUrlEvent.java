package net.cytenix.Pathe2.events;

/**
 * A link is to be opened.
 */
public class OpenUrlEvent {
    private final String url;

    public OpenUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
