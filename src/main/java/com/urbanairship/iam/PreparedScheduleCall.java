/*
 * Defers a call on one captured value: for kinds 0 through 6, invoke casts that value to
 * PreparedScheduleInfo and hands it to one of seven static methods spread across
 * InAppMessageAutomationExecutor$execute$2, InAppMessageAutomationExecutor and
 * InAppMessageAutomationPreparer. Any kind above 6 or below 0 instead casts the value to String.
 */
package com.urbanairship.iam;

import com.urbanairship.automation.engine.PreparedScheduleInfo;

import kotlin.jvm.functions.Function0;

public final class PreparedScheduleCall implements Function0 {

    public final int kind;
    /**
     * Typed as Object because its real type depends on kind; if the two do not match, a
     * ClassCastException is thrown when invoke runs, not at construction.
     */
    public final Object info;

    public PreparedScheduleCall(Object info, int kind) {
        super();
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        Object info = this.info;
        int kind = this.kind;
        // Kinds 0 and 1 are tested before the switch, and both still go to
        // InAppMessageAutomationExecutor$execute$2.
        if (kind != 0) {
            if (kind != 1) {
                switch(kind) {
                    case 2:
                        return InAppMessageAutomationExecutor$execute$2.g((PreparedScheduleInfo)info);
                    case 3:
                        return InAppMessageAutomationExecutor.c((PreparedScheduleInfo)info);
                    case 4:
                        return InAppMessageAutomationExecutor.a((PreparedScheduleInfo)info);
                    case 5:
                        return InAppMessageAutomationExecutor.b((PreparedScheduleInfo)info);
                    case 6:
                        return InAppMessageAutomationPreparer.b((PreparedScheduleInfo)info);
                    default:
                        // the remaining kinds carry a string instead of schedule info
                        return InAppMessageAutomationPreparer.c((String)info);
                }
            } else {

                return InAppMessageAutomationExecutor$execute$2.b((PreparedScheduleInfo)info);
            }
        } else {
            return InAppMessageAutomationExecutor$execute$2.d((PreparedScheduleInfo)info);
        }
    }
}
