package com.urbanairship.iam.content;

import com.urbanairship.iam.info.InAppMessageButtonInfo;
import java.util.List;

/**
 * Stand-in for com.urbanairship.iam.content.Modal of the Airship push SDK, which no registry here
 * serves: the content of a modal in-app message: its buttons.
 */
public final class Modal {
    public final List<InAppMessageButtonInfo> buttons;

    public Modal(List<InAppMessageButtonInfo> buttons) {
        this.buttons = buttons;
    }
}
