/*
 * Mutable fields for one quiz level row, read when the adapter binds a level row.
 */
package app.quiz;

public final class QuizLevel {
    public String title, subId, categoryId, subtitle, quizOrCurrentAffairs;
    public int level, count;
}
