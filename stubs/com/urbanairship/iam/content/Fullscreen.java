package com.urbanairship.iam.content;

import com.urbanairship.iam.info.InAppMessageButtonInfo;
import java.util.List;

/**
 * Stand-in for com.urbanairship.iam.content.Fullscreen of the Airship push SDK, which no registry
 * here serves: the content of a full-screen in-app message: its buttons.
 */
public final class Fullscreen {
    public final List<InAppMessageButtonInfo> buttons;

    public Fullscreen(List<InAppMessageButtonInfo> buttons) {
        this.buttons = buttons;
    }
}
