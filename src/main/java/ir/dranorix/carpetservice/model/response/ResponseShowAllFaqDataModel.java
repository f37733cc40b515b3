/*
 * Pairs one question with its answer. Values are set only through the constructor and cannot be
 * changed afterwards.
 */
package ir.dranorix.carpetservice.model.response;

public class ResponseShowAllFaqDataModel {

    /**
     * No JSON annotations are used, so instances come from code that calls this constructor.
     */
    public ResponseShowAllFaqDataModel(String question, String answer) {
        Question = question;
        Answer = answer;
    }

    private String Question, Answer;

    public String getQuestion() {
        return Question;
    }

    public String getAnswer() {
        return Answer;
    }
}
