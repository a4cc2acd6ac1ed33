/*
 * Wires GuideFourFragment's button for ButterKnife: bind finds the view by id, stores it in the
 * field and routes clicks to Guide, while unbind clears the field so the fragment stops holding
 * the view.
 */
package com.fenvora.qynovels.ui.main.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class GuideFourFragment$$ViewBinder<T extends com.fenvora.qynovels.ui.main.fragment.GuideFourFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with this description if the layout lacks the view.
    view = (View) finder.findRequiredView(source, R.id.bt_guide, "field 'bt_Guide' and method 'Guide'");
    target.bt_Guide = (Button) finder.castView(view, R.id.bt_guide, "field 'bt_Guide'");
    // Debounced, so a quick double tap does not call Guide twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Guide();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bt_Guide = null;
  }
}
