package com.pv.control.presenter;

import dagger.internal.Factory;

/**
 * Factory for EquipPresenter that holds no state.
 */
public final class EquipPresenter_Factory implements Factory<EquipPresenter> {
    private static final EquipPresenter_Factory INSTANCE = new EquipPresenter_Factory();

    @Override
    public EquipPresenter get() {
        return new EquipPresenter();
    }

    /**
     * Returns the one shared factory instance.
     */
    public static EquipPresenter_Factory create() {
        return INSTANCE;
    }

    public static EquipPresenter newEquipPresenter() {
        return new EquipPresenter();
    }

}
