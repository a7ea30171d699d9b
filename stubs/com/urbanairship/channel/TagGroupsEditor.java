package com.urbanairship.channel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for com.urbanairship.channel.TagGroupsEditor of the Airship push SDK, which no registry
 * here serves: tags by group, kept in memory.
 */
public final class TagGroupsEditor {
    private final Map<String, Set<String>> groups = new LinkedHashMap<>();

    public TagGroupsEditor addTag(String group, String tag) {
        groups.computeIfAbsent(group, key -> new LinkedHashSet<>()).add(tag);
        return this;
    }

    public TagGroupsEditor removeTag(String group, String tag) {
        Set<String> tags = groups.get(group);
        if (tags != null) tags.remove(tag);
        return this;
    }

    public Set<String> getTags(String group) {
        Set<String> tags = groups.get(group);
        return tags == null ? Collections.emptySet() : Collections.unmodifiableSet(tags);
    }
}
