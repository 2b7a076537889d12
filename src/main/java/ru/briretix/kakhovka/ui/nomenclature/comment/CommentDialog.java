/*
 * Shows an untitled dialog with a transparent window background for editing the comment of one
 * product, pre-filled with the existing comment text if there is one. Callers open it only through
 * showDialog, which builds the dialog and asks for the soft keyboard before showing it; onCreate
 * then sets the layout, injects the comments service and binds the views. Save hands the typed
 * text, the product and its group to the comments service and closes; cancel closes without
 * saving.
 */
package ru.briretix.kakhovka.ui.nomenclature.comment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.service.comments.CommentsService;

public class CommentDialog extends Dialog {

  private final Product product;
  private ProductsGroup productsGroup;

  @BindView(R.id.text_input)
  EditText textInput;

  @Inject
  CommentsService commentsService;

  /**
   * Private so every instance comes from showDialog.
   */
  private CommentDialog(Context context, Product product, ProductsGroup productsGroup) {
    super(context);
    this.product = product;
    this.productsGroup = productsGroup;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setContentView, since Android rejects window feature requests once content
    // has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_comment);
    if (getWindow() != null) {
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    KhvkApplication.getAppComponent().inject(this);
    // Binding comes after setContentView because the view lookup searches the dialog window's
    // decor view.
    ButterKnife.bind(this);
    if (product.hasComment()) {
      textInput.setText(product.getComment().getText(), TextView.BufferType.EDITABLE);
    }
  }

  @OnClick(R.id.cancel_button)
  public void onCancelClick() {
    dismiss();
  }

  @OnClick(R.id.save_button)
  public void onSaveClick() {
    commentsService.saveComment(product, productsGroup, textInput.getText().toString());
    dismiss();
  }

  public static void showDialog(Product product, ProductsGroup productsGroup, Context context) {
    CommentDialog commentDialog = new CommentDialog(context, product, productsGroup);
    Window window = commentDialog.getWindow();
    if (window != null) {
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    commentDialog.show();
  }
}
