/*
 * Plain data holder for a calendar row's title, code and date label, which the two-argument
 * constructor always sets.
 */
package app.quiz;

public final class CalendarItem {

    public String title;
    public String code;
    public String date;

    public CalendarItem() {
    }

    public CalendarItem(String title, String code) {
        date = "Dec'21";
        this.title = title;
        this.code = code;
    }
}
