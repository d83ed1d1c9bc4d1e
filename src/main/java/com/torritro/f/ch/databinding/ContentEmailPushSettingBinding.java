/*
 * Binds the content_email_push_setting layout, which holds one on/off Switch, one container layout
 * and five numbered email rows. Each row has an address EditText, a name field of the project's
 * ContainsEmojiEditText type, a row layout, and add and delete TextViews. Together that is
 * twenty-seven child views plus the root. The inflate methods create the tree and hand it to bind,
 * which looks up each id in turn and builds the binding only if none is missing. Callers reach a
 * row's views through the field names that share its number, 1 to 5.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentEmailPushSettingBinding implements ViewBinding {
  /**
   * The LinearLayout top of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An android.widget.Switch, though its name starts with cb; bind casts whatever view has id
   * cb_email_push_check to Switch.
   */
  @NonNull
  public final Switch cbEmailPushCheck;

  /**
   * The five address inputs, etEmailAddress1 to etEmailAddress5, are plain EditTexts bound from
   * et_email_address_1 to et_email_address_5 in that order.
   */
  @NonNull
  public final EditText etEmailAddress1;

  @NonNull
  public final EditText etEmailAddress2;

  @NonNull
  public final EditText etEmailAddress3;

  @NonNull
  public final EditText etEmailAddress4;

  @NonNull
  public final EditText etEmailAddress5;

  /**
   * The five name inputs use ContainsEmojiEditText rather than EditText. The view at each
   * et_email_name_N id must be that class, or the generic lookup in bind fails with a
   * ClassCastException when its result is assigned.
   */
  @NonNull
  public final ContainsEmojiEditText etEmailName1;

  @NonNull
  public final ContainsEmojiEditText etEmailName2;

  @NonNull
  public final ContainsEmojiEditText etEmailName3;

  @NonNull
  public final ContainsEmojiEditText etEmailName4;

  @NonNull
  public final ContainsEmojiEditText etEmailName5;

  /**
   * Row layouts llEmail1 to llEmail5, one for each numbered slot. The binding only holds them; it
   * sets none of their state.
   */
  @NonNull
  public final LinearLayout llEmail1;

  @NonNull
  public final LinearLayout llEmail2;

  @NonNull
  public final LinearLayout llEmail3;

  @NonNull
  public final LinearLayout llEmail4;

  @NonNull
  public final LinearLayout llEmail5;

  /**
   * Bound from ll_email_push_setting, separately from the five numbered rows.
   */
  @NonNull
  public final LinearLayout llEmailPushSetting;

  /**
   * tvEmailAdd1 to tvEmailAdd5 and the tvEmailDelete fields below pair with the row of the same
   * number. Code that handles row N uses the fields ending in N.
   */
  @NonNull
  public final TextView tvEmailAdd1;

  @NonNull
  public final TextView tvEmailAdd2;

  @NonNull
  public final TextView tvEmailAdd3;

  @NonNull
  public final TextView tvEmailAdd4;

  @NonNull
  public final TextView tvEmailAdd5;

  @NonNull
  public final TextView tvEmailDelete1;

  @NonNull
  public final TextView tvEmailDelete2;

  @NonNull
  public final TextView tvEmailDelete3;

  @NonNull
  public final TextView tvEmailDelete4;

  @NonNull
  public final TextView tvEmailDelete5;

  /**
   * Takes the root plus all twenty-seven views in the order of the field declarations. It is
   * private, so the only way to get an instance is through bind after every view has been found.
   */
  private ContentEmailPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch cbEmailPushCheck, @NonNull EditText etEmailAddress1,
      @NonNull EditText etEmailAddress2, @NonNull EditText etEmailAddress3,
      @NonNull EditText etEmailAddress4, @NonNull EditText etEmailAddress5,
      @NonNull ContainsEmojiEditText etEmailName1, @NonNull ContainsEmojiEditText etEmailName2,
      @NonNull ContainsEmojiEditText etEmailName3, @NonNull ContainsEmojiEditText etEmailName4,
      @NonNull ContainsEmojiEditText etEmailName5, @NonNull LinearLayout llEmail1,
      @NonNull LinearLayout llEmail2, @NonNull LinearLayout llEmail3, @NonNull LinearLayout llEmail4,
      @NonNull LinearLayout llEmail5, @NonNull LinearLayout llEmailPushSetting,
      @NonNull TextView tvEmailAdd1, @NonNull TextView tvEmailAdd2, @NonNull TextView tvEmailAdd3,
      @NonNull TextView tvEmailAdd4, @NonNull TextView tvEmailAdd5,
      @NonNull TextView tvEmailDelete1, @NonNull TextView tvEmailDelete2,
      @NonNull TextView tvEmailDelete3, @NonNull TextView tvEmailDelete4,
      @NonNull TextView tvEmailDelete5) {
    this.rootView = rootView;
    this.cbEmailPushCheck = cbEmailPushCheck;
    this.etEmailAddress1 = etEmailAddress1;
    this.etEmailAddress2 = etEmailAddress2;
    this.etEmailAddress3 = etEmailAddress3;
    this.etEmailAddress4 = etEmailAddress4;
    this.etEmailAddress5 = etEmailAddress5;
    this.etEmailName1 = etEmailName1;
    this.etEmailName2 = etEmailName2;
    this.etEmailName3 = etEmailName3;
    this.etEmailName4 = etEmailName4;
    this.etEmailName5 = etEmailName5;
    this.llEmail1 = llEmail1;
    this.llEmail2 = llEmail2;
    this.llEmail3 = llEmail3;
    this.llEmail4 = llEmail4;
    this.llEmail5 = llEmail5;
    this.llEmailPushSetting = llEmailPushSetting;
    this.tvEmailAdd1 = tvEmailAdd1;
    this.tvEmailAdd2 = tvEmailAdd2;
    this.tvEmailAdd3 = tvEmailAdd3;
    this.tvEmailAdd4 = tvEmailAdd4;
    this.tvEmailAdd5 = tvEmailAdd5;
    this.tvEmailDelete1 = tvEmailDelete1;
    this.tvEmailDelete2 = tvEmailDelete2;
    this.tvEmailDelete3 = tvEmailDelete3;
    this.tvEmailDelete4 = tvEmailDelete4;
    this.tvEmailDelete5 = tvEmailDelete5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEmailPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attaching. The returned root has no parent
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEmailPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params suited to parent without adding
    // it. That way the addView call below is the single place where attaching happens.
    View root = inflater.inflate(R.layout.content_email_push_setting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here. The root is
      // added before bind, so a later missing-view error leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEmailPushSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The Switch is looked up first, then the five addresses, the five names, the five row
      // layouts, the container, the five add views and the five delete views. The first id that
      // returns null ends the block, and the error reports only that id.
      id = R.id.cb_email_push_check;
      Switch cbEmailPushCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbEmailPushCheck == null) {
        break missingId;
      }

      // The address ids are checked in ascending order. If et_email_address_2 and
      // et_email_address_4 are both absent, the exception names et_email_address_2.
      id = R.id.et_email_address_1;
      EditText etEmailAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress1 == null) {
        break missingId;
      }

      id = R.id.et_email_address_2;
      EditText etEmailAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress2 == null) {
        break missingId;
      }

      id = R.id.et_email_address_3;
      EditText etEmailAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress3 == null) {
        break missingId;
      }

      id = R.id.et_email_address_4;
      EditText etEmailAddress4 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress4 == null) {
        break missingId;
      }

      id = R.id.et_email_address_5;
      EditText etEmailAddress5 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress5 == null) {
        break missingId;
      }

      // The name lookups begin only after all five addresses are found, so a missing address hides
      // any missing name from the error message.
      id = R.id.et_email_name_1;
      ContainsEmojiEditText etEmailName1 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailName1 == null) {
        break missingId;
      }

      id = R.id.et_email_name_2;
      ContainsEmojiEditText etEmailName2 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailName2 == null) {
        break missingId;
      }

      id = R.id.et_email_name_3;
      ContainsEmojiEditText etEmailName3 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailName3 == null) {
        break missingId;
      }

      id = R.id.et_email_name_4;
      ContainsEmojiEditText etEmailName4 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailName4 == null) {
        break missingId;
      }

      id = R.id.et_email_name_5;
      ContainsEmojiEditText etEmailName5 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailName5 == null) {
        break missingId;
      }

      // Row layouts are checked next; each id that is found is held in a local variable until the
      // constructor call at the end.
      id = R.id.ll_email_1;
      LinearLayout llEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (llEmail1 == null) {
        break missingId;
      }

      id = R.id.ll_email_2;
      LinearLayout llEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (llEmail2 == null) {
        break missingId;
      }

      id = R.id.ll_email_3;
      LinearLayout llEmail3 = ViewBindings.findChildViewById(rootView, id);
      if (llEmail3 == null) {
        break missingId;
      }

      id = R.id.ll_email_4;
      LinearLayout llEmail4 = ViewBindings.findChildViewById(rootView, id);
      if (llEmail4 == null) {
        break missingId;
      }

      id = R.id.ll_email_5;
      LinearLayout llEmail5 = ViewBindings.findChildViewById(rootView, id);
      if (llEmail5 == null) {
        break missingId;
      }

      // The container's id is checked between the numbered rows and the add views, following the
      // field order.
      id = R.id.ll_email_push_setting;
      LinearLayout llEmailPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (llEmailPushSetting == null) {
        break missingId;
      }

      // From here on the lookups return TextViews. Any view class that extends TextView would also
      // satisfy the cast.
      id = R.id.tv_email_add_1;
      TextView tvEmailAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAdd1 == null) {
        break missingId;
      }

      id = R.id.tv_email_add_2;
      TextView tvEmailAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAdd2 == null) {
        break missingId;
      }

      id = R.id.tv_email_add_3;
      TextView tvEmailAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAdd3 == null) {
        break missingId;
      }

      id = R.id.tv_email_add_4;
      TextView tvEmailAdd4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAdd4 == null) {
        break missingId;
      }

      id = R.id.tv_email_add_5;
      TextView tvEmailAdd5 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAdd5 == null) {
        break missingId;
      }

      // The delete views are the last five lookups. A null from tv_email_delete_5 is the final
      // chance for the block to exit before construction.
      id = R.id.tv_email_delete_1;
      TextView tvEmailDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDelete1 == null) {
        break missingId;
      }

      id = R.id.tv_email_delete_2;
      TextView tvEmailDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDelete2 == null) {
        break missingId;
      }

      id = R.id.tv_email_delete_3;
      TextView tvEmailDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDelete3 == null) {
        break missingId;
      }

      id = R.id.tv_email_delete_4;
      TextView tvEmailDelete4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDelete4 == null) {
        break missingId;
      }

      id = R.id.tv_email_delete_5;
      TextView tvEmailDelete5 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDelete5 == null) {
        break missingId;
      }

      // Runs only when all twenty-seven lookups succeed. The cast fixes the root type, so a layout
      // whose top element is not a LinearLayout fails here.
      return new ContentEmailPushSettingBinding((LinearLayout) rootView, cbEmailPushCheck,
          etEmailAddress1, etEmailAddress2, etEmailAddress3, etEmailAddress4, etEmailAddress5,
          etEmailName1, etEmailName2, etEmailName3, etEmailName4, etEmailName5, llEmail1, llEmail2,
          llEmail3, llEmail4, llEmail5, llEmailPushSetting, tvEmailAdd1, tvEmailAdd2, tvEmailAdd3,
          tvEmailAdd4, tvEmailAdd5, tvEmailDelete1, tvEmailDelete2, tvEmailDelete3, tvEmailDelete4,
          tvEmailDelete5);
    }
    // id still holds the value set just before the failed lookup. Its resource name, in
    // package:type/entry form, makes the error point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException instead of being returned as null, matching
    // the @NonNull return of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
