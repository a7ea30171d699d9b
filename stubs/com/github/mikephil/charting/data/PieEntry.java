// Stands in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (JitPack only, not
// served here): one slice of a pie, its value and its label.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
