/*
 * Stand-in for the MPAndroidChart class of this name, which no registry here serves: only the
 * members that the app calls, written from those calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description label. This stand-in never draws one, so enabling it changes nothing.
 */
public class Description {
    /**
     * MPAndroidChart stores this flag and reports it through isEnabled(); here the argument is
     * dropped.
     */
    public void setEnabled(boolean enabled) {
    }
}
