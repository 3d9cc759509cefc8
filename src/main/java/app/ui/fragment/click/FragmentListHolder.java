/*
 * Bundles a MainFragment and an untyped List into one object whose two references are set once in
 * the constructor and never reassigned.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.MainFragment;

import java.util.List;

public final class FragmentListHolder {
  public final MainFragment fragment;
  public final List items;

  public FragmentListHolder(MainFragment fragment, List items) {
    this.fragment = fragment;
    this.items = items;
  }
}
