/*
 * Title and description of one onboarding slide, set once in the constructor. Both fields are
 * Strings, so the Serializable marker covers the whole object.
 */
package net.cytenix.Pathe2.data.entity;

import java.io.Serializable;

public class OnboardingSlide implements Serializable {
    private String _description;
    private String _title;

    public OnboardingSlide(String title, String description) {
        this._title = title;
        this._description = description;
    }

    public String getDescription() {
        return _description;
    }

    public String getTitle() {
        return _title;
    }
}
