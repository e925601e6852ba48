package com.facebook.uicontrib.datepicker;

/**
 * Holds the item text of each spinner as selected, including placeholder text, not parsed numbers.
 */
public class DatePicker$Date {
    private String date;
    private String month;
    private String year;

    public DatePicker$Date(String str, String str2, String str3) {
        this.year = str;
        this.month = str2;
        this.date = str3;
    }

    public final void setYear(String str) {
        this.year = str;
    }

    public final void setMonth(String str) {
        this.month = str;
    }

    public final void setDate(String str) {
        this.date = str;
    }
}
