/*
 * Stand-in for the MPAndroidChart class of this name, which no registry here serves: only the
 * members that the app calls, written from those calls.
 */
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /**
     * Value labels are not drawn by this stand-in, so there is nothing to format.
     */
    public void setValueFormatter(Object formatter) {
    }
}
