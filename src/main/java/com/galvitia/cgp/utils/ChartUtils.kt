/*
 * Builds the favourite-genre pie chart: each MovieCategory becomes a slice sized by its percentage
 * and labelled by its name, and the five colours of GENRE_COLORS are resolved against the chart's
 * context before the data replaces the chart's.
 */
package com.galvitia.cgp.utils

import androidx.core.content.ContextCompat
import com.galvitia.cgp.data.model.db.tunnel.MovieCategory
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import net.cytenix.Pathe2.R

class ChartUtils {

    /** Shows the user's favourite genres as a pie: one slice per genre, as large as its share. */
    fun setupPieChart(pieChart: PieChart, genres: List<MovieCategory>) {
        // A genre with no name gives a slice with an empty label rather than being dropped.
        val entries = genres.map { PieEntry(it.percentage.toFloat(), it.name ?: "") }
        val dataSet = PieDataSet(entries, "")
        // Slices take these colours in order; past five genres the chart library starts again from
        // the first colour.
        dataSet.colors = GENRE_COLORS.map { ContextCompat.getColor(pieChart.context, it) }
        pieChart.data = PieData(dataSet)
    }

    private companion object {
        val GENRE_COLORS = listOf(
            R.color.chart_genre_1, R.color.chart_genre_2, R.color.chart_genre_3,
            R.color.chart_genre_4, R.color.chart_genre_5,
        )
    }
}
