// Stands in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (JitPack only, not
// served here): a plain view that layouts can inflate; the code of the first commit calls no other
// member of it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
