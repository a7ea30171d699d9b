/*
 * Value holders with final fields for the states that a layout's views share. Only Pager adds
 * logic. It reports whether a next or previous page exists by comparing pageIndex with the size of
 * pageIds. It can also build a copy moved to a given index, which keeps the current index as
 * lastPageIndex.
 */
package com.urbanairship.android.layout.environment;

import com.urbanairship.json.JsonValue;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for com.urbanairship.android.layout.environment.State of the Airship push SDK, which no
 * registry here serves: the states a layout's views share: a form, a pager, a checkbox group, a
 * radio group, a score and the layout's own values.
 */
public abstract class State {
    public static final class Form extends State {
        public final String identifier;
        public final Map<String, JsonValue> data;
        public final boolean isValid;
        public final boolean isSubmitted;

        public Form(String identifier, Map<String, JsonValue> data, boolean isValid, boolean isSubmitted) {
            this.identifier = identifier;
            this.data = data;
            this.isValid = isValid;
            this.isSubmitted = isSubmitted;
        }
    }

    public static final class Pager extends State {
        public final String identifier;
        public final int pageIndex;
        public final int lastPageIndex;
        public final List<String> pageIds;
        public final boolean isTouchExplorationEnabled;

        public Pager(String identifier, int pageIndex, int lastPageIndex, List<String> pageIds, boolean isTouchExplorationEnabled) {
            this.identifier = identifier;
            this.pageIndex = pageIndex;
            this.lastPageIndex = lastPageIndex;
            this.pageIds = pageIds;
            this.isTouchExplorationEnabled = isTouchExplorationEnabled;
        }

        public boolean hasNext() {
            return pageIndex < pageIds.size() - 1;
        }

        public boolean hasPrevious() {
            return pageIndex > 0;
        }

        public Pager withPage(int index) {
            return new Pager(identifier, index, pageIndex, pageIds, isTouchExplorationEnabled);
        }
    }

    public static final class Checkbox extends State {
        public final String identifier;
        public final Set<JsonValue> selectedItems;
        public final int maxSelection;

        public Checkbox(String identifier, Set<JsonValue> selectedItems, int maxSelection) {
            this.identifier = identifier;
            this.selectedItems = selectedItems;
            this.maxSelection = maxSelection;
        }
    }

    public static final class Radio extends State {
        public final String identifier;
        public final JsonValue selectedItem;

        public Radio(String identifier, JsonValue selectedItem) {
            this.identifier = identifier;
            this.selectedItem = selectedItem;
        }
    }

    public static final class Score extends State {
        public final String identifier;
        public final Integer score;

        public Score(String identifier, Integer score) {
            this.identifier = identifier;
            this.score = score;
        }
    }

    public static final class Layout extends State {
        public final Map<String, JsonValue> state;

        public Layout(Map<String, JsonValue> state) {
            this.state = state;
        }
    }
}
