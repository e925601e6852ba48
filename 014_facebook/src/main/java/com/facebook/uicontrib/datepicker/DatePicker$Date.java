/*
 * Mutable holder for the picker's current year, month and day, each kept as the text its spinner
 * shows; the listeners update one field at a time through the setters.
 */
package com.facebook.uicontrib.datepicker;

public class DatePicker$Date {
    private String date;
    private String month;
    private String year;

    public DatePicker$Date(String year, String month, String date) {
        this.year = year;
        this.month = month;
        this.date = date;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final void setDate(String date) {
        this.date = date;
    }
}
