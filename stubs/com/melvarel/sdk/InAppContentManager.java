package com.melvarel.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * The in-app contents the SDK holds, per category; none arrive without the platform, so a category
 * is empty until contents are put in it.
 */
class InAppContentManager {
    static final Map<String, ArrayList<SMInAppContent>> contentsByCategory = new HashMap<>();

    /**
     * Answers with at most count contents of the category and type (all of them for -1).
     */
    void getContentAsync(String category, SMContentType type, int count, GlobalCallback callback) {
        callback.onAfterProcess(getContent(category, type, count));
    }

    ArrayList<SMInAppContent> getContent(String category, SMContentType type, int count) {
        ArrayList<SMInAppContent> result = new ArrayList<>();
        ArrayList<SMInAppContent> contents;
        synchronized (contentsByCategory) {
            contents = contentsByCategory.get(category);
            if (contents != null) {
                for (SMInAppContent content : contents) {
                    if (count != -1 && result.size() >= count) {
                        break;
                    }
                    result.add(content);
                }
            }
        }
        return result;
    }

    void setContentSeen(SMInAppContent content) {
        content.hasBeenSeen = true;
    }
}
