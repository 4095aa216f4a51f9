/*
 * Describes one form field for adding an account: an id, a label name and value, the text the user
 * has typed, and whether input is required. The setters store values as given, including null,
 * while every String getter returns an empty string for null, so readers never see null even
 * though the stored fields can hold it.
 */
package com.valdelor.lite.model.bean;

public class AddAccountBean {

    private String id;
    private String inputContent;
    private String labelName;
    private String labelValue;
    private boolean required;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getInputContent() {
        return inputContent == null ? "" : inputContent;
    }

    public String getLabelName() {
        return labelName == null ? "" : labelName;
    }

    public String getLabelValue() {
        return labelValue == null ? "" : labelValue;
    }

    public boolean isRequired() {
        return required;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
