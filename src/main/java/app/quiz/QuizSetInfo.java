package app.quiz;

/**
 * Mutable bundle of one quiz set's strings, read by the level and unlock listeners; allLevels
 * stays text until parsed.
 */
public final class QuizSetInfo {

    public String quizSubId;

    public String quizOrCurrentAffairs;

    public String allLevels;

    public String setName;

    public String subCategoryType;

}
