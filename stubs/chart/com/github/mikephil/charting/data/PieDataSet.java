/*
 * Stand-in for the MPAndroidChart class of this name, which no registry here serves: only the
 * members that the app calls, written from those calls.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The slices and their colours; slice i takes colour i, wrapping around. Value labels, icons,
 * slice spacing and the selection shift are not drawn by this stand-in, so their setters keep
 * nothing.
 */
public class PieDataSet {
    private final List<PieEntry> entries;
    private List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));

    /**
     * Drops the label and copies the list; MPAndroidChart keeps both as given.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /**
     * MPAndroidChart keeps this list as given; here it is copied.
     */
    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setSliceSpace(float spaceDp) {
    }

    public void setIconsOffset(MPPointF offsetDp) {
    }

    public void setSelectionShift(float shiftDp) {
    }
}
