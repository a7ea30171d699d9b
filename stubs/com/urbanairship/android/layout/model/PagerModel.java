package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import com.urbanairship.android.layout.gestures.PagerGestureEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.urbanairship.android.layout.model.PagerModel of the Airship push SDK, which no
 * registry here serves: the model of a pager.
 */
public final class PagerModel extends BaseModel {
    public static final class Item {
        public final String identifier;
        public final String branchTarget;

        public Item(String identifier, String branchTarget) {
            this.identifier = identifier;
            this.branchTarget = branchTarget;
        }
    }

    public State.Pager state;

    /** Keeps the pages still reachable: the items before the current one, then those listed. */
    public static Object j(List items, boolean branching, State.Pager pager) {
        if (!branching) return pager;
        List<String> ids = new ArrayList<>(pager.pageIds.subList(0, Math.min(pager.pageIndex + 1, pager.pageIds.size())));
        for (Object item : items) {
            String id = ((Item) item).identifier;
            if (!ids.contains(id)) ids.add(id);
        }
        return new State.Pager(pager.identifier, pager.pageIndex, pager.lastPageIndex, ids, pager.isTouchExplorationEnabled);
    }

    /** Whether the pager may go on: branching needs a next page. */
    public static Object f(boolean branching, State.Pager pager) {
        return !branching || pager.hasNext();
    }

    /** The pager after {@code request}: the next, previous or first page, within the pages. */
    public static Object c(PageRequest request, PagerModel model, State.Pager pager) {
        int target = request == PageRequest.FIRST ? 0 : pager.pageIndex + request.step;
        target = Math.max(0, Math.min(target, pager.pageIds.size() - 1));
        State.Pager next = pager.withPage(target);
        model.state = next;
        return next;
    }

    public static Object e(State.Pager pager) { return pager.pageIndex; }
    public static Object h(State.Pager pager) { return pager.pageIds.size(); }
    public static Object i(PagerGestureEvent event) { return "Pager gesture: " + event.type; }
    public static Object b() { return "Pager attached"; }
    public static Object g() { return "Pager detached"; }
    public static Object d() { return "Pager finished"; }
}
