/*
 * Only getters exist, so the fields are filled by reflection when the bean is deserialised; @Keep
 * stops code shrinking from renaming or removing them, and Serializable lets the bean pass in an
 * Intent.
 */
package com.example.login.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A security question as the server lists it (id, question) or as a user's question with its
 * answer (questionId, questionName, answer).
 */
@Keep
public class EncyptedBean implements Serializable {
    private String id;
    private String question;
    private String questionId;
    private String questionName;
    private String answer;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getAnswer() {
        return answer;
    }
}
