/*
 * Holds one dictionary entry together with a UI selection flag. The flag is flipped in place
 * through its setter while the label and value stay as they were read.
 */
package com.pv.control.bean;

/**
 * A dictionary entry (label and value) with the selection flag the filter lists keep.
 */
public class DictBean {
    private String dictLabel;
    private String dictValue;
    /**
     * The flag is not part of the dictionary data; it defaults to false, so every freshly read
     * entry starts unselected.
     */
    private boolean select;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
