package com.galvitia.cgp.data.model.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The screenings filter chosen by the user: the order (by name or by time), the time slots (the
 * next two hours, before noon, the afternoon, the evening), and the chosen versions, tags and genre
 * tags. It travels between screens as a Serializable.
 */
public class FilterSeanceObject implements Serializable {
    private boolean sortByName = false;
    private boolean sortByTime = false;
    private boolean timeTwoHour = false;
    private boolean timeBeforeNoon = false;
    private boolean timeAfterNoon = false;
    private boolean timeEvening = false;
    private ArrayList<String> listVersion = new ArrayList<>();
    private ArrayList<TagSerializable> listTag = new ArrayList<>();
    private ArrayList<TagSerializable> listGenreTag = new ArrayList<>();

    public boolean getSortByName() {
        return sortByName;
    }

    public void setSortByName(boolean sortByName) {
        this.sortByName = sortByName;
    }

    public boolean getSortByTime() {
        return sortByTime;
    }

    public void setSortByTime(boolean sortByTime) {
        this.sortByTime = sortByTime;
    }

    public boolean getTimeTwoHour() {
        return timeTwoHour;
    }

    public void setTimeTwoHour(boolean timeTwoHour) {
        this.timeTwoHour = timeTwoHour;
    }

    public boolean getTimeBeforeNoon() {
        return timeBeforeNoon;
    }

    public void setTimeBeforeNoon(boolean timeBeforeNoon) {
        this.timeBeforeNoon = timeBeforeNoon;
    }

    public boolean getTimeAfterNoon() {
        return timeAfterNoon;
    }

    public void setTimeAfterNoon(boolean timeAfterNoon) {
        this.timeAfterNoon = timeAfterNoon;
    }

    public boolean getTimeEvening() {
        return timeEvening;
    }

    public void setTimeEvening(boolean timeEvening) {
        this.timeEvening = timeEvening;
    }

    public ArrayList<String> getListVersion() {
        return listVersion;
    }

    public void setListVersion(ArrayList<String> listVersion) {
        this.listVersion = listVersion;
    }

    public ArrayList<TagSerializable> getListTag() {
        return listTag;
    }

    public void setListTag(ArrayList<TagSerializable> listTag) {
        this.listTag = listTag;
    }

    public ArrayList<TagSerializable> getListGenreTag() {
        return listGenreTag;
    }

    public void setListGenreTag(ArrayList<TagSerializable> listGenreTag) {
        this.listGenreTag = listGenreTag;
    }

    /** How many criteria are chosen: each time slot, version, tag and genre tag counts one; the order does not. */
    public int getNbFilter() {
        int count = listVersion.size() + listTag.size() + listGenreTag.size();
        if (timeTwoHour) count++;
        if (timeBeforeNoon) count++;
        if (timeAfterNoon) count++;
        if (timeEvening) count++;
        return count;
    }

    /**
     * The chosen criteria as chips: the time slots first (with the four labels given, in the order
     * two hours, before noon, afternoon, evening), then the versions, tags and genre tags.
     */
    public List<Filter> getMergedFilters(String labelTwoHour, String labelBeforeNoon, String labelAfterNoon, String labelEvening) {
        List<Filter> filters = new ArrayList<>();
        if (timeTwoHour) filters.add(new Filter(labelTwoHour, TypeFilterItem.TIME, labelTwoHour));
        if (timeBeforeNoon) filters.add(new Filter(labelBeforeNoon, TypeFilterItem.TIME, labelBeforeNoon));
        if (timeAfterNoon) filters.add(new Filter(labelAfterNoon, TypeFilterItem.TIME, labelAfterNoon));
        if (timeEvening) filters.add(new Filter(labelEvening, TypeFilterItem.TIME, labelEvening));
        for (String version : listVersion) {
            filters.add(new Filter(version.toUpperCase(), TypeFilterItem.VERSION, version));
        }
        for (TagSerializable tag : listTag) {
            filters.add(new Filter(tag.getTitle(), TypeFilterItem.TAG, tag.getTag()));
        }
        for (TagSerializable tag : listGenreTag) {
            filters.add(new Filter(tag.getTitle(), TypeFilterItem.GENRETAG, tag.getTag()));
        }
        return filters;
    }

    /**
     * Drops the criterion of a chip. A time chip is found by its label among the four labels (in the
     * order of getMergedFilters); a label that is not among them changes nothing.
     */
    public void removeFilter(Filter filter, List<String> timeLabels) {
        switch (filter.getType()) {
            case TIME:
                int index = timeLabels.indexOf(filter.getValue());
                if (index == 0) timeTwoHour = false;
                else if (index == 1) timeBeforeNoon = false;
                else if (index == 2) timeAfterNoon = false;
                else if (index == 3) timeEvening = false;
                break;
            case VERSION:
                listVersion.remove(filter.getValue());
                break;
            case TAG:
                removeTag(listTag, filter.getValue());
                break;
            case GENRETAG:
                removeTag(listGenreTag, filter.getValue());
                break;
        }
    }

    private static void removeTag(List<TagSerializable> tags, String key) {
        for (int i = tags.size() - 1; i >= 0; i--) {
            if (tags.get(i).getTag().equals(key)) tags.remove(i);
        }
    }
}
