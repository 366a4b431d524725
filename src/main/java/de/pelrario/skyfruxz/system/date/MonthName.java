/*
 * Turns a month number into its German month name, fixed at construction and read through
 * getMonthName.
 */
package de.pelrario.skyfruxz.system.date;

public class MonthName {

    /** Variablen */
    private String monthName;

    /** Create MonthName */

    public MonthName(int i) {
        // Numbers 1 to 11 map one-to-one, e.g. 3 gives "März"; every other value, including 0, 13
        // or any negative number, falls through to "Dezember", so no input is rejected.
        if (i == 1) {
            //Januar
            monthName = "Januar";
        } else if (i == 2) {
            //Februar
            monthName = "Februar";
        } else if (i == 3) {
            //März
            monthName = "März";
        } else if (i == 4) {
            //April
            monthName = "April";
        } else if (i == 5) {
            //Mai
            monthName = "Mai";
        } else if (i == 6) {
            //Juni
            monthName = "Juni";
        } else if (i == 7) {
            //Juli
            monthName = "Juli";
        } else if (i == 8) {
            //August
            monthName = "August";
        } else if (i == 9) {
            //September
            monthName = "September";
        } else if (i == 10) {
            //Oktober
            monthName = "Oktober";
        } else if (i == 11) {
            //November
            monthName = "November";
        } else {
            //Dezember
            monthName = "Dezember";
        }
    }

    /** Getter & Setter */

    public String getMonthName() {
        return monthName;
    }

}
