package com.urbanairship.android.layout.model;

import android.content.Context;
import com.urbanairship.android.layout.info.ButtonLayoutInfo;
import com.urbanairship.android.layout.info.LabelInfo;
import com.urbanairship.android.layout.info.MediaInfo;
import java.util.List;

/**
 * Stand-in for com.urbanairship.android.layout.model.ButtonLayoutModelKt of the Airship push SDK,
 * which no registry here serves: the button layout's descriptions.
 */
public final class ButtonLayoutModelKt {
    public static Object a(ButtonLayoutInfo info, Context context) { return info.label; }
    public static Object d(ButtonLayoutInfo info, Context context) { return info.description != null ? info.description : info.label; }
    public static Object b(LabelInfo info, Context context) { return info.text; }
    public static Object c(MediaInfo info, Context context) { return info.description; }

    /** The descriptions of the layout's children joined by spaces. */
    public static Object e(Context context, List descriptions) {
        StringBuilder text = new StringBuilder();
        for (Object description : descriptions) {
            if (description == null) continue;
            if (text.length() > 0) text.append(' ');
            text.append(description);
        }
        return text.toString();
    }
}
