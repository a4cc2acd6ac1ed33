/*
 * Options start as an empty array rather than null, and the choice mode is fixed by the
 * constructor because no setter changes it.
 */
package com.fenvora.qynovels.view.check.entity;

/**
 * CheckGroup 的选项：选项文字，以及是单选还是多选。
 */
public class OptionWrapper {

    private boolean singleChoice;
    private String[] options = new String[0];

    public OptionWrapper(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public String[] getOptions() {
        return options;
    }

    /**
     * Stores the caller's array itself, not a copy.
     */
    public void setOptions(String[] options) {
        this.options = options;
    }
}
