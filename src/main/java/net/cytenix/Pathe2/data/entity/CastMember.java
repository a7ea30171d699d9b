package net.cytenix.Pathe2.data.entity;

import g.c.e.x.c;

public class CastMember {

    @c("id")
    protected int _id;

    @c("name")
    protected String _name;

    @c("role")
    protected String _role;

    @c("seqno")
    protected int _sequenceNumber;

    @c("thumb")
    protected String _thumb;

    @c("type")
    protected Type _type;

    public enum Type {
        @c("Acteur")
        ACTOR,

        @c("Regisseur")
        DIRECTOR
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    /**
     * Maps a missing role to "" so callers need no null check; the other String getters can still
     * return null.
     */
    public String getRole() { return _role == null ? "" : _role; }

    public int getSequenceNumber() {
        return _sequenceNumber;
    }

    public String getThumb() {
        return _thumb;
    }

    public Type getType() {
        return _type;
    }

}
