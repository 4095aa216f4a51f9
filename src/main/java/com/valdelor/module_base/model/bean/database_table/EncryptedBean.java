/*
 * Holds a question ID and its answer and passes them through Android Parcels. writeToParcel writes
 * questionId and then answer, and the Parcel constructor reads them back in that order, so the two
 * must change together. Getters and setters both map null to "".
 */
package com.valdelor.module_base.model.bean.database_table;

import android.os.Parcel;
import android.os.Parcelable;

public class EncryptedBean implements Parcelable {

    /**
     * 问题ID
     */
    private String questionId;
    /**
     * 答案
     */
    private String answer;

    public EncryptedBean() {
    }

    public EncryptedBean(Parcel in) {
        questionId = in.readString();
        answer = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a Parcel.
     */
    public static final Creator<EncryptedBean> CREATOR = new Creator<EncryptedBean>() {
        @Override
        public EncryptedBean createFromParcel(Parcel in) {
            return new EncryptedBean(in);
        }

        @Override
        public EncryptedBean[] newArray(int size) {
            return new EncryptedBean[size];
        }
    };

    public String getQuestionId() {
        return questionId == null ? "" : questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId == null ? "" : questionId;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer == null ? "" : answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, so a value that was never set travels as null and reads back as
        // null, which the getters then show as "".
        dest.writeString(questionId);
        dest.writeString(answer);
    }
}
