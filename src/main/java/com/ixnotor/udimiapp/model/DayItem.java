/*
 * Wraps one Joda DateTime for a day picker and supplies its day number, upper-case English weekday
 * abbreviation, month-year and day-month labels, plus a selection flag. getDate and isToday work
 * at midnight, so the time of day held in the stored value does not affect them.
 */
package com.ixnotor.udimiapp.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class DayItem{
    private DateTime date;
    private boolean selected;

    DayItem(DateTime date) {
        this.date = date;
    }

    String getDay(){

        // There is no zero padding, so the 5th gives "5".
        int day = this.date.getDayOfMonth();
        return String.valueOf(day);

    }

    String getWeekDay(){

        // For example, a Monday becomes "MON".
        return date.toString("EEE", Locale.ENGLISH).toUpperCase();
    }

    String getMonth(){
        Date date = new Date(this.date.getMillis());
        // LLLL is the stand-alone full month name, followed here by the four-digit year.
        return new SimpleDateFormat("LLLL yyyy",Locale.ENGLISH).format(date);
    }

    public String getDayMonth() {
        Date date = new Date(this.date.getMillis());
        return new SimpleDateFormat("d MMMM",Locale.ENGLISH).format(date);
    }

    public DateTime getDate(){
        return date.withTime(0,0,0,0);
    }

    public boolean isToday(){
        // Both sides are cut to midnight in the default zone, so any stored time on the current
        // day counts as today.
        DateTime today = new DateTime().withTime(0,0,0,0);
        return getDate().getMillis()==today.getMillis();

    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
