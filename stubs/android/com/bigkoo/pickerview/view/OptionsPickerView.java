// Stand-in for Android-PickerView's OptionsPickerView: the app's custom layout over one NumberPicker of the items, in a Dialog; not the library.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final View layout;
    private final NumberPicker picker;
    private final OnOptionsSelectListener listener;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener,
                             OnOptionsSelectListener listener, boolean outSideCancelable) {
        super(context, outSideCancelable);
        this.listener = listener;
        layout = LayoutInflater.from(context).inflate(layoutRes, container, false);
        container.addView(layout);
        picker = new NumberPicker(context);
        container.addView(picker);
        customListener.customLayout(layout);
    }

    /** Shows the items (their toString) and selects the first. */
    public void setPicker(List<T> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }

    /** Passes the chosen position to the listener. */
    public void returnData() {
        // Always reports 0 for the second and third columns, since this stub has only one column.
        // The library reports the position of each of its linked wheels.
        listener.onOptionsSelect(picker.getValue(), 0, 0, layout);
    }
}
