package com.urbanairship.actions.tags;

import com.urbanairship.channel.TagGroupsEditor;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.actions.tags.ModifyTagsAction of the Airship push SDK, which no
 * registry here serves: the action that adds or removes tags.
 */
public final class ModifyTagsAction {
    public static final class Arguments {
        private Arguments() {}

        public enum Type { ADD, REMOVE }
    }

    /** Applies the tag groups of {@code tags} to the channel's and the contact's editors. */
    public static Object b(TagGroupsEditor channel, TagGroupsEditor contact, LinkedHashMap tags, Arguments.Type type) {
        for (Object entry : tags.entrySet()) {
            Map.Entry<?, ?> group = (Map.Entry<?, ?>) entry;
            for (TagGroupsEditor editor : new TagGroupsEditor[] {channel, contact}) {
                if (editor == null) continue;
                for (Object tag : (Collection<?>) group.getValue()) {
                    if (type == Arguments.Type.ADD) editor.addTag(String.valueOf(group.getKey()), String.valueOf(tag));
                    else editor.removeTag(String.valueOf(group.getKey()), String.valueOf(tag));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
