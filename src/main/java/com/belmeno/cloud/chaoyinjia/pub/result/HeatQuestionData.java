/*
 * Holds one question and its answer as plain strings, filled through setters or by JSON parsing;
 * either may stay null.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 热门问题 / 搜索结果：问题与回答。
 */
public class HeatQuestionData {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
