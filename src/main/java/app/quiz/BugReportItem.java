package app.quiz;

/**
 * Row data for one bug report. indexText must parse as an integer when its row is clicked.
 */
public final class BugReportItem {
    public String title;
    public String description;
    public String subtitle;
    public String indexText;
}
