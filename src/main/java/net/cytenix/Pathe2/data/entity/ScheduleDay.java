package net.cytenix.Pathe2.data.entity;

import g.c.e.x.c;

/**
 * _date is the raw value and _display is the text to show. Neither is parsed here.
 */
public class ScheduleDay {
    @c(value = "date")
    private String _date;

    @c(value = "display")
    private String _display;

    public String getDate() {
        return _date;
    }

    public String getDisplay() {
        return _display;
    }
}
