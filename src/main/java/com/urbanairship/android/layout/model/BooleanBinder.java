/*
 * Binds a captured target and boolean flag into a Kotlin Function1 over layout state. The kind
 * chooses one of three static handlers, each given the target, the flag and the state passed to
 * invoke. The three-argument constructor accepts any kind; the two-argument one fixes kind 1 for a
 * CheckboxToggleLayoutModel target.
 */
package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BooleanBinder implements Function1 {
    public final Object target;
    public final boolean flag;
    public final int kind;

    public BooleanBinder(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind selects which binder body runs
        switch (this.kind) {
            case 0:
                return CheckboxModel$onViewAttached$2$1.b((CheckboxModel) this.target, this.flag, (State.Checkbox) p1);
            case 1:
                return CheckboxToggleLayoutModel$onViewAttached$2$1.b(this.flag, (CheckboxToggleLayoutModel) this.target, (State.Checkbox) p1);
            // Default branch expects target to be a List and p1 a State.Pager.
            default:
                return PagerModel.j((List) this.target, this.flag, (State.Pager) p1);
        }
    }

    /**
     * Argument order differs from the other constructor: flag first, then target, with kind fixed
     * at 1.
     */
    public BooleanBinder(boolean flag, CheckboxToggleLayoutModel target) {
        this.kind = 1;
        this.flag = flag;
        this.target = target;
    }
}
