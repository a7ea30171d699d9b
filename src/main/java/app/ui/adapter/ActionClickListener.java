/*
 * Click listener that passes the clicked view to a stored Kotlin function, with type kept
 * alongside to choose the behaviour.
 */
package app.ui.adapter;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click behaviour this listener performs.
    public final int type;
    public final kotlin.jvm.functions.Function1<View, ?> action;

    public ActionClickListener(kotlin.jvm.functions.Function1<View, ?> action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 and every other value take the same step, invoking the action with the clicked
        // view, and the function's result is discarded.
        switch (this.type) {
            case 0:
                this.action.invoke(view);
                return;
            default:
                this.action.invoke(view);
                return;
        }
    }
}
