/*
 * Holds typed references to the views of the content_sms_push_setting layout so callers can reach
 * them without repeated lookups. Callers get an instance through inflate, which builds the layout
 * and passes its root to bind, or they call bind directly on a view tree they already have. bind
 * looks up every required child by resource ID in a fixed order. It throws a NullPointerException
 * naming the first ID it cannot find, so any binding it returns has every field non-null. The
 * layout holds a switch, an outer container, an info text and five numbered contact slots, each
 * with a name field, a number field, an add label and a delete label.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Immutable after construction: the private constructor assigns every field once, and only bind
 * calls it.
 */
public final class ContentSmsPushSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Switch found by cb_sms_push_check; it is the first view bind checks.
   */
  public final Switch cbSmsPushCheck;

  /**
   * Name inputs for contact slots one to five, each a ContainsEmojiEditText. Their IDs share a
   * digit suffix with the matching etContactNumber, llContact, tvContactAdd and tvContactDelete
   * fields.
   */
  public final ContainsEmojiEditText etContactName1;

  public final ContainsEmojiEditText etContactName2;

  public final ContainsEmojiEditText etContactName3;

  public final ContainsEmojiEditText etContactName4;

  public final ContainsEmojiEditText etContactName5;

  /**
   * Number inputs are plain EditText, unlike the name inputs, so only the name fields are
   * ContainsEmojiEditText instances.
   */
  public final EditText etContactNumber1;

  public final EditText etContactNumber2;

  public final EditText etContactNumber3;

  public final EditText etContactNumber4;

  public final EditText etContactNumber5;

  /**
   * Containers for the five contact slots, found by ll_contact_1 through ll_contact_5.
   */
  public final LinearLayout llContact1;

  public final LinearLayout llContact2;

  public final LinearLayout llContact3;

  public final LinearLayout llContact4;

  public final LinearLayout llContact5;

  /**
   * Found by ll_sms_push_setting. findChildViewById searches below the root, so this is a
   * descendant and not rootView itself.
   */
  public final LinearLayout llSmsPushSetting;

  /**
   * Add labels for slots one to five.
   */
  public final TextView tvContactAdd1;

  public final TextView tvContactAdd2;

  public final TextView tvContactAdd3;

  public final TextView tvContactAdd4;

  public final TextView tvContactAdd5;

  /**
   * Delete labels for slots one to five.
   */
  public final TextView tvContactDelete1;

  public final TextView tvContactDelete2;

  public final TextView tvContactDelete3;

  public final TextView tvContactDelete4;

  public final TextView tvContactDelete5;

  /**
   * Text view found by tv_sms_info, the last ID bind checks.
   */
  public final TextView tvSmsInfo;

  /**
   * Private so that instances only come from bind after every view has been found; it stores the
   * references without further checks.
   */
  private ContentSmsPushSettingBinding(LinearLayout rootView,
      Switch cbSmsPushCheck, ContainsEmojiEditText etContactName1,
      ContainsEmojiEditText etContactName2, ContainsEmojiEditText etContactName3,
      ContainsEmojiEditText etContactName4, ContainsEmojiEditText etContactName5,
      EditText etContactNumber1, EditText etContactNumber2,
      EditText etContactNumber3, EditText etContactNumber4,
      EditText etContactNumber5, LinearLayout llContact1,
      LinearLayout llContact2, LinearLayout llContact3,
      LinearLayout llContact4, LinearLayout llContact5,
      LinearLayout llSmsPushSetting, TextView tvContactAdd1,
      TextView tvContactAdd2, TextView tvContactAdd3,
      TextView tvContactAdd4, TextView tvContactAdd5,
      TextView tvContactDelete1, TextView tvContactDelete2,
      TextView tvContactDelete3, TextView tvContactDelete4,
      TextView tvContactDelete5, TextView tvSmsInfo) {
    this.rootView = rootView;
    this.cbSmsPushCheck = cbSmsPushCheck;
    this.etContactName1 = etContactName1;
    this.etContactName2 = etContactName2;
    this.etContactName3 = etContactName3;
    this.etContactName4 = etContactName4;
    this.etContactName5 = etContactName5;
    this.etContactNumber1 = etContactNumber1;
    this.etContactNumber2 = etContactNumber2;
    this.etContactNumber3 = etContactNumber3;
    this.etContactNumber4 = etContactNumber4;
    this.etContactNumber5 = etContactNumber5;
    this.llContact1 = llContact1;
    this.llContact2 = llContact2;
    this.llContact3 = llContact3;
    this.llContact4 = llContact4;
    this.llContact5 = llContact5;
    this.llSmsPushSetting = llSmsPushSetting;
    this.tvContactAdd1 = tvContactAdd1;
    this.tvContactAdd2 = tvContactAdd2;
    this.tvContactAdd3 = tvContactAdd3;
    this.tvContactAdd4 = tvContactAdd4;
    this.tvContactAdd5 = tvContactAdd5;
    this.tvContactDelete1 = tvContactDelete1;
    this.tvContactDelete2 = tvContactDelete2;
    this.tvContactDelete3 = tvContactDelete3;
    this.tvContactDelete4 = tvContactDelete4;
    this.tvContactDelete5 = tvContactDelete5;
    this.tvSmsInfo = tvSmsInfo;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is the root of the inflated layout and
   * not any parent it was added to.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_* attributes from
   * the XML are not resolved against any container.
   */
  public static ContentSmsPushSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentSmsPushSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, because attachToRoot is always false here.
    // Attachment happens below through addView, so with attachToParent true the parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_sms_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the binding always refers
    // to the layout's own root.
    return bind(root);
  }

  /**
   * Resolves each required child in turn. The shared id variable always holds the current lookup
   * so that the failure path can report it.
   */
  public static ContentSmsPushSettingBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it; only
    // a fully successful path returns from inside.
    missingId: {
      // Example: if cb_sms_push_check is absent, id still holds its value when break runs, so the
      // exception names that ID and none of the 27 later lookups happen.
      id = R.id.cb_sms_push_check;
      Switch cbSmsPushCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbSmsPushCheck == null) {
        break missingId;
      }

      // Name fields are checked before number fields. The order only decides which missing ID gets
      // reported when several are absent.
      id = R.id.et_contact_name_1;
      ContainsEmojiEditText etContactName1 = ViewBindings.findChildViewById(rootView, id);
      if (etContactName1 == null) {
        break missingId;
      }

      id = R.id.et_contact_name_2;
      ContainsEmojiEditText etContactName2 = ViewBindings.findChildViewById(rootView, id);
      if (etContactName2 == null) {
        break missingId;
      }

      id = R.id.et_contact_name_3;
      ContainsEmojiEditText etContactName3 = ViewBindings.findChildViewById(rootView, id);
      if (etContactName3 == null) {
        break missingId;
      }

      id = R.id.et_contact_name_4;
      ContainsEmojiEditText etContactName4 = ViewBindings.findChildViewById(rootView, id);
      if (etContactName4 == null) {
        break missingId;
      }

      id = R.id.et_contact_name_5;
      ContainsEmojiEditText etContactName5 = ViewBindings.findChildViewById(rootView, id);
      if (etContactName5 == null) {
        break missingId;
      }

      id = R.id.et_contact_number_1;
      EditText etContactNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber1 == null) {
        break missingId;
      }

      id = R.id.et_contact_number_2;
      EditText etContactNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber2 == null) {
        break missingId;
      }

      id = R.id.et_contact_number_3;
      EditText etContactNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber3 == null) {
        break missingId;
      }

      id = R.id.et_contact_number_4;
      EditText etContactNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber4 == null) {
        break missingId;
      }

      id = R.id.et_contact_number_5;
      EditText etContactNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber5 == null) {
        break missingId;
      }

      id = R.id.ll_contact_1;
      LinearLayout llContact1 = ViewBindings.findChildViewById(rootView, id);
      if (llContact1 == null) {
        break missingId;
      }

      id = R.id.ll_contact_2;
      LinearLayout llContact2 = ViewBindings.findChildViewById(rootView, id);
      if (llContact2 == null) {
        break missingId;
      }

      id = R.id.ll_contact_3;
      LinearLayout llContact3 = ViewBindings.findChildViewById(rootView, id);
      if (llContact3 == null) {
        break missingId;
      }

      id = R.id.ll_contact_4;
      LinearLayout llContact4 = ViewBindings.findChildViewById(rootView, id);
      if (llContact4 == null) {
        break missingId;
      }

      id = R.id.ll_contact_5;
      LinearLayout llContact5 = ViewBindings.findChildViewById(rootView, id);
      if (llContact5 == null) {
        break missingId;
      }

      // Checked after the five slot containers. A missing outer container is reported only if all
      // contact containers were found.
      id = R.id.ll_sms_push_setting;
      LinearLayout llSmsPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSmsPushSetting == null) {
        break missingId;
      }

      id = R.id.tv_contact_add_1;
      TextView tvContactAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAdd1 == null) {
        break missingId;
      }

      id = R.id.tv_contact_add_2;
      TextView tvContactAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAdd2 == null) {
        break missingId;
      }

      id = R.id.tv_contact_add_3;
      TextView tvContactAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAdd3 == null) {
        break missingId;
      }

      id = R.id.tv_contact_add_4;
      TextView tvContactAdd4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAdd4 == null) {
        break missingId;
      }

      id = R.id.tv_contact_add_5;
      TextView tvContactAdd5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAdd5 == null) {
        break missingId;
      }

      id = R.id.tv_contact_delete_1;
      TextView tvContactDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDelete1 == null) {
        break missingId;
      }

      id = R.id.tv_contact_delete_2;
      TextView tvContactDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDelete2 == null) {
        break missingId;
      }

      id = R.id.tv_contact_delete_3;
      TextView tvContactDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDelete3 == null) {
        break missingId;
      }

      id = R.id.tv_contact_delete_4;
      TextView tvContactDelete4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDelete4 == null) {
        break missingId;
      }

      id = R.id.tv_contact_delete_5;
      TextView tvContactDelete5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDelete5 == null) {
        break missingId;
      }

      // Checked last, so a missing tv_sms_info is reported only when every earlier view was found.
      id = R.id.tv_sms_info;
      TextView tvSmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsInfo == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new ContentSmsPushSettingBinding((LinearLayout) rootView, cbSmsPushCheck,
          etContactName1, etContactName2, etContactName3, etContactName4, etContactName5,
          etContactNumber1, etContactNumber2, etContactNumber3, etContactNumber4, etContactNumber5,
          llContact1, llContact2, llContact3, llContact4, llContact5, llSmsPushSetting,
          tvContactAdd1, tvContactAdd2, tvContactAdd3, tvContactAdd4, tvContactAdd5,
          tvContactDelete1, tvContactDelete2, tvContactDelete3, tvContactDelete4, tvContactDelete5,
          tvSmsInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it can
    // itself throw Resources.NotFoundException if the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately with the missing view's name instead of leaving a null field to fail
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
