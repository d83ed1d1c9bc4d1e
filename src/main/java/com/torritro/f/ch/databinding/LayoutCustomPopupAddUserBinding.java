/*
 * Binds the add-user popup layout, whose LinearLayout root holds fourteen required views. These
 * are a cancel Button, four ContainsEmojiEditText fields, four ImageViews, an inner LinearLayout
 * and four TextViews. inflate creates the tree and, when asked, adds it to a parent; both
 * overloads then call bind. bind resolves the fourteen views one by one in a fixed order and
 * throws on the first one missing. Otherwise it passes all of them to the private constructor,
 * which stores them in final fields. The binding holds only references and never changes them
 * after construction.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public final class LayoutCustomPopupAddUserBinding implements ViewBinding {
  /**
   * The same instance the layout was inflated or bound from; getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ContainsEmojiEditText etConfirmPassword;

  @NonNull
  public final ContainsEmojiEditText etPassword;

  @NonNull
  public final ContainsEmojiEditText etUserName;

  @NonNull
  public final ContainsEmojiEditText etUserPhoneEmail;

  @NonNull
  public final ImageView ivConfirmPwdEye;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final ImageView ivPhoneEmail;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final TextView tvNameExist;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvPasswordIllegal;

  @NonNull
  public final TextView tvPhoneEmailExist;

  /**
   * Private, so instances exist only through bind, which guarantees every argument was found.
   * Argument order must match the call in bind, because several parameters share a type and a swap
   * would compile.
   */
  private LayoutCustomPopupAddUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ContainsEmojiEditText etConfirmPassword,
      @NonNull ContainsEmojiEditText etPassword, @NonNull ContainsEmojiEditText etUserName,
      @NonNull ContainsEmojiEditText etUserPhoneEmail, @NonNull ImageView ivConfirmPwdEye,
      @NonNull ImageView ivNext, @NonNull ImageView ivPasswordEye, @NonNull ImageView ivPhoneEmail,
      @NonNull LinearLayout llCreate, @NonNull TextView tvNameExist,
      @NonNull TextView tvPasswordError, @NonNull TextView tvPasswordIllegal,
      @NonNull TextView tvPhoneEmailExist) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.etUserPhoneEmail = etUserPhoneEmail;
    this.ivConfirmPwdEye = ivConfirmPwdEye;
    this.ivNext = ivNext;
    this.ivPasswordEye = ivPasswordEye;
    this.ivPhoneEmail = ivPhoneEmail;
    this.llCreate = llCreate;
    this.tvNameExist = tvNameExist;
    this.tvPasswordError = tvPasswordError;
    this.tvPasswordIllegal = tvPasswordIllegal;
    this.tvPhoneEmailExist = tvPhoneEmailExist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the root then carries no layout params
   * from a container.
   */
  @NonNull
  public static LayoutCustomPopupAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false on purpose. The inflater uses the parent only to derive
    // layout params, and the explicit addView below is the single place where attaching happens.
    // attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.layout_custom_popup_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupAddUserBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, then breaks out on null. After a break, id is exactly the view
    // that was not found. For example, if et_password is missing, btn_cancel and
    // et_confirm_password were found, the lookups stop, and et_password is reported.
    int id;
    missingId: {
      // Lookups run in this fixed sequence. It decides which id is reported when several views are
      // missing, since only the first miss is reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      ContainsEmojiEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      ContainsEmojiEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      ContainsEmojiEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_user_phone_email;
      ContainsEmojiEditText etUserPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhoneEmail == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pwd_eye;
      ImageView ivConfirmPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdEye == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ImageView ivPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.iv_phone_email;
      ImageView ivPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneEmail == null) {
        break missingId;
      }

      // This inner LinearLayout is a distinct child found by its own id, separate from the root,
      // which is also a LinearLayout.
      id = R.id.ll_create;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.tv_name_exist;
      TextView tvNameExist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameExist == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_password_illegal;
      TextView tvPasswordIllegal = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordIllegal == null) {
        break missingId;
      }

      id = R.id.tv_phone_email_exist;
      TextView tvPhoneEmailExist = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneEmailExist == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast to LinearLayout, so a
      // root of another type fails with ClassCastException.
      return new LayoutCustomPopupAddUserBinding((LinearLayout) rootView, btnCancel,
          etConfirmPassword, etPassword, etUserName, etUserPhoneEmail, ivConfirmPwdEye, ivNext,
          ivPasswordEye, ivPhoneEmail, llCreate, tvNameExist, tvPasswordError, tvPasswordIllegal,
          tvPhoneEmailExist);
    }
    // getResourceName gives the full resource name of the missing id, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
