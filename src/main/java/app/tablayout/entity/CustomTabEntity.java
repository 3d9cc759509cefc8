/*
 * Contract for one tab: a title string and two icon ints, one selected and one unselected.
 */
package app.tablayout.entity;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
