/*
 * Two callbacks keyed by tab position, one for selecting a tab and one for reselecting it.
 */
package app.tablayout.entity;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
