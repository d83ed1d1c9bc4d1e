/*
 * Concrete data binding for the Hikvision play layout. mapBindings walks the root and fills a
 * 31-slot array, the private constructor casts each slot into its field, and the dirty-flag
 * methods carry out ViewDataBinding's rebind cycle. No variables are stored and no field changes
 * are reported, so executeBindings only clears the pending flag.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVideoRealPlayHikvisionBindingImpl extends ActivityVideoRealPlayHikvisionBinding {

    /**
     * Null, so mapBindings resolves no included layouts through it; the control bar in slot 2 is
     * instead found by id and wrapped by the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, covering slots 2 to 30. Slots 0 and
        // 1 are absent here because they are filled from binding tags on the root LinearLayout and
        // the player area, which is why the constructor clears those two tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play_control_bar, 2);
        sViewsWithIds.put(R.id.nav_bar, 3);
        sViewsWithIds.put(R.id.zoom_layout, 4);
        sViewsWithIds.put(R.id.realplay_id_surface_v, 5);
        sViewsWithIds.put(R.id.realplay_id_pb, 6);
        sViewsWithIds.put(R.id.player_play_btn, 7);
        sViewsWithIds.put(R.id.realplay_record_ly, 8);
        sViewsWithIds.put(R.id.realplay_record_iv, 9);
        sViewsWithIds.put(R.id.realplay_record_tv, 10);
        sViewsWithIds.put(R.id.realplay_player_control_area, 11);
        sViewsWithIds.put(R.id.realplay_id_play_status, 12);
        sViewsWithIds.put(R.id.realplay_id_play_start_btn, 13);
        sViewsWithIds.put(R.id.realplay_id_play_stop_btn, 14);
        sViewsWithIds.put(R.id.realplay_id_sound_status, 15);
        sViewsWithIds.put(R.id.realplay_id_sound_start_btn, 16);
        sViewsWithIds.put(R.id.realplay_id_sound_stop_btn, 17);
        sViewsWithIds.put(R.id.realplay_id_level_status, 18);
        sViewsWithIds.put(R.id.realplay_id_level_flunet_btn, 19);
        sViewsWithIds.put(R.id.realplay_id_level_balanced_btn, 20);
        sViewsWithIds.put(R.id.realplay_id_level_hd_btn, 21);
        sViewsWithIds.put(R.id.realplay_id_level_superclear_btn, 22);
        sViewsWithIds.put(R.id.realplay_id_record_status, 23);
        sViewsWithIds.put(R.id.realplay_id_record_start_btn, 24);
        sViewsWithIds.put(R.id.realplay_id_record_stop_btn, 25);
        sViewsWithIds.put(R.id.realplay_id_talk_status, 26);
        sViewsWithIds.put(R.id.realplay_id_talk_start_btn, 27);
        sViewsWithIds.put(R.id.realplay_id_talk_stop_btn, 28);
        sViewsWithIds.put(R.id.realplay_id_capture_btn, 29);
        sViewsWithIds.put(R.id.realplay_id_ptz_btn, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoRealPlayHikvisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count, one more than the highest slot, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order does not follow argument order: the capture button, for example, comes from slot
     * 29 although it is the fourth view argument. Each cast assumes its slot holds the view type
     * the layout declares.
     */
    private ActivityVideoRealPlayHikvisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which agrees with onFieldChange never reporting a change; the
        // control bar slot is wrapped in its binding only when it is non-null, and otherwise null
        // is passed.
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[3]
            , (bindings[2] != null) ? com.torritro.f.ch.databinding.VideoPlayControlBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[22]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.view.SurfaceView) bindings[5]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.torritro.f.ch.camera.zoomlayout.ZoomLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags read during mapping on the root and the player area.
        this.mboundView0.setTag(null);
        this.realplayPlayerArea.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 0x1L is the only bit this binding
                // sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and every variableId yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, since there are no expressions to evaluate;
        // afterwards hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
