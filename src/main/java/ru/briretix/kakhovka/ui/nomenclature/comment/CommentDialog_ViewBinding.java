/*
 * Connects the comment dialog to its layout: it finds the text input and the two buttons, routes
 * button clicks to the dialog's cancel and save handlers, and undoes all of this on unbind.
 */
package ru.briretix.kakhovka.ui.nomenclature.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.briretix.kakhovka.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  /**
   * Button references are kept only so unbind can detach their click listeners.
   */
  private View view2131230771;

  private View view2131230900;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time when the id is absent from the layout.
    target.textInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'textInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClick'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveClick'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialog target = this.target;
    // A second unbind fails here because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInput = null;

    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
