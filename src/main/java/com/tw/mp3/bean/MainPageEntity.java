package com.tw.mp3.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a CommonTabLayout: its title and, for the main screen, its selected and unselected
 * icons (0 when the tab shows text only).
 */
public class MainPageEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    /**
     * Both icons stay 0, so the tab shows text only.
     */
    public MainPageEntity(String title) {
        this.title = title;
    }

    /**
     * The icons come first and the title last.
     */
    public MainPageEntity(int selectedIcon, int unSelectedIcon, String title) {
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
