package com.galvitia.cgp.data.model;

import java.io.Serializable;

/** An entry shown in a detail sheet of the account (an advantage...): its id and name. */
public class Item implements Serializable {
    private String id = "";
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
