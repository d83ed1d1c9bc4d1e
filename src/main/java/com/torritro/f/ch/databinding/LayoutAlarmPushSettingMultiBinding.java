/*
 * Gives typed access to the views of the layout_alarm_push_setting_multi layout, so callers need
 * no lookups of their own. An instance comes from inflate, which builds the view tree and hands
 * its root to bind, or from bind called directly on a root that already exists. bind searches for
 * 101 child views by resource id, casts the root itself to LinearLayout, and passes the 103
 * references to the private constructor. If any search comes back null, bind stops at that point
 * and throws a NullPointerException naming the missing id, so a returned instance has every field
 * set. Most views come in sets indexed by a contact number 1 to 5 and a level number 1 to 3 in
 * their field and id names, and the instance holds no other state.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

/**
 * The class is final and its constructor is private, so inflate and bind are the only ways to get
 * an instance, and each instance is tied to one view tree. Binding a second inflated tree gives a
 * separate instance whose fields point into that tree.
 */
public final class LayoutAlarmPushSettingMultiBinding implements ViewBinding {

    /**
     * The root of the bound tree, returned by getRoot. bind passes this same object as
     * llAlarmPushMulti too, so the two fields always hold the same reference.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the first view bind looks up, under R.id.btn_add_level. Because bind checks views in
     * declaration order, a layout without this button fails before any other view is examined. The
     * error then names btn_add_level even if later views are missing too.
     */
    @NonNull
    public final Button btnAddLevel;

    /**
     * This is the second lookup in bind. Like every public field here it is final and non-null
     * once the binding exists, so a click handler can be set on it without a null check.
     */
    @NonNull
    public final Button btnDeleteLevel;

    /**
     * First of fifteen email fields. The digit after Email matches the contact number in the
     * resource id, and the Level suffix matches the level number. For example,
     * etContactEmail1Level1 is bound from R.id.et_contact_email_1_level_1, and
     * etContactEmail5Level3 from R.id.et_contact_email_5_level_3. The binding has no array or
     * index lookup, so code that walks contacts by number must map each contact and level pair to
     * its field by hand.
     */
    @NonNull
    public final EditText etContactEmail1Level1;

    @NonNull
    public final EditText etContactEmail1Level2;

    @NonNull
    public final EditText etContactEmail1Level3;

    @NonNull
    public final EditText etContactEmail2Level1;

    @NonNull
    public final EditText etContactEmail2Level2;

    @NonNull
    public final EditText etContactEmail2Level3;

    @NonNull
    public final EditText etContactEmail3Level1;

    @NonNull
    public final EditText etContactEmail3Level2;

    @NonNull
    public final EditText etContactEmail3Level3;

    @NonNull
    public final EditText etContactEmail4Level1;

    @NonNull
    public final EditText etContactEmail4Level2;

    @NonNull
    public final EditText etContactEmail4Level3;

    @NonNull
    public final EditText etContactEmail5Level1;

    @NonNull
    public final EditText etContactEmail5Level2;

    /**
     * Last of the email fields. Fields run contact by contact, with levels 1 to 3 inside each
     * contact, so a field's position in its group is (contact - 1) * 3 + (level - 1). Contact 5,
     * level 3 gives 4 * 3 + 2 = 14, the last of positions 0 to 14, and the same order holds in the
     * constructor arguments.
     */
    @NonNull
    public final EditText etContactEmail5Level3;

    /**
     * Fifteen name fields typed as the app's ContainsEmojiEditText rather than plain EditText, so
     * callers can use that class's own methods without a cast. The binding only holds the
     * reference; any input handling belongs to that class.
     */
    @NonNull
    public final ContainsEmojiEditText etContactName1Level1;

    @NonNull
    public final ContainsEmojiEditText etContactName1Level2;

    @NonNull
    public final ContainsEmojiEditText etContactName1Level3;

    @NonNull
    public final ContainsEmojiEditText etContactName2Level1;

    @NonNull
    public final ContainsEmojiEditText etContactName2Level2;

    @NonNull
    public final ContainsEmojiEditText etContactName2Level3;

    @NonNull
    public final ContainsEmojiEditText etContactName3Level1;

    @NonNull
    public final ContainsEmojiEditText etContactName3Level2;

    @NonNull
    public final ContainsEmojiEditText etContactName3Level3;

    @NonNull
    public final ContainsEmojiEditText etContactName4Level1;

    @NonNull
    public final ContainsEmojiEditText etContactName4Level2;

    @NonNull
    public final ContainsEmojiEditText etContactName4Level3;

    @NonNull
    public final ContainsEmojiEditText etContactName5Level1;

    @NonNull
    public final ContainsEmojiEditText etContactName5Level2;

    @NonNull
    public final ContainsEmojiEditText etContactName5Level3;

    /**
     * Fifteen phone fields of plain EditText, indexed like the email ones. This class sets no
     * input type, filter or listener on them, so any such setup lives in the code that holds the
     * binding.
     */
    @NonNull
    public final EditText etContactPhone1Level1;

    @NonNull
    public final EditText etContactPhone1Level2;

    @NonNull
    public final EditText etContactPhone1Level3;

    @NonNull
    public final EditText etContactPhone2Level1;

    @NonNull
    public final EditText etContactPhone2Level2;

    @NonNull
    public final EditText etContactPhone2Level3;

    @NonNull
    public final EditText etContactPhone3Level1;

    @NonNull
    public final EditText etContactPhone3Level2;

    @NonNull
    public final EditText etContactPhone3Level3;

    @NonNull
    public final EditText etContactPhone4Level1;

    @NonNull
    public final EditText etContactPhone4Level2;

    @NonNull
    public final EditText etContactPhone4Level3;

    @NonNull
    public final EditText etContactPhone5Level1;

    @NonNull
    public final EditText etContactPhone5Level2;

    @NonNull
    public final EditText etContactPhone5Level3;

    /**
     * Fifteen ImageView references, one per contact slot. This class attaches no click listeners,
     * so whatever a tap on ivContactDelete1Level1 should do must be wired by the caller.
     */
    @NonNull
    public final ImageView ivContactDelete1Level1;

    @NonNull
    public final ImageView ivContactDelete1Level2;

    @NonNull
    public final ImageView ivContactDelete1Level3;

    @NonNull
    public final ImageView ivContactDelete2Level1;

    @NonNull
    public final ImageView ivContactDelete2Level2;

    @NonNull
    public final ImageView ivContactDelete2Level3;

    @NonNull
    public final ImageView ivContactDelete3Level1;

    @NonNull
    public final ImageView ivContactDelete3Level2;

    @NonNull
    public final ImageView ivContactDelete3Level3;

    @NonNull
    public final ImageView ivContactDelete4Level1;

    @NonNull
    public final ImageView ivContactDelete4Level2;

    @NonNull
    public final ImageView ivContactDelete4Level3;

    @NonNull
    public final ImageView ivContactDelete5Level1;

    @NonNull
    public final ImageView ivContactDelete5Level2;

    @NonNull
    public final ImageView ivContactDelete5Level3;

    /**
     * Not looked up by id. bind assigns the root view itself here, cast to LinearLayout, so this
     * field and getRoot() return the same object.
     */
    @NonNull
    public final LinearLayout llAlarmPushMulti;

    /**
     * Fifteen per-contact LinearLayouts, one for each contact 1 to 5 and level 1 to 3.
     * findChildViewById searches the whole subtree below the root, so these containers may sit at
     * any depth, not only as direct children.
     */
    @NonNull
    public final LinearLayout llContact1Level1;

    @NonNull
    public final LinearLayout llContact1Level2;

    @NonNull
    public final LinearLayout llContact1Level3;

    @NonNull
    public final LinearLayout llContact2Level1;

    @NonNull
    public final LinearLayout llContact2Level2;

    @NonNull
    public final LinearLayout llContact2Level3;

    @NonNull
    public final LinearLayout llContact3Level1;

    @NonNull
    public final LinearLayout llContact3Level2;

    @NonNull
    public final LinearLayout llContact3Level3;

    @NonNull
    public final LinearLayout llContact4Level1;

    @NonNull
    public final LinearLayout llContact4Level2;

    @NonNull
    public final LinearLayout llContact4Level3;

    @NonNull
    public final LinearLayout llContact5Level1;

    @NonNull
    public final LinearLayout llContact5Level2;

    @NonNull
    public final LinearLayout llContact5Level3;

    /**
     * Three level containers, bound from R.id.ll_level_1 through R.id.ll_level_3. The Level suffix
     * of every per-contact field runs over exactly these three values. A fourth level would need
     * new ids in the layout, plus new fields, constructor parameters, lookups and constructor
     * arguments here.
     */
    @NonNull
    public final LinearLayout llLevel1;

    @NonNull
    public final LinearLayout llLevel2;

    @NonNull
    public final LinearLayout llLevel3;

    /**
     * Fifteen SwitchCompat fields from AndroidX AppCompat, named and indexed like the other
     * per-contact groups. The binding only holds them; their checked state comes from the layout
     * or from callers.
     */
    @NonNull
    public final SwitchCompat scContact1Level1;

    @NonNull
    public final SwitchCompat scContact1Level2;

    @NonNull
    public final SwitchCompat scContact1Level3;

    @NonNull
    public final SwitchCompat scContact2Level1;

    @NonNull
    public final SwitchCompat scContact2Level2;

    @NonNull
    public final SwitchCompat scContact2Level3;

    @NonNull
    public final SwitchCompat scContact3Level1;

    @NonNull
    public final SwitchCompat scContact3Level2;

    @NonNull
    public final SwitchCompat scContact3Level3;

    @NonNull
    public final SwitchCompat scContact4Level1;

    @NonNull
    public final SwitchCompat scContact4Level2;

    @NonNull
    public final SwitchCompat scContact4Level3;

    @NonNull
    public final SwitchCompat scContact5Level1;

    @NonNull
    public final SwitchCompat scContact5Level2;

    @NonNull
    public final SwitchCompat scContact5Level3;

    /**
     * One add-contact text view per level, three in all. The binding keeps no count of rows, such
     * as how many are in use, so any such count lives in the code that uses these views.
     */
    @NonNull
    public final TextView tvAddContactLevel1;

    @NonNull
    public final TextView tvAddContactLevel2;

    @NonNull
    public final TextView tvAddContactLevel3;

    /**
     * Bound from R.id.tv_alarm_push_continue_1 to _3. These are the last three lookups in bind,
     * reached only after all 98 earlier views have been found.
     */
    @NonNull
    public final TextView tvAlarmPushContinue1;

    @NonNull
    public final TextView tvAlarmPushContinue2;

    @NonNull
    public final TextView tvAlarmPushContinue3;

    /**
     * Takes 103 references in a fixed order: the root, then the 102 public views in the same order
     * as the field declarations. bind is the only caller. Many neighbouring parameters share a
     * type, so swapping two of them still compiles but binds the wrong views; any change to this
     * list must be matched in bind's call.
     */
    private LayoutAlarmPushSettingMultiBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddLevel,
            @NonNull Button btnDeleteLevel, @NonNull EditText etContactEmail1Level1,
            @NonNull EditText etContactEmail1Level2, @NonNull EditText etContactEmail1Level3,
            @NonNull EditText etContactEmail2Level1, @NonNull EditText etContactEmail2Level2,
            @NonNull EditText etContactEmail2Level3, @NonNull EditText etContactEmail3Level1,
            @NonNull EditText etContactEmail3Level2, @NonNull EditText etContactEmail3Level3,
            @NonNull EditText etContactEmail4Level1, @NonNull EditText etContactEmail4Level2,
            @NonNull EditText etContactEmail4Level3, @NonNull EditText etContactEmail5Level1,
            @NonNull EditText etContactEmail5Level2, @NonNull EditText etContactEmail5Level3,
            @NonNull ContainsEmojiEditText etContactName1Level1,
            @NonNull ContainsEmojiEditText etContactName1Level2,
            @NonNull ContainsEmojiEditText etContactName1Level3,
            @NonNull ContainsEmojiEditText etContactName2Level1,
            @NonNull ContainsEmojiEditText etContactName2Level2,
            @NonNull ContainsEmojiEditText etContactName2Level3,
            @NonNull ContainsEmojiEditText etContactName3Level1,
            @NonNull ContainsEmojiEditText etContactName3Level2,
            @NonNull ContainsEmojiEditText etContactName3Level3,
            @NonNull ContainsEmojiEditText etContactName4Level1,
            @NonNull ContainsEmojiEditText etContactName4Level2,
            @NonNull ContainsEmojiEditText etContactName4Level3,
            @NonNull ContainsEmojiEditText etContactName5Level1,
            @NonNull ContainsEmojiEditText etContactName5Level2,
            @NonNull ContainsEmojiEditText etContactName5Level3, @NonNull EditText etContactPhone1Level1,
            @NonNull EditText etContactPhone1Level2, @NonNull EditText etContactPhone1Level3,
            @NonNull EditText etContactPhone2Level1, @NonNull EditText etContactPhone2Level2,
            @NonNull EditText etContactPhone2Level3, @NonNull EditText etContactPhone3Level1,
            @NonNull EditText etContactPhone3Level2, @NonNull EditText etContactPhone3Level3,
            @NonNull EditText etContactPhone4Level1, @NonNull EditText etContactPhone4Level2,
            @NonNull EditText etContactPhone4Level3, @NonNull EditText etContactPhone5Level1,
            @NonNull EditText etContactPhone5Level2, @NonNull EditText etContactPhone5Level3,
            @NonNull ImageView ivContactDelete1Level1, @NonNull ImageView ivContactDelete1Level2,
            @NonNull ImageView ivContactDelete1Level3, @NonNull ImageView ivContactDelete2Level1,
            @NonNull ImageView ivContactDelete2Level2, @NonNull ImageView ivContactDelete2Level3,
            @NonNull ImageView ivContactDelete3Level1, @NonNull ImageView ivContactDelete3Level2,
            @NonNull ImageView ivContactDelete3Level3, @NonNull ImageView ivContactDelete4Level1,
            @NonNull ImageView ivContactDelete4Level2, @NonNull ImageView ivContactDelete4Level3,
            @NonNull ImageView ivContactDelete5Level1, @NonNull ImageView ivContactDelete5Level2,
            @NonNull ImageView ivContactDelete5Level3, @NonNull LinearLayout llAlarmPushMulti,
            @NonNull LinearLayout llContact1Level1, @NonNull LinearLayout llContact1Level2,
            @NonNull LinearLayout llContact1Level3, @NonNull LinearLayout llContact2Level1,
            @NonNull LinearLayout llContact2Level2, @NonNull LinearLayout llContact2Level3,
            @NonNull LinearLayout llContact3Level1, @NonNull LinearLayout llContact3Level2,
            @NonNull LinearLayout llContact3Level3, @NonNull LinearLayout llContact4Level1,
            @NonNull LinearLayout llContact4Level2, @NonNull LinearLayout llContact4Level3,
            @NonNull LinearLayout llContact5Level1, @NonNull LinearLayout llContact5Level2,
            @NonNull LinearLayout llContact5Level3, @NonNull LinearLayout llLevel1,
            @NonNull LinearLayout llLevel2, @NonNull LinearLayout llLevel3,
            @NonNull SwitchCompat scContact1Level1, @NonNull SwitchCompat scContact1Level2,
            @NonNull SwitchCompat scContact1Level3, @NonNull SwitchCompat scContact2Level1,
            @NonNull SwitchCompat scContact2Level2, @NonNull SwitchCompat scContact2Level3,
            @NonNull SwitchCompat scContact3Level1, @NonNull SwitchCompat scContact3Level2,
            @NonNull SwitchCompat scContact3Level3, @NonNull SwitchCompat scContact4Level1,
            @NonNull SwitchCompat scContact4Level2, @NonNull SwitchCompat scContact4Level3,
            @NonNull SwitchCompat scContact5Level1, @NonNull SwitchCompat scContact5Level2,
            @NonNull SwitchCompat scContact5Level3, @NonNull TextView tvAddContactLevel1,
            @NonNull TextView tvAddContactLevel2, @NonNull TextView tvAddContactLevel3,
            @NonNull TextView tvAlarmPushContinue1, @NonNull TextView tvAlarmPushContinue2,
            @NonNull TextView tvAlarmPushContinue3) {
        // Plain assignments with no checks. The non-null promise on every field rests on bind
        // having rejected null lookups before this call. The stored references are the views of
        // the bound tree, so changes made through the fields act on that tree directly.
        this.rootView = rootView;
        this.btnAddLevel = btnAddLevel;
        this.btnDeleteLevel = btnDeleteLevel;
        this.etContactEmail1Level1 = etContactEmail1Level1;
        this.etContactEmail1Level2 = etContactEmail1Level2;
        this.etContactEmail1Level3 = etContactEmail1Level3;
        this.etContactEmail2Level1 = etContactEmail2Level1;
        this.etContactEmail2Level2 = etContactEmail2Level2;
        this.etContactEmail2Level3 = etContactEmail2Level3;
        this.etContactEmail3Level1 = etContactEmail3Level1;
        this.etContactEmail3Level2 = etContactEmail3Level2;
        this.etContactEmail3Level3 = etContactEmail3Level3;
        this.etContactEmail4Level1 = etContactEmail4Level1;
        this.etContactEmail4Level2 = etContactEmail4Level2;
        this.etContactEmail4Level3 = etContactEmail4Level3;
        this.etContactEmail5Level1 = etContactEmail5Level1;
        this.etContactEmail5Level2 = etContactEmail5Level2;
        this.etContactEmail5Level3 = etContactEmail5Level3;
        // Name fields are assigned between the email and phone groups. Parameters are grouped by
        // id name in alphabetical order: btn, et, iv, ll, sc, tv. Only agreement between this
        // parameter list and bind's argument list matters, not the order of these assignments.
        this.etContactName1Level1 = etContactName1Level1;
        this.etContactName1Level2 = etContactName1Level2;
        this.etContactName1Level3 = etContactName1Level3;
        this.etContactName2Level1 = etContactName2Level1;
        this.etContactName2Level2 = etContactName2Level2;
        this.etContactName2Level3 = etContactName2Level3;
        this.etContactName3Level1 = etContactName3Level1;
        this.etContactName3Level2 = etContactName3Level2;
        this.etContactName3Level3 = etContactName3Level3;
        this.etContactName4Level1 = etContactName4Level1;
        this.etContactName4Level2 = etContactName4Level2;
        this.etContactName4Level3 = etContactName4Level3;
        this.etContactName5Level1 = etContactName5Level1;
        this.etContactName5Level2 = etContactName5Level2;
        this.etContactName5Level3 = etContactName5Level3;
        this.etContactPhone1Level1 = etContactPhone1Level1;
        this.etContactPhone1Level2 = etContactPhone1Level2;
        this.etContactPhone1Level3 = etContactPhone1Level3;
        this.etContactPhone2Level1 = etContactPhone2Level1;
        this.etContactPhone2Level2 = etContactPhone2Level2;
        this.etContactPhone2Level3 = etContactPhone2Level3;
        this.etContactPhone3Level1 = etContactPhone3Level1;
        this.etContactPhone3Level2 = etContactPhone3Level2;
        this.etContactPhone3Level3 = etContactPhone3Level3;
        this.etContactPhone4Level1 = etContactPhone4Level1;
        this.etContactPhone4Level2 = etContactPhone4Level2;
        this.etContactPhone4Level3 = etContactPhone4Level3;
        this.etContactPhone5Level1 = etContactPhone5Level1;
        this.etContactPhone5Level2 = etContactPhone5Level2;
        this.etContactPhone5Level3 = etContactPhone5Level3;
        this.ivContactDelete1Level1 = ivContactDelete1Level1;
        this.ivContactDelete1Level2 = ivContactDelete1Level2;
        this.ivContactDelete1Level3 = ivContactDelete1Level3;
        this.ivContactDelete2Level1 = ivContactDelete2Level1;
        this.ivContactDelete2Level2 = ivContactDelete2Level2;
        this.ivContactDelete2Level3 = ivContactDelete2Level3;
        this.ivContactDelete3Level1 = ivContactDelete3Level1;
        this.ivContactDelete3Level2 = ivContactDelete3Level2;
        this.ivContactDelete3Level3 = ivContactDelete3Level3;
        this.ivContactDelete4Level1 = ivContactDelete4Level1;
        this.ivContactDelete4Level2 = ivContactDelete4Level2;
        this.ivContactDelete4Level3 = ivContactDelete4Level3;
        this.ivContactDelete5Level1 = ivContactDelete5Level1;
        this.ivContactDelete5Level2 = ivContactDelete5Level2;
        this.ivContactDelete5Level3 = ivContactDelete5Level3;
        // Gets the same object as rootView, through bind's cast. rootView is private, so this
        // gives callers a public LinearLayout field for the root besides getRoot().
        this.llAlarmPushMulti = llAlarmPushMulti;
        this.llContact1Level1 = llContact1Level1;
        this.llContact1Level2 = llContact1Level2;
        this.llContact1Level3 = llContact1Level3;
        this.llContact2Level1 = llContact2Level1;
        this.llContact2Level2 = llContact2Level2;
        this.llContact2Level3 = llContact2Level3;
        this.llContact3Level1 = llContact3Level1;
        this.llContact3Level2 = llContact3Level2;
        this.llContact3Level3 = llContact3Level3;
        this.llContact4Level1 = llContact4Level1;
        this.llContact4Level2 = llContact4Level2;
        this.llContact4Level3 = llContact4Level3;
        this.llContact5Level1 = llContact5Level1;
        this.llContact5Level2 = llContact5Level2;
        this.llContact5Level3 = llContact5Level3;
        this.llLevel1 = llLevel1;
        this.llLevel2 = llLevel2;
        this.llLevel3 = llLevel3;
        // Switch references are stored as they are. The binding does not read or reset their
        // checked state, so they keep whatever state the inflated layout gave them.
        this.scContact1Level1 = scContact1Level1;
        this.scContact1Level2 = scContact1Level2;
        this.scContact1Level3 = scContact1Level3;
        this.scContact2Level1 = scContact2Level1;
        this.scContact2Level2 = scContact2Level2;
        this.scContact2Level3 = scContact2Level3;
        this.scContact3Level1 = scContact3Level1;
        this.scContact3Level2 = scContact3Level2;
        this.scContact3Level3 = scContact3Level3;
        this.scContact4Level1 = scContact4Level1;
        this.scContact4Level2 = scContact4Level2;
        this.scContact4Level3 = scContact4Level3;
        this.scContact5Level1 = scContact5Level1;
        this.scContact5Level2 = scContact5Level2;
        this.scContact5Level3 = scContact5Level3;
        this.tvAddContactLevel1 = tvAddContactLevel1;
        this.tvAddContactLevel2 = tvAddContactLevel2;
        this.tvAddContactLevel3 = tvAddContactLevel3;
        this.tvAlarmPushContinue1 = tvAlarmPushContinue1;
        this.tvAlarmPushContinue2 = tvAlarmPushContinue2;
        this.tvAlarmPushContinue3 = tvAlarmPushContinue3;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows
     * as a covariant override. Callers can use LinearLayout methods on the result without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot turn
     * the root's layout attributes into layout parameters. The root has none until it is added to
     * a container, and the caller must add it.
     */
    @NonNull
    public static LayoutAlarmPushSettingMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false as the attach flag to LayoutInflater and adds the root to parent itself
     * afterwards, so bind receives the inflated root in both cases. If the flag were passed
     * through as true, LayoutInflater would return parent instead of the inflated root, and bind
     * would search and cast the wrong view.
     */
    @NonNull
    public static LayoutAlarmPushSettingMultiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even when attachToParent is false. This lets LayoutInflater build
        // layout parameters of parent's type from the root's layout attributes before the root is
        // added or returned.
        View root = inflater.inflate(R.layout.layout_alarm_push_setting_multi, parent, false);
        // When attachToParent is true, parent must not be null. A null parent with true reaches
        // parent.addView and throws NullPointerException, after inflation has already happened.
        if (attachToParent) {
            // The root is added before bind runs. If bind then throws for a missing view, the
            // inflated tree stays attached to parent.
            parent.addView(root);
        }
        // Returns the binding for the inflated root, never for parent, whichever way
        // attachToParent was set.
        return bind(root);
    }

    /**
     * Works on a root that already exists and binds any tree in which all 101 ids are found,
     * whatever it was inflated from. Each call runs 101 subtree searches, one per view except the
     * root, so the result should be kept and reused rather than rebuilt on each access.
     */
    @NonNull
    public static LayoutAlarmPushSettingMultiBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // failed lookup. The code after the block turns that id into a name for the exception
        // message.
        int id;
        // A labeled block used as a forward jump. Each failed lookup breaks out to the throw
        // below, while full success returns from inside the block, so the statements after it run
        // only on failure.
        missingId: {
            // id is set before each lookup, not after. When a lookup returns null, the variable
            // already holds that view's id; setting it afterwards would leave the previous id and
            // mislabel the error.
            id = R.id.btn_add_level;
            // findChildViewById looks among the root's descendants and returns null when no view
            // has the id. It also returns null when the root is not a ViewGroup, which ends bind
            // right here. Its generic result is cast to the declared type, here Button, on
            // assignment.
            Button btnAddLevel = ViewBindings.findChildViewById(rootView, id);
            if (btnAddLevel == null) {
                break missingId;
            }

            id = R.id.btn_delete_level;
            Button btnDeleteLevel = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteLevel == null) {
                break missingId;
            }

            // Email lookups run contact by contact, levels 1 to 3 within each, matching the field
            // order. If views are missing in several places, only the first in this sequence is
            // reported.
            id = R.id.et_contact_email_1_level_1;
            EditText etContactEmail1Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail1Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_1_level_2;
            EditText etContactEmail1Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail1Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_1_level_3;
            EditText etContactEmail1Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail1Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_2_level_1;
            EditText etContactEmail2Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail2Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_2_level_2;
            EditText etContactEmail2Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail2Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_2_level_3;
            EditText etContactEmail2Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail2Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_3_level_1;
            EditText etContactEmail3Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail3Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_3_level_2;
            EditText etContactEmail3Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail3Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_3_level_3;
            EditText etContactEmail3Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail3Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_4_level_1;
            EditText etContactEmail4Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail4Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_4_level_2;
            EditText etContactEmail4Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail4Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_4_level_3;
            EditText etContactEmail4Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail4Level3 == null) {
                break missingId;
            }

            // Contact 5, level 1 is the 15th email lookup and the 17th lookup overall, after the
            // two buttons and the fourteen earlier emails.
            id = R.id.et_contact_email_5_level_1;
            EditText etContactEmail5Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail5Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_5_level_2;
            EditText etContactEmail5Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail5Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_email_5_level_3;
            EditText etContactEmail5Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactEmail5Level3 == null) {
                break missingId;
            }

            // Name lookups assign to ContainsEmojiEditText. A view with this id but of another
            // class throws ClassCastException on this assignment, not the NullPointerException
            // used for a missing view, so changing the widget type in the layout shows up as a
            // different error.
            id = R.id.et_contact_name_1_level_1;
            ContainsEmojiEditText etContactName1Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName1Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_1_level_2;
            ContainsEmojiEditText etContactName1Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName1Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_1_level_3;
            ContainsEmojiEditText etContactName1Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName1Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_2_level_1;
            ContainsEmojiEditText etContactName2Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName2Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_2_level_2;
            ContainsEmojiEditText etContactName2Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName2Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_2_level_3;
            ContainsEmojiEditText etContactName2Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName2Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_3_level_1;
            ContainsEmojiEditText etContactName3Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName3Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_3_level_2;
            ContainsEmojiEditText etContactName3Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName3Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_3_level_3;
            ContainsEmojiEditText etContactName3Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName3Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_4_level_1;
            ContainsEmojiEditText etContactName4Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName4Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_4_level_2;
            ContainsEmojiEditText etContactName4Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName4Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_4_level_3;
            ContainsEmojiEditText etContactName4Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName4Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_5_level_1;
            ContainsEmojiEditText etContactName5Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName5Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_5_level_2;
            ContainsEmojiEditText etContactName5Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName5Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_name_5_level_3;
            ContainsEmojiEditText etContactName5Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactName5Level3 == null) {
                break missingId;
            }

            // Phone lookups follow the same contact-then-level order as the email and name
            // lookups. The first phone lookup is the 33rd overall: two buttons plus fifteen emails
            // plus fifteen names come before it.
            id = R.id.et_contact_phone_1_level_1;
            EditText etContactPhone1Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone1Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_1_level_2;
            EditText etContactPhone1Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone1Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_1_level_3;
            EditText etContactPhone1Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone1Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_2_level_1;
            EditText etContactPhone2Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone2Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_2_level_2;
            EditText etContactPhone2Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone2Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_2_level_3;
            EditText etContactPhone2Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone2Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_3_level_1;
            EditText etContactPhone3Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone3Level1 == null) {
                break missingId;
            }

            // Example: if a layout lacks this view, the 39 lookups before it succeed. This line
            // leaves id equal to R.id.et_contact_phone_3_level_2, the null check breaks out, and
            // the message reads "Missing required view with ID: " followed by the
            // package-qualified resource name ending in id/et_contact_phone_3_level_2.
            id = R.id.et_contact_phone_3_level_2;
            EditText etContactPhone3Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone3Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_3_level_3;
            EditText etContactPhone3Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone3Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_4_level_1;
            EditText etContactPhone4Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone4Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_4_level_2;
            EditText etContactPhone4Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone4Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_4_level_3;
            EditText etContactPhone4Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone4Level3 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_5_level_1;
            EditText etContactPhone5Level1 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone5Level1 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_5_level_2;
            EditText etContactPhone5Level2 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone5Level2 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_5_level_3;
            EditText etContactPhone5Level3 = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone5Level3 == null) {
                break missingId;
            }

            // Delete-image lookups start as the 48th search, after 47 successes: 2 buttons plus 15
            // each of email, name and phone fields.
            id = R.id.iv_contact_delete_1_level_1;
            ImageView ivContactDelete1Level1 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete1Level1 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_1_level_2;
            ImageView ivContactDelete1Level2 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete1Level2 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_1_level_3;
            ImageView ivContactDelete1Level3 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete1Level3 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_2_level_1;
            ImageView ivContactDelete2Level1 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete2Level1 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_2_level_2;
            ImageView ivContactDelete2Level2 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete2Level2 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_2_level_3;
            ImageView ivContactDelete2Level3 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete2Level3 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_3_level_1;
            ImageView ivContactDelete3Level1 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete3Level1 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_3_level_2;
            ImageView ivContactDelete3Level2 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete3Level2 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_3_level_3;
            ImageView ivContactDelete3Level3 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete3Level3 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_4_level_1;
            ImageView ivContactDelete4Level1 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete4Level1 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_4_level_2;
            ImageView ivContactDelete4Level2 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete4Level2 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_4_level_3;
            ImageView ivContactDelete4Level3 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete4Level3 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_5_level_1;
            ImageView ivContactDelete5Level1 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete5Level1 == null) {
                break missingId;
            }

            id = R.id.iv_contact_delete_5_level_2;
            ImageView ivContactDelete5Level2 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete5Level2 == null) {
                break missingId;
            }

            // Contact 5, level 3 is the 62nd and last id lookup before the root cast below. When
            // it succeeds, every button, text field and delete image has been found.
            id = R.id.iv_contact_delete_5_level_3;
            ImageView ivContactDelete5Level3 = ViewBindings.findChildViewById(rootView, id);
            if (ivContactDelete5Level3 == null) {
                break missingId;
            }

            // Reached only after the first 62 lookups succeed. The root is cast rather than
            // searched for, so a root that is some other ViewGroup type throws ClassCastException
            // here even though every earlier view was found.
            LinearLayout llAlarmPushMulti = (LinearLayout) rootView;

            // Id-based searching resumes after the root cast. Each search starts again from the
            // root's children and reaches nested levels, so these containers are found whether
            // they sit directly under the root or deeper.
            id = R.id.ll_contact_1_level_1;
            LinearLayout llContact1Level1 = ViewBindings.findChildViewById(rootView, id);
            if (llContact1Level1 == null) {
                break missingId;
            }

            id = R.id.ll_contact_1_level_2;
            LinearLayout llContact1Level2 = ViewBindings.findChildViewById(rootView, id);
            if (llContact1Level2 == null) {
                break missingId;
            }

            id = R.id.ll_contact_1_level_3;
            LinearLayout llContact1Level3 = ViewBindings.findChildViewById(rootView, id);
            if (llContact1Level3 == null) {
                break missingId;
            }

            id = R.id.ll_contact_2_level_1;
            LinearLayout llContact2Level1 = ViewBindings.findChildViewById(rootView, id);
            if (llContact2Level1 == null) {
                break missingId;
            }

            id = R.id.ll_contact_2_level_2;
            LinearLayout llContact2Level2 = ViewBindings.findChildViewById(rootView, id);
            if (llContact2Level2 == null) {
                break missingId;
            }

            id = R.id.ll_contact_2_level_3;
            LinearLayout llContact2Level3 = ViewBindings.findChildViewById(rootView, id);
            if (llContact2Level3 == null) {
                break missingId;
            }

            id = R.id.ll_contact_3_level_1;
            LinearLayout llContact3Level1 = ViewBindings.findChildViewById(rootView, id);
            if (llContact3Level1 == null) {
                break missingId;
            }

            id = R.id.ll_contact_3_level_2;
            LinearLayout llContact3Level2 = ViewBindings.findChildViewById(rootView, id);
            if (llContact3Level2 == null) {
                break missingId;
            }

            id = R.id.ll_contact_3_level_3;
            LinearLayout llContact3Level3 = ViewBindings.findChildViewById(rootView, id);
            if (llContact3Level3 == null) {
                break missingId;
            }

            id = R.id.ll_contact_4_level_1;
            LinearLayout llContact4Level1 = ViewBindings.findChildViewById(rootView, id);
            if (llContact4Level1 == null) {
                break missingId;
            }

            id = R.id.ll_contact_4_level_2;
            LinearLayout llContact4Level2 = ViewBindings.findChildViewById(rootView, id);
            if (llContact4Level2 == null) {
                break missingId;
            }

            id = R.id.ll_contact_4_level_3;
            LinearLayout llContact4Level3 = ViewBindings.findChildViewById(rootView, id);
            if (llContact4Level3 == null) {
                break missingId;
            }

            id = R.id.ll_contact_5_level_1;
            LinearLayout llContact5Level1 = ViewBindings.findChildViewById(rootView, id);
            if (llContact5Level1 == null) {
                break missingId;
            }

            id = R.id.ll_contact_5_level_2;
            LinearLayout llContact5Level2 = ViewBindings.findChildViewById(rootView, id);
            if (llContact5Level2 == null) {
                break missingId;
            }

            id = R.id.ll_contact_5_level_3;
            LinearLayout llContact5Level3 = ViewBindings.findChildViewById(rootView, id);
            if (llContact5Level3 == null) {
                break missingId;
            }

            // Level containers are looked up after all fifteen contact containers, as lookups 78
            // to 80. Lookup order follows the alphabetical id names, not the tree structure.
            id = R.id.ll_level_1;
            LinearLayout llLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (llLevel1 == null) {
                break missingId;
            }

            id = R.id.ll_level_2;
            LinearLayout llLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (llLevel2 == null) {
                break missingId;
            }

            id = R.id.ll_level_3;
            LinearLayout llLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (llLevel3 == null) {
                break missingId;
            }

            // Switch lookups assign to SwitchCompat. A layout that uses the framework Switch class
            // under these ids throws ClassCastException here, because that class is not a
            // SwitchCompat.
            id = R.id.sc_contact_1_level_1;
            SwitchCompat scContact1Level1 = ViewBindings.findChildViewById(rootView, id);
            if (scContact1Level1 == null) {
                break missingId;
            }

            id = R.id.sc_contact_1_level_2;
            SwitchCompat scContact1Level2 = ViewBindings.findChildViewById(rootView, id);
            if (scContact1Level2 == null) {
                break missingId;
            }

            id = R.id.sc_contact_1_level_3;
            SwitchCompat scContact1Level3 = ViewBindings.findChildViewById(rootView, id);
            if (scContact1Level3 == null) {
                break missingId;
            }

            id = R.id.sc_contact_2_level_1;
            SwitchCompat scContact2Level1 = ViewBindings.findChildViewById(rootView, id);
            if (scContact2Level1 == null) {
                break missingId;
            }

            id = R.id.sc_contact_2_level_2;
            SwitchCompat scContact2Level2 = ViewBindings.findChildViewById(rootView, id);
            if (scContact2Level2 == null) {
                break missingId;
            }

            id = R.id.sc_contact_2_level_3;
            SwitchCompat scContact2Level3 = ViewBindings.findChildViewById(rootView, id);
            if (scContact2Level3 == null) {
                break missingId;
            }

            id = R.id.sc_contact_3_level_1;
            SwitchCompat scContact3Level1 = ViewBindings.findChildViewById(rootView, id);
            if (scContact3Level1 == null) {
                break missingId;
            }

            id = R.id.sc_contact_3_level_2;
            SwitchCompat scContact3Level2 = ViewBindings.findChildViewById(rootView, id);
            if (scContact3Level2 == null) {
                break missingId;
            }

            id = R.id.sc_contact_3_level_3;
            SwitchCompat scContact3Level3 = ViewBindings.findChildViewById(rootView, id);
            if (scContact3Level3 == null) {
                break missingId;
            }

            id = R.id.sc_contact_4_level_1;
            SwitchCompat scContact4Level1 = ViewBindings.findChildViewById(rootView, id);
            if (scContact4Level1 == null) {
                break missingId;
            }

            id = R.id.sc_contact_4_level_2;
            SwitchCompat scContact4Level2 = ViewBindings.findChildViewById(rootView, id);
            if (scContact4Level2 == null) {
                break missingId;
            }

            id = R.id.sc_contact_4_level_3;
            SwitchCompat scContact4Level3 = ViewBindings.findChildViewById(rootView, id);
            if (scContact4Level3 == null) {
                break missingId;
            }

            id = R.id.sc_contact_5_level_1;
            SwitchCompat scContact5Level1 = ViewBindings.findChildViewById(rootView, id);
            if (scContact5Level1 == null) {
                break missingId;
            }

            id = R.id.sc_contact_5_level_2;
            SwitchCompat scContact5Level2 = ViewBindings.findChildViewById(rootView, id);
            if (scContact5Level2 == null) {
                break missingId;
            }

            id = R.id.sc_contact_5_level_3;
            SwitchCompat scContact5Level3 = ViewBindings.findChildViewById(rootView, id);
            if (scContact5Level3 == null) {
                break missingId;
            }

            // The three add-contact text views are lookups 96 to 98. Contact containers take 63 to
            // 77, level containers 78 to 80, and switches 81 to 95.
            id = R.id.tv_add_contact_level_1;
            TextView tvAddContactLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddContactLevel1 == null) {
                break missingId;
            }

            id = R.id.tv_add_contact_level_2;
            TextView tvAddContactLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddContactLevel2 == null) {
                break missingId;
            }

            id = R.id.tv_add_contact_level_3;
            TextView tvAddContactLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddContactLevel3 == null) {
                break missingId;
            }

            // Lookups 99 to 101. Reaching the return below means every one of the 101 searches
            // found a view of the expected type.
            id = R.id.tv_alarm_push_continue_1;
            TextView tvAlarmPushContinue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmPushContinue1 == null) {
                break missingId;
            }

            id = R.id.tv_alarm_push_continue_2;
            TextView tvAlarmPushContinue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmPushContinue2 == null) {
                break missingId;
            }

            id = R.id.tv_alarm_push_continue_3;
            TextView tvAlarmPushContinue3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmPushContinue3 == null) {
                break missingId;
            }

            // Casts the root to LinearLayout again for the rootView parameter, while
            // llAlarmPushMulti carries the earlier cast, so both end up as the same object. The
            // argument order must match the constructor's parameter order exactly.
            return new LayoutAlarmPushSettingMultiBinding((LinearLayout) rootView, btnAddLevel,
                    btnDeleteLevel, etContactEmail1Level1, etContactEmail1Level2, etContactEmail1Level3,
                    etContactEmail2Level1, etContactEmail2Level2, etContactEmail2Level3,
                    etContactEmail3Level1, etContactEmail3Level2, etContactEmail3Level3,
                    etContactEmail4Level1, etContactEmail4Level2, etContactEmail4Level3,
                    etContactEmail5Level1, etContactEmail5Level2, etContactEmail5Level3,
                    etContactName1Level1, etContactName1Level2, etContactName1Level3,
                    etContactName2Level1, etContactName2Level2, etContactName2Level3,
                    etContactName3Level1, etContactName3Level2, etContactName3Level3,
                    etContactName4Level1, etContactName4Level2, etContactName4Level3,
                    etContactName5Level1, etContactName5Level2, etContactName5Level3,
                    etContactPhone1Level1, etContactPhone1Level2, etContactPhone1Level3,
                    etContactPhone2Level1, etContactPhone2Level2, etContactPhone2Level3,
                    etContactPhone3Level1, etContactPhone3Level2, etContactPhone3Level3,
                    etContactPhone4Level1, etContactPhone4Level2, etContactPhone4Level3,
                    etContactPhone5Level1, etContactPhone5Level2, etContactPhone5Level3,
                    ivContactDelete1Level1, ivContactDelete1Level2, ivContactDelete1Level3,
                    ivContactDelete2Level1, ivContactDelete2Level2, ivContactDelete2Level3,
                    ivContactDelete3Level1, ivContactDelete3Level2, ivContactDelete3Level3,
                    ivContactDelete4Level1, ivContactDelete4Level2, ivContactDelete4Level3,
                    ivContactDelete5Level1, ivContactDelete5Level2, ivContactDelete5Level3,
                    llAlarmPushMulti, llContact1Level1, llContact1Level2, llContact1Level3,
                    llContact2Level1, llContact2Level2, llContact2Level3, llContact3Level1,
                    llContact3Level2, llContact3Level3, llContact4Level1, llContact4Level2,
                    llContact4Level3, llContact5Level1, llContact5Level2, llContact5Level3,
                    llLevel1, llLevel2, llLevel3, scContact1Level1, scContact1Level2,
                    scContact1Level3, scContact2Level1, scContact2Level2, scContact2Level3,
                    scContact3Level1, scContact3Level2, scContact3Level3, scContact4Level1,
                    scContact4Level2, scContact4Level3, scContact5Level1, scContact5Level2,
                    scContact5Level3, tvAddContactLevel1, tvAddContactLevel2, tvAddContactLevel3,
                    tvAlarmPushContinue1, tvAlarmPushContinue2, tvAlarmPushContinue3);
        }
        // Reached only through a break. getResourceName turns the numeric id into a full resource
        // name of the form package:type/entry, so the message names the view, such as
        // id/btn_add_level, instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // catch it. No partial binding is ever returned: a caller gets either a binding with all
        // 102 public fields set or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
