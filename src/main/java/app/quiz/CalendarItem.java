package app.quiz;

public final class CalendarItem {

    public String title;
    public String code;
    public String date;

    public CalendarItem() {
    }

    public CalendarItem(String title, String code) {
        // date is the month's table name, e.g. "Aug'22" with code "08" gives "t2208Aug"; the
        // no-arg constructor leaves all fields null.
        date = "t" + title.substring(4, 6) + code + title.substring(0, 3);
        this.title = title;
        this.code = code;
    }
}
