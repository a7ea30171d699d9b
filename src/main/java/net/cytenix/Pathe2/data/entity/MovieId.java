package net.cytenix.Pathe2.data.entity;

import aa.c_2;

/**
 * _docList holds no default and stays null until assigned.
 */
public class MovieId {
    @c_2("doclist")
    protected DocList _docList;

    public DocList getDocList() {
        return _docList;
    }
}
