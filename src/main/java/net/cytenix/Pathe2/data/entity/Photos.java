package net.cytenix.Pathe2.data.entity;

import g.c.e.x.c;

public class Photos {
    @c(value = "photo")
    protected String _photo;

    public String getPhoto() {
        return _photo;
    }
}
