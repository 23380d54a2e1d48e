/*
 * Base for popups: a subclass passes a layout and a size, then finds and wires its views in the
 * two hooks. Callers show it under an anchor and dismiss it through the wrapper or the exposed
 * PopupWindow.
 */
package com.pv.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow over an inflated layout. The constructor builds the window and then calls
 * initView() and initEvent(), so subclasses set up their views there.
 */
public abstract class CommonPopupWindow {

    /**
     * Protected so that subclasses can use it in initView and initEvent.
     */
    protected Context context;
    private final View contentView;
    private final PopupWindow popupWindow;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        this.context = context;
        // With a null parent the root's layout params are dropped; the popup's size comes only
        // from width and height.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        // The last argument makes the popup focusable, so it takes key input while shown.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // These hooks run inside the superclass constructor, before a subclass's field
        // initializers, so fields set at their declaration are still unset here.
        initView();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
