package app.quiz;

/**
 * Row data for one one-liner. indexText must parse as an integer when its row is clicked.
 */
public final class OneLinerItem {
    public String title;
    public String tableName;
    public String subtitle;
    public String indexText;
}
