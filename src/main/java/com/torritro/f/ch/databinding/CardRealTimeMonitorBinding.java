/*
 * Holds typed references to the views of the card_real_time_monitor layout, whose LinearLayout
 * root carries door, power, temperature, humidity and unit sections, so calling code can fill
 * texts, icons and a battery ProgressBar without doing its own lookups. The inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called directly on a view
 * inflated elsewhere. bind finds each required child by resource ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Otherwise the private constructor
 * stores every view in a final field, so a binding never changes after construction.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/** Real-time monitoring card data binding. */
public final class CardRealTimeMonitorBinding implements ViewBinding {
    /**
     * Same object as rootView. It is exposed publicly under the layout root's own ID name, while
     * getRoot exposes it through ViewBinding.
     */
    public final LinearLayout cardRealTimeMonitor;
    /**
     * Set from the root passed to bind after its LinearLayout cast, so it is never null on a
     * returned binding. getRoot hands it out unchanged on every call.
     */
    private final LinearLayout rootView;

    /**
     * These are the only two fields typed ConstraintLayout, so ConstraintLayout-specific calls
     * such as applying a ConstraintSet work on them without a cast. Every other container in the
     * binding is a LinearLayout.
     */
    public final ConstraintLayout clDoorPowerRow;
    public final ConstraintLayout clTempHumRow;

    /**
     * The door section has an icon, a title and three label/tag TextView pairs named left, right
     * and all. bind requires every one of them, so removing any from the layout makes the whole
     * bind fail rather than leaving that field null.
     */
    public final ImageView doorIvIcon;

    public final TextView doorTagAll;

    public final TextView doorTagLeft;
    public final TextView doorTagRight;
    public final TextView doorTvAllLabel;
    public final TextView doorTvLeftLabel;
    public final TextView doorTvRightLabel;
    public final TextView doorTvTitle;
    /**
     * There is one LinearLayout per section: door, humidity, power and temperature. Lookups search
     * all descendants of the root, so bind finds these wherever they are nested, and moving one
     * into another container in the layout needs no change here.
     */
    public final LinearLayout gridItemDoor;
    public final LinearLayout gridItemHum;
    public final LinearLayout gridItemPower;
    public final LinearLayout gridItemTemp;
    /**
     * Humidity has two numbered label/value pairs, humTv1* and humTv2*, while temperature and
     * power each have three named pairs. The number in a field name follows the number inside its
     * resource ID; for example, hum_tv_1_val becomes humTv1Val.
     */
    public final ImageView humIvIcon;
    public final TextView humTv1Label;
    public final TextView humTv1Val;
    public final TextView humTv2Label;
    public final TextView humTv2Val;
    public final TextView humTvTitle;
    /**
     * These are the row containers of the door, humidity, power and temperature sections, typed
     * LinearLayout. bind checks only that each exists and has that type, not what it holds, so the
     * layout alone decides which label and value sit in which row.
     */
    public final LinearLayout llDoorAll;
    public final LinearLayout llDoorHeader;
    public final LinearLayout llDoorLeft;
    public final LinearLayout llDoorRight;
    public final LinearLayout llHum1;
    public final LinearLayout llHum2;
    public final LinearLayout llHumHeader;
    public final LinearLayout llPowerBackup;
    public final LinearLayout llPowerBattery;
    public final LinearLayout llPowerHeader;
    public final LinearLayout llPowerMain;
    public final LinearLayout llTempBack;
    public final LinearLayout llTempFront;
    public final LinearLayout llTempHeader;
    public final LinearLayout llTempReturn;
    /**
     * These are outer containers. This class only stores them, and any visibility or styling
     * applied to them is left to calling code.
     */
    public final LinearLayout llTitleRealTime;
    public final LinearLayout llTopFourModule;
    /**
     * The unit section has seven containers, four of which are numbered row containers. Further
     * down there are eight unitTvNLeft/unitTagNRight text pairs, and the binding itself records no
     * mapping from a row container to the pairs inside it.
     */
    public final LinearLayout llUnitHeader;
    public final LinearLayout llUnitMain;
    public final LinearLayout llUnitRow1;
    public final LinearLayout llUnitRow2;
    public final LinearLayout llUnitRow3;
    public final LinearLayout llUnitRow4;
    public final LinearLayout llUnitTable;

    /**
     * This field is typed ProgressBar, so callers drive it through ProgressBar methods such as
     * setMax and setProgress. bind casts it, so any non-ProgressBar view under this ID in the
     * layout would throw ClassCastException.
     */
    public final ProgressBar powerIvBattery;
    /**
     * This is a plain View with no cast in bind, so any view class under power_iv_battery_head
     * satisfies the binding. Callers that need a subtype's methods must cast it themselves.
     */
    public final View powerIvBatteryHead;

    /**
     * The power section has an icon, a title and three label/value pairs named main, backup and
     * battery. powerTvBatteryVal and powerIvBattery are separate views, so nothing here keeps the
     * shown battery text and the bar's level in step.
     */
    public final ImageView powerIvIcon;
    public final TextView powerTvBackupLabel;
    public final TextView powerTvBackupVal;
    public final TextView powerTvBatteryLabel;
    public final TextView powerTvBatteryVal;
    public final TextView powerTvMainLabel;

    public final TextView powerTvMainVal;
    public final TextView powerTvTitle;

    /**
     * This is the only Space the binding requires. A Space draws nothing, but bind still fails if
     * it is removed from the layout, because it is checked like every other field.
     */
    public final Space spaceHum3Placeholder;
    public final ImageView tempIvIcon;

    /**
     * The temperature section has three label/value pairs named front, back and return, alongside
     * tempTvTitle and tempIvIcon.
     */
    public final TextView tempTvBackLabel;
    public final TextView tempTvBackVal;
    public final TextView tempTvFrontLabel;
    public final TextView tempTvFrontVal;
    public final TextView tempTvReturnLabel;
    public final TextView tempTvReturnVal;

    public final TextView tempTvTitle;
    /**
     * This is the title text of the whole card, separate from the per-section titles doorTvTitle,
     * humTvTitle, powerTvTitle, tempTvTitle and unitTvTitle.
     */
    public final TextView tvTitleRealTime;

    /**
     * This is the icon of the unit section; unitTvTitle below is its title text.
     */
    public final ImageView unitIvIcon;

    /**
     * unitTagNRight and unitTvNLeft share the index N from 1 to 8, so code filling them in order
     * must pair the same N. No array is provided, so each of the sixteen fields has to be
     * addressed by name.
     */
    public final TextView unitTag1Right;
    public final TextView unitTag2Right;
    public final TextView unitTag3Right;
    public final TextView unitTag4Right;
    public final TextView unitTag5Right;
    public final TextView unitTag6Right;
    public final TextView unitTag7Right;
    public final TextView unitTag8Right;
    public final TextView unitTv1Left;
    public final TextView unitTv2Left;
    public final TextView unitTv3Left;
    public final TextView unitTv4Left;
    public final TextView unitTv5Left;
    public final TextView unitTv6Left;
    public final TextView unitTv7Left;
    public final TextView unitTv8Left;
    public final TextView unitTvTitle;
    /**
     * Divider views are typed as plain View and never cast in bind. They are exposed so callers
     * can change them, for instance hiding a divider together with the row it separates.
     */
    public final View viewDoorHeaderDivider;
    public final View viewDoorLeftRightDivider;
    public final View viewDoorRightAllDivider;
    public final View viewHum12Divider;
    public final View viewHum23Divider;
    public final View viewHumHeaderDivider;
    public final View viewPowerBackupBatteryDivider;
    public final View viewPowerHeaderDivider;
    public final View viewPowerMainBackupDivider;
    public final View viewTempBackReturnDivider;
    public final View viewTempFrontBackDivider;
    public final View viewTempHeaderDivider;

    /**
     * Like the dividers, this is a plain View that the binding only stores and never styles.
     */
    public final View viewTitleBlueLine;
    /**
     * The unit table has three horizontal dividers between consecutive rows (1-2, 2-3, 3-4) and
     * four vertical ones, one per row number, matching the four llUnitRow containers.
     */
    public final View viewUnitRow1Row2Divider;
    public final View viewUnitRow1VerticalDivider;
    public final View viewUnitRow2Row3Divider;
    public final View viewUnitRow2VerticalDivider;
    public final View viewUnitRow3Row4Divider;
    public final View viewUnitRow3VerticalDivider;
    public final View viewUnitRow4VerticalDivider;

    /**
     * The constructor is private, so instances only come from bind, directly or through inflate,
     * and bind guarantees every argument is non-null. Arguments must come in exactly this order;
     * many neighbours share a type, so swapping two still compiles and silently binds the wrong
     * view, e.g. doorTagLeft with doorTagRight.
     */
    private CardRealTimeMonitorBinding(LinearLayout rootView,
                                       LinearLayout cardRealTimeMonitor,
                                       ConstraintLayout clDoorPowerRow,
                                       ConstraintLayout clTempHumRow,
                                       ImageView doorIvIcon,
                                       TextView doorTagAll,
                                       TextView doorTagLeft,
                                       TextView doorTagRight,
                                       TextView doorTvAllLabel,
                                       TextView doorTvLeftLabel,
                                       TextView doorTvRightLabel,
                                       TextView doorTvTitle,
                                       LinearLayout gridItemDoor,
                                       LinearLayout gridItemHum,
                                       LinearLayout gridItemPower,
                                       LinearLayout gridItemTemp,
                                       ImageView humIvIcon,
                                       TextView humTv1Label,
                                       TextView humTv1Val,
                                       TextView humTv2Label,
                                       TextView humTv2Val,
                                       TextView humTvTitle,
                                       LinearLayout llDoorAll,
                                       LinearLayout llDoorHeader,
                                       LinearLayout llDoorLeft,
                                       LinearLayout llDoorRight,
                                       LinearLayout llHum1,
                                       LinearLayout llHum2,
                                       LinearLayout llHumHeader,
                                       LinearLayout llPowerBackup,
                                       LinearLayout llPowerBattery,
                                       LinearLayout llPowerHeader,
                                       LinearLayout llPowerMain,
                                       LinearLayout llTempBack,
                                       LinearLayout llTempFront,
                                       LinearLayout llTempHeader,
                                       LinearLayout llTempReturn,
                                       LinearLayout llTitleRealTime,
                                       LinearLayout llTopFourModule,
                                       LinearLayout llUnitHeader,
                                       LinearLayout llUnitMain,
                                       LinearLayout llUnitRow1,
                                       LinearLayout llUnitRow2,
                                       LinearLayout llUnitRow3,
                                       LinearLayout llUnitRow4,
                                       LinearLayout llUnitTable,
                                       ProgressBar powerIvBattery,
                                       View powerIvBatteryHead,
                                       ImageView powerIvIcon,
                                       TextView powerTvBackupLabel,
                                       TextView powerTvBackupVal,
                                       TextView powerTvBatteryLabel,
                                       TextView powerTvBatteryVal,
                                       TextView powerTvMainLabel,
                                       TextView powerTvMainVal,
                                       TextView powerTvTitle,
                                       Space spaceHum3Placeholder,
                                       ImageView tempIvIcon,
                                       TextView tempTvBackLabel,
                                       TextView tempTvBackVal,
                                       TextView tempTvFrontLabel,
                                       TextView tempTvFrontVal,
                                       TextView tempTvReturnLabel,
                                       TextView tempTvReturnVal,
                                       TextView tempTvTitle,
                                       TextView tvTitleRealTime,
                                       ImageView unitIvIcon,
                                       TextView unitTag1Right,
                                       TextView unitTag2Right,
                                       TextView unitTag3Right,
                                       TextView unitTag4Right,
                                       TextView unitTag5Right,
                                       TextView unitTag6Right,
                                       TextView unitTag7Right,
                                       TextView unitTag8Right,
                                       TextView unitTv1Left,
                                       TextView unitTv2Left,
                                       TextView unitTv3Left,
                                       TextView unitTv4Left,
                                       TextView unitTv5Left,
                                       TextView unitTv6Left,
                                       TextView unitTv7Left,
                                       TextView unitTv8Left,
                                       TextView unitTvTitle,
                                       View viewDoorHeaderDivider,
                                       View viewDoorLeftRightDivider,
                                       View viewDoorRightAllDivider,
                                       View viewHum12Divider,
                                       View viewHum23Divider,
                                       View viewHumHeaderDivider,
                                       View viewPowerBackupBatteryDivider,
                                       View viewPowerHeaderDivider,
                                       View viewPowerMainBackupDivider,
                                       View viewTempBackReturnDivider,
                                       View viewTempFrontBackDivider,
                                       View viewTempHeaderDivider,
                                       View viewTitleBlueLine,
                                       View viewUnitRow1Row2Divider,
                                       View viewUnitRow1VerticalDivider,
                                       View viewUnitRow2Row3Divider,
                                       View viewUnitRow2VerticalDivider,
                                       View viewUnitRow3Row4Divider,
                                       View viewUnitRow3VerticalDivider,
                                       View viewUnitRow4VerticalDivider) {
            // These are plain field stores with no validation. None of them reads another field,
            // so the order of the assignments has no effect.
            this.rootView = rootView;
            // bind passes the same object here as for rootView, so both fields always refer to the
            // card's root.
            this.cardRealTimeMonitor = cardRealTimeMonitor;
            this.clDoorPowerRow = clDoorPowerRow;
            this.clTempHumRow = clTempHumRow;
            this.doorIvIcon = doorIvIcon;
            this.doorTagAll = doorTagAll;
            this.doorTagLeft = doorTagLeft;
            this.doorTagRight = doorTagRight;
            this.doorTvAllLabel = doorTvAllLabel;
            this.doorTvLeftLabel = doorTvLeftLabel;
            this.doorTvRightLabel = doorTvRightLabel;
            this.doorTvTitle = doorTvTitle;
            this.gridItemDoor = gridItemDoor;
            this.gridItemHum = gridItemHum;
            this.gridItemPower = gridItemPower;
            this.gridItemTemp = gridItemTemp;
            this.humIvIcon = humIvIcon;
            this.humTv1Label = humTv1Label;
            this.humTv1Val = humTv1Val;
            this.humTv2Label = humTv2Label;
            this.humTv2Val = humTv2Val;
            this.humTvTitle = humTvTitle;
            this.llDoorAll = llDoorAll;
            this.llDoorHeader = llDoorHeader;
            this.llDoorLeft = llDoorLeft;
            this.llDoorRight = llDoorRight;
            this.llHum1 = llHum1;
            this.llHum2 = llHum2;
            this.llHumHeader = llHumHeader;
            this.llPowerBackup = llPowerBackup;
            this.llPowerBattery = llPowerBattery;
            this.llPowerHeader = llPowerHeader;
            this.llPowerMain = llPowerMain;
            this.llTempBack = llTempBack;
            this.llTempFront = llTempFront;
            this.llTempHeader = llTempHeader;
            this.llTempReturn = llTempReturn;
            this.llTitleRealTime = llTitleRealTime;
            this.llTopFourModule = llTopFourModule;
            this.llUnitHeader = llUnitHeader;
            this.llUnitMain = llUnitMain;
            this.llUnitRow1 = llUnitRow1;
            this.llUnitRow2 = llUnitRow2;
            this.llUnitRow3 = llUnitRow3;
            this.llUnitRow4 = llUnitRow4;
            this.llUnitTable = llUnitTable;
            this.powerIvBattery = powerIvBattery;
            this.powerIvBatteryHead = powerIvBatteryHead;
            this.powerIvIcon = powerIvIcon;
            this.powerTvBackupLabel = powerTvBackupLabel;
            this.powerTvBackupVal = powerTvBackupVal;
            this.powerTvBatteryLabel = powerTvBatteryLabel;
            this.powerTvBatteryVal = powerTvBatteryVal;
            this.powerTvMainLabel = powerTvMainLabel;
            this.powerTvMainVal = powerTvMainVal;
            this.powerTvTitle = powerTvTitle;
            this.spaceHum3Placeholder = spaceHum3Placeholder;
            this.tempIvIcon = tempIvIcon;
            this.tempTvBackLabel = tempTvBackLabel;
            this.tempTvBackVal = tempTvBackVal;
            this.tempTvFrontLabel = tempTvFrontLabel;
            this.tempTvFrontVal = tempTvFrontVal;
            this.tempTvReturnLabel = tempTvReturnLabel;
            this.tempTvReturnVal = tempTvReturnVal;
            this.tempTvTitle = tempTvTitle;
            this.tvTitleRealTime = tvTitleRealTime;
            this.unitIvIcon = unitIvIcon;
            this.unitTag1Right = unitTag1Right;
            this.unitTag2Right = unitTag2Right;
            this.unitTag3Right = unitTag3Right;
            this.unitTag4Right = unitTag4Right;
            this.unitTag5Right = unitTag5Right;
            this.unitTag6Right = unitTag6Right;
            this.unitTag7Right = unitTag7Right;
            this.unitTag8Right = unitTag8Right;
            this.unitTv1Left = unitTv1Left;
            this.unitTv2Left = unitTv2Left;
            this.unitTv3Left = unitTv3Left;
            this.unitTv4Left = unitTv4Left;
            this.unitTv5Left = unitTv5Left;
            this.unitTv6Left = unitTv6Left;
            this.unitTv7Left = unitTv7Left;
            this.unitTv8Left = unitTv8Left;
            this.unitTvTitle = unitTvTitle;
            this.viewDoorHeaderDivider = viewDoorHeaderDivider;
            this.viewDoorLeftRightDivider = viewDoorLeftRightDivider;
            this.viewDoorRightAllDivider = viewDoorRightAllDivider;
            this.viewHum12Divider = viewHum12Divider;
            this.viewHum23Divider = viewHum23Divider;
            this.viewHumHeaderDivider = viewHumHeaderDivider;
            this.viewPowerBackupBatteryDivider = viewPowerBackupBatteryDivider;
            this.viewPowerHeaderDivider = viewPowerHeaderDivider;
            this.viewPowerMainBackupDivider = viewPowerMainBackupDivider;
            this.viewTempBackReturnDivider = viewTempBackReturnDivider;
            this.viewTempFrontBackDivider = viewTempFrontBackDivider;
            this.viewTempHeaderDivider = viewTempHeaderDivider;
            this.viewTitleBlueLine = viewTitleBlueLine;
            this.viewUnitRow1Row2Divider = viewUnitRow1Row2Divider;
            this.viewUnitRow1VerticalDivider = viewUnitRow1VerticalDivider;
            this.viewUnitRow2Row3Divider = viewUnitRow2Row3Divider;
            this.viewUnitRow2VerticalDivider = viewUnitRow2VerticalDivider;
            this.viewUnitRow3Row4Divider = viewUnitRow3Row4Divider;
            this.viewUnitRow3VerticalDivider = viewUnitRow3VerticalDivider;
            this.viewUnitRow4VerticalDivider = viewUnitRow4VerticalDivider;
        }

    /**
     * Satisfies ViewBinding. It narrows the return type to LinearLayout, which is safe because
     * bind already cast the root to that type.
     */
    @Override
    public LinearLayout getRoot() {
        // getRoot returns the identical object as cardRealTimeMonitor, and the binding never
        // replaces it.
        return rootView;
    }

    /**
     * This overload inflates with no parent and without attaching. With a null parent,
     * LayoutInflater does not turn the root element's layout_ attributes into LayoutParams, so
     * whoever adds the root to a container must supply them.
     */
    public static CardRealTimeMonitorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When parent is given, it shapes the
     * root's LayoutParams even if the root is not attached.
     */
    public static CardRealTimeMonitorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, because when attaching,
        // LayoutInflater.inflate returns the parent rather than the layout root, and bind needs
        // the layout root itself. parent is still passed so the root's layout_ attributes become
        // LayoutParams for that parent type.
        View root = inflater.inflate(R.layout.card_real_time_monitor, parent, false);
        // The root is attached only after inflation. If attachToParent is true, parent must be
        // non-null, since addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so when a required view is missing the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * bind accepts any view that is a LinearLayout or a subclass. Another root type fails at the
     * first cast with ClassCastException before any child is looked up.
     */
    public static CardRealTimeMonitorBinding bind(View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, and the return
        // inside is the only exit on success. So reaching the code after the block means id holds
        // the ID that was not found. Example: if door_tag_left is absent, the checks for
        // cl_door_power_row, cl_temp_hum_row, door_iv_icon and door_tag_all pass; id becomes
        // R.id.door_tag_left, its null check breaks, the message names door_tag_left, and later
        // views are never checked.
        missingId: {
            // The root doubles as cardRealTimeMonitor, so it is not looked up by ID, and this cast
            // is the only check applied to it.
            LinearLayout cardRealTimeMonitor = (LinearLayout) rootView;

            // Each step sets id before its lookup so that id is current whenever a break happens.
            // The lookups run in alphabetical order of the ID names. findChildViewById searches
            // the root's children and their descendants, not the root itself, and returns null
            // when no view there carries the ID.
            id = R.id.cl_door_power_row;
            // If a view with this ID exists but is not a ConstraintLayout, the cast throws
            // ClassCastException, which escapes bind instead of the missing-view message. The same
            // holds for every cast lookup below.
            ConstraintLayout clDoorPowerRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clDoorPowerRow == null) {
                break missingId;
            }

            id = R.id.cl_temp_hum_row;
            ConstraintLayout clTempHumRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTempHumRow == null) {
                break missingId;
            }

            id = R.id.door_iv_icon;
            ImageView doorIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (doorIvIcon == null) {
                break missingId;
            }

            id = R.id.door_tag_all;
            TextView doorTagAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (doorTagAll == null) {
                break missingId;
            }

            id = R.id.door_tag_left;
            TextView doorTagLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (doorTagLeft == null) {
                break missingId;
            }

            id = R.id.door_tag_right;
            TextView doorTagRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (doorTagRight == null) {
                break missingId;
            }

            id = R.id.door_tv_all_label;
            TextView doorTvAllLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (doorTvAllLabel == null) {
                break missingId;
            }

            id = R.id.door_tv_left_label;
            TextView doorTvLeftLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (doorTvLeftLabel == null) {
                break missingId;
            }

            id = R.id.door_tv_right_label;
            TextView doorTvRightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (doorTvRightLabel == null) {
                break missingId;
            }

            id = R.id.door_tv_title;
            TextView doorTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (doorTvTitle == null) {
                break missingId;
            }

            // The grid items are found directly by ID, independently of llTopFourModule, so bind
            // never checks that they sit inside it.
            id = R.id.grid_item_door;
            LinearLayout gridItemDoor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gridItemDoor == null) {
                break missingId;
            }

            id = R.id.grid_item_hum;
            LinearLayout gridItemHum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gridItemHum == null) {
                break missingId;
            }

            id = R.id.grid_item_power;
            LinearLayout gridItemPower = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gridItemPower == null) {
                break missingId;
            }

            id = R.id.grid_item_temp;
            LinearLayout gridItemTemp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gridItemTemp == null) {
                break missingId;
            }

            id = R.id.hum_iv_icon;
            ImageView humIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (humIvIcon == null) {
                break missingId;
            }

            // When several views are absent at once, only the first in this order is reported. For
            // example, if both hum_tv_1_label and ll_door_all were missing, the message would name
            // hum_tv_1_label, because it is checked earlier.
            id = R.id.hum_tv_1_label;
            TextView humTv1Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (humTv1Label == null) {
                break missingId;
            }

            id = R.id.hum_tv_1_val;
            TextView humTv1Val = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (humTv1Val == null) {
                break missingId;
            }

            id = R.id.hum_tv_2_label;
            TextView humTv2Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (humTv2Label == null) {
                break missingId;
            }

            id = R.id.hum_tv_2_val;
            TextView humTv2Val = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (humTv2Val == null) {
                break missingId;
            }

            id = R.id.hum_tv_title;
            TextView humTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (humTvTitle == null) {
                break missingId;
            }

            // Container lookups start here. They come after the door, grid and humidity leaf views
            // only because of the alphabetical order, not because containers depend on those
            // views.
            id = R.id.ll_door_all;
            LinearLayout llDoorAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDoorAll == null) {
                break missingId;
            }

            id = R.id.ll_door_header;
            LinearLayout llDoorHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDoorHeader == null) {
                break missingId;
            }

            id = R.id.ll_door_left;
            LinearLayout llDoorLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDoorLeft == null) {
                break missingId;
            }

            id = R.id.ll_door_right;
            LinearLayout llDoorRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDoorRight == null) {
                break missingId;
            }

            id = R.id.ll_hum_1;
            LinearLayout llHum1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHum1 == null) {
                break missingId;
            }

            id = R.id.ll_hum_2;
            LinearLayout llHum2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHum2 == null) {
                break missingId;
            }

            id = R.id.ll_hum_header;
            LinearLayout llHumHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHumHeader == null) {
                break missingId;
            }

            id = R.id.ll_power_backup;
            LinearLayout llPowerBackup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPowerBackup == null) {
                break missingId;
            }

            id = R.id.ll_power_battery;
            LinearLayout llPowerBattery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPowerBattery == null) {
                break missingId;
            }

            id = R.id.ll_power_header;
            LinearLayout llPowerHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPowerHeader == null) {
                break missingId;
            }

            id = R.id.ll_power_main;
            LinearLayout llPowerMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPowerMain == null) {
                break missingId;
            }

            id = R.id.ll_temp_back;
            LinearLayout llTempBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTempBack == null) {
                break missingId;
            }

            id = R.id.ll_temp_front;
            LinearLayout llTempFront = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTempFront == null) {
                break missingId;
            }

            id = R.id.ll_temp_header;
            LinearLayout llTempHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTempHeader == null) {
                break missingId;
            }

            id = R.id.ll_temp_return;
            LinearLayout llTempReturn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTempReturn == null) {
                break missingId;
            }

            id = R.id.ll_title_real_time;
            LinearLayout llTitleRealTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTitleRealTime == null) {
                break missingId;
            }

            id = R.id.ll_top_four_module;
            LinearLayout llTopFourModule = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTopFourModule == null) {
                break missingId;
            }

            id = R.id.ll_unit_header;
            LinearLayout llUnitHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUnitHeader == null) {
                break missingId;
            }

            id = R.id.ll_unit_main;
            LinearLayout llUnitMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUnitMain == null) {
                break missingId;
            }

            // The four unit rows are checked as separate IDs; bind does not verify that they sit
            // inside llUnitTable or llUnitMain.
            id = R.id.ll_unit_row1;
            LinearLayout llUnitRow1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUnitRow1 == null) {
                break missingId;
            }

            id = R.id.ll_unit_row2;
            LinearLayout llUnitRow2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUnitRow2 == null) {
                break missingId;
            }

            id = R.id.ll_unit_row3;
            LinearLayout llUnitRow3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUnitRow3 == null) {
                break missingId;
            }

            id = R.id.ll_unit_row4;
            LinearLayout llUnitRow4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUnitRow4 == null) {
                break missingId;
            }

            id = R.id.ll_unit_table;
            LinearLayout llUnitTable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUnitTable == null) {
                break missingId;
            }

            // This is cast to ProgressBar to match the field type, and it is the only ProgressBar
            // in the binding.
            id = R.id.power_iv_battery;
            ProgressBar powerIvBattery = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (powerIvBattery == null) {
                break missingId;
            }

            // This lookup is left uncast because the field is a plain View, so only absence can
            // make this step fail.
            id = R.id.power_iv_battery_head;
            View powerIvBatteryHead = ViewBindings.findChildViewById(rootView, id);
            if (powerIvBatteryHead == null) {
                break missingId;
            }

            id = R.id.power_iv_icon;
            ImageView powerIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (powerIvIcon == null) {
                break missingId;
            }

            id = R.id.power_tv_backup_label;
            TextView powerTvBackupLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (powerTvBackupLabel == null) {
                break missingId;
            }

            id = R.id.power_tv_backup_val;
            TextView powerTvBackupVal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (powerTvBackupVal == null) {
                break missingId;
            }

            id = R.id.power_tv_battery_label;
            TextView powerTvBatteryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (powerTvBatteryLabel == null) {
                break missingId;
            }

            id = R.id.power_tv_battery_val;
            TextView powerTvBatteryVal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (powerTvBatteryVal == null) {
                break missingId;
            }

            id = R.id.power_tv_main_label;
            TextView powerTvMainLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (powerTvMainLabel == null) {
                break missingId;
            }

            id = R.id.power_tv_main_val;
            TextView powerTvMainVal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (powerTvMainVal == null) {
                break missingId;
            }

            id = R.id.power_tv_title;
            TextView powerTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (powerTvTitle == null) {
                break missingId;
            }

            // This is cast to Space, so a different view class under space_hum_3_placeholder would
            // throw ClassCastException here rather than the missing-view message.
            id = R.id.space_hum_3_placeholder;
            Space spaceHum3Placeholder = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceHum3Placeholder == null) {
                break missingId;
            }

            id = R.id.temp_iv_icon;
            ImageView tempIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tempIvIcon == null) {
                break missingId;
            }

            id = R.id.temp_tv_back_label;
            TextView tempTvBackLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempTvBackLabel == null) {
                break missingId;
            }

            id = R.id.temp_tv_back_val;
            TextView tempTvBackVal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempTvBackVal == null) {
                break missingId;
            }

            id = R.id.temp_tv_front_label;
            TextView tempTvFrontLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempTvFrontLabel == null) {
                break missingId;
            }

            id = R.id.temp_tv_front_val;
            TextView tempTvFrontVal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempTvFrontVal == null) {
                break missingId;
            }

            id = R.id.temp_tv_return_label;
            TextView tempTvReturnLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempTvReturnLabel == null) {
                break missingId;
            }

            id = R.id.temp_tv_return_val;
            TextView tempTvReturnVal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempTvReturnVal == null) {
                break missingId;
            }

            id = R.id.temp_tv_title;
            TextView tempTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempTvTitle == null) {
                break missingId;
            }

            // The card title is looked up after the temperature views because of the alphabetical
            // order; it is no less required than the section views.
            id = R.id.tv_title_real_time;
            TextView tvTitleRealTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRealTime == null) {
                break missingId;
            }

            id = R.id.unit_iv_icon;
            ImageView unitIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (unitIvIcon == null) {
                break missingId;
            }

            // The eight tags run 1 to 8, then the eight left texts run 1 to 8 from unit_tv_1_left.
            // A gap anywhere in either series stops binding at that index.
            id = R.id.unit_tag_1_right;
            TextView unitTag1Right = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTag1Right == null) {
                break missingId;
            }

            id = R.id.unit_tag_2_right;
            TextView unitTag2Right = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTag2Right == null) {
                break missingId;
            }

            id = R.id.unit_tag_3_right;
            TextView unitTag3Right = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTag3Right == null) {
                break missingId;
            }

            id = R.id.unit_tag_4_right;
            TextView unitTag4Right = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTag4Right == null) {
                break missingId;
            }

            id = R.id.unit_tag_5_right;
            TextView unitTag5Right = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTag5Right == null) {
                break missingId;
            }

            id = R.id.unit_tag_6_right;
            TextView unitTag6Right = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTag6Right == null) {
                break missingId;
            }

            id = R.id.unit_tag_7_right;
            TextView unitTag7Right = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTag7Right == null) {
                break missingId;
            }

            id = R.id.unit_tag_8_right;
            TextView unitTag8Right = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTag8Right == null) {
                break missingId;
            }

            id = R.id.unit_tv_1_left;
            TextView unitTv1Left = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTv1Left == null) {
                break missingId;
            }

            id = R.id.unit_tv_2_left;
            TextView unitTv2Left = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTv2Left == null) {
                break missingId;
            }

            id = R.id.unit_tv_3_left;
            TextView unitTv3Left = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTv3Left == null) {
                break missingId;
            }

            id = R.id.unit_tv_4_left;
            TextView unitTv4Left = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTv4Left == null) {
                break missingId;
            }

            id = R.id.unit_tv_5_left;
            TextView unitTv5Left = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTv5Left == null) {
                break missingId;
            }

            id = R.id.unit_tv_6_left;
            TextView unitTv6Left = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTv6Left == null) {
                break missingId;
            }

            id = R.id.unit_tv_7_left;
            TextView unitTv7Left = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTv7Left == null) {
                break missingId;
            }

            id = R.id.unit_tv_8_left;
            TextView unitTv8Left = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTv8Left == null) {
                break missingId;
            }

            id = R.id.unit_tv_title;
            TextView unitTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitTvTitle == null) {
                break missingId;
            }

            // All remaining lookups are divider or line views taken as plain View without a cast,
            // so from here on bind can only fail with the missing-view exception.
            id = R.id.view_door_header_divider;
            View viewDoorHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDoorHeaderDivider == null) {
                break missingId;
            }

            id = R.id.view_door_left_right_divider;
            View viewDoorLeftRightDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDoorLeftRightDivider == null) {
                break missingId;
            }

            id = R.id.view_door_right_all_divider;
            View viewDoorRightAllDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDoorRightAllDivider == null) {
                break missingId;
            }

            // The field name drops the underscores between the digits, so view_hum_1_2_divider
            // becomes viewHum12Divider; the same happens to view_hum_2_3_divider below.
            id = R.id.view_hum_1_2_divider;
            View viewHum12Divider = ViewBindings.findChildViewById(rootView, id);
            if (viewHum12Divider == null) {
                break missingId;
            }

            id = R.id.view_hum_2_3_divider;
            View viewHum23Divider = ViewBindings.findChildViewById(rootView, id);
            if (viewHum23Divider == null) {
                break missingId;
            }

            id = R.id.view_hum_header_divider;
            View viewHumHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewHumHeaderDivider == null) {
                break missingId;
            }

            id = R.id.view_power_backup_battery_divider;
            View viewPowerBackupBatteryDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewPowerBackupBatteryDivider == null) {
                break missingId;
            }

            id = R.id.view_power_header_divider;
            View viewPowerHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewPowerHeaderDivider == null) {
                break missingId;
            }

            id = R.id.view_power_main_backup_divider;
            View viewPowerMainBackupDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewPowerMainBackupDivider == null) {
                break missingId;
            }

            id = R.id.view_temp_back_return_divider;
            View viewTempBackReturnDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewTempBackReturnDivider == null) {
                break missingId;
            }

            id = R.id.view_temp_front_back_divider;
            View viewTempFrontBackDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewTempFrontBackDivider == null) {
                break missingId;
            }

            id = R.id.view_temp_header_divider;
            View viewTempHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewTempHeaderDivider == null) {
                break missingId;
            }

            // This view is required like the dividers; it is looked up here, before the unit
            // dividers, because of the alphabetical order of the IDs.
            id = R.id.view_title_blue_line;
            View viewTitleBlueLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBlueLine == null) {
                break missingId;
            }

            id = R.id.view_unit_row1_row2_divider;
            View viewUnitRow1Row2Divider = ViewBindings.findChildViewById(rootView, id);
            if (viewUnitRow1Row2Divider == null) {
                break missingId;
            }

            id = R.id.view_unit_row1_vertical_divider;
            View viewUnitRow1VerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewUnitRow1VerticalDivider == null) {
                break missingId;
            }

            id = R.id.view_unit_row2_row3_divider;
            View viewUnitRow2Row3Divider = ViewBindings.findChildViewById(rootView, id);
            if (viewUnitRow2Row3Divider == null) {
                break missingId;
            }

            id = R.id.view_unit_row2_vertical_divider;
            View viewUnitRow2VerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewUnitRow2VerticalDivider == null) {
                break missingId;
            }

            id = R.id.view_unit_row3_row4_divider;
            View viewUnitRow3Row4Divider = ViewBindings.findChildViewById(rootView, id);
            if (viewUnitRow3Row4Divider == null) {
                break missingId;
            }

            id = R.id.view_unit_row3_vertical_divider;
            View viewUnitRow3VerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewUnitRow3VerticalDivider == null) {
                break missingId;
            }

            // This is the last required view. Passing this check means every lookup succeeded and
            // the constructor call below runs.
            id = R.id.view_unit_row4_vertical_divider;
            View viewUnitRow4VerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewUnitRow4VerticalDivider == null) {
                break missingId;
            }

            // The root is passed twice, once cast as rootView and once as cardRealTimeMonitor, so
            // both fields point at the same object. Argument order must match the constructor's
            // parameter list exactly.
            return new CardRealTimeMonitorBinding((LinearLayout) rootView, cardRealTimeMonitor,
                    clDoorPowerRow, clTempHumRow, doorIvIcon, doorTagAll, doorTagLeft, doorTagRight,
                    doorTvAllLabel, doorTvLeftLabel, doorTvRightLabel, doorTvTitle, gridItemDoor,
                    gridItemHum, gridItemPower, gridItemTemp, humIvIcon, humTv1Label, humTv1Val,
                    humTv2Label, humTv2Val, humTvTitle, llDoorAll, llDoorHeader, llDoorLeft,
                    llDoorRight, llHum1, llHum2, llHumHeader, llPowerBackup, llPowerBattery,
                    llPowerHeader, llPowerMain, llTempBack, llTempFront, llTempHeader, llTempReturn,
                    llTitleRealTime, llTopFourModule, llUnitHeader, llUnitMain, llUnitRow1,
                    llUnitRow2, llUnitRow3, llUnitRow4, llUnitTable, powerIvBattery,
                    powerIvBatteryHead, powerIvIcon, powerTvBackupLabel, powerTvBackupVal,
                    powerTvBatteryLabel, powerTvBatteryVal, powerTvMainLabel, powerTvMainVal,
                    powerTvTitle, spaceHum3Placeholder, tempIvIcon, tempTvBackLabel, tempTvBackVal,
                    tempTvFrontLabel, tempTvFrontVal, tempTvReturnLabel, tempTvReturnVal,
                    tempTvTitle, tvTitleRealTime, unitIvIcon, unitTag1Right, unitTag2Right,
                    unitTag3Right, unitTag4Right, unitTag5Right, unitTag6Right, unitTag7Right,
                    unitTag8Right, unitTv1Left, unitTv2Left, unitTv3Left, unitTv4Left, unitTv5Left,
                    unitTv6Left, unitTv7Left, unitTv8Left, unitTvTitle, viewDoorHeaderDivider,
                    viewDoorLeftRightDivider, viewDoorRightAllDivider, viewHum12Divider,
                    viewHum23Divider, viewHumHeaderDivider, viewPowerBackupBatteryDivider,
                    viewPowerHeaderDivider, viewPowerMainBackupDivider, viewTempBackReturnDivider,
                    viewTempFrontBackDivider, viewTempHeaderDivider, viewTitleBlueLine,
                    viewUnitRow1Row2Divider, viewUnitRow1VerticalDivider, viewUnitRow2Row3Divider,
                    viewUnitRow2VerticalDivider, viewUnitRow3Row4Divider,
                    viewUnitRow3VerticalDivider, viewUnitRow4VerticalDivider);
        }
        // This is reached only through a break, with id set to the lookup that returned null.
        // getResourceName turns it into the full package:type/entry form, for example ending in
        // id/door_tag_left, so the message shows the layout ID instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as an unchecked NullPointerException, so callers of bind and
        // inflate are not forced to catch it. The layout must contain every ID listed above for
        // any binding to succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
