/*
 * Holds one cast entry as Gson fills it from the JSON keys id, name, role, seqno, thumb and type,
 * and exposes each value through a getter; CastMember$$Parcelable reads and writes these protected
 * fields directly.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class CastMember {

    @SerializedName("id")
    protected int _id;

    @SerializedName("name")
    protected String _name;

    @SerializedName("role")
    protected String _role;

    @SerializedName("seqno")
    protected int _sequenceNumber;

    @SerializedName("thumb")
    protected String _thumb;

    /**
     * Parcels store this by constant name, so renaming a Type constant stops earlier parcels from
     * reading back.
     */
    @SerializedName("type")
    protected Type _type;

    public enum Type {
        /**
         * Gson matches the JSON text "Acteur" or "Regisseur" against these names rather than the
         * constant names.
         */
        @SerializedName("Acteur")
        ACTOR,

        @SerializedName("Regisseur")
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
