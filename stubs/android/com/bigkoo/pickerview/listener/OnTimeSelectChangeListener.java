// Stand-in for Android-PickerView's OnTimeSelectChangeListener: told each time a column changes.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
