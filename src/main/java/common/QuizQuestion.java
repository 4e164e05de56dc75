package common;

/**
 * One quiz question as read from a quiz table: its index, text, four options, the answer letter
 * ("a" to "d") and the explanation.
 */
public class QuizQuestion {
    public String index, question, optionA, optionB, optionC, optionD, answer, explanation;
}
