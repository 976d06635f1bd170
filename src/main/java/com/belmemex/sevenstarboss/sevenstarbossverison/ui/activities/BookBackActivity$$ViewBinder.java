/*
 * Attaches the feedback screen's text box, remaining-count label and submit view to the activity's
 * fields. It also routes submit clicks to OnCLicked through ButterKnife's debouncing listener,
 * which drops repeat clicks before the first is handled. unbind clears the three fields again.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class BookBackActivity$$ViewBinder<T extends BookBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_back_book, "field 'et_back_book'");
    target.et_back_book = finder.castView(view, R.id.et_back_book, "field 'et_back_book'");
    view = finder.findRequiredView(source, R.id.remaining, "field 'remaining'");
    target.remaining = finder.castView(view, R.id.remaining, "field 'remaining'");
    // The submit view is both stored and given the click listener. The handler takes no argument,
    // because there is only one clickable view.
    view = finder.findRequiredView(source, R.id.submit_book_buffer, "field 'submit_book_buffer' and method 'OnCLicked'");
    target.submit_book_buffer = finder.castView(view, R.id.submit_book_buffer, "field 'submit_book_buffer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnCLicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_back_book = null;
    target.remaining = null;
    target.submit_book_buffer = null;
  }
}
