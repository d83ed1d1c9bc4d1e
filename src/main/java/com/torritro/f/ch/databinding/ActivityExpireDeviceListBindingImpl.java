/*
 * Provides the concrete binding for the expiring-device list layout. A static table maps each view
 * ID to a slot number, and mapBindings uses it to fill an array of views, with slot 0 holding the
 * root LinearLayout. The private constructor hands the slots to the abstract parent as typed
 * fields, tags the root and then marks everything dirty. Because the layout has no variables or
 * observed fields, a rebind only clears the dirty flags.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityExpireDeviceListBindingImpl extends ActivityExpireDeviceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array built by mapBindings. For example, R.id.nav_bar maps to
        // slot 1, which the constructor casts to NavigationBar and passes as navBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.hsv_title, 2);
        sViewsWithIds.put(R.id.tv_week_expire, 3);
        sViewsWithIds.put(R.id.tv_month_expire, 4);
        sViewsWithIds.put(R.id.tv_month_expired, 5);
        sViewsWithIds.put(R.id.tv_experience_expired, 6);
        sViewsWithIds.put(R.id.nullTip, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.btn_batch_pay, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_ok, 11);
    }
    // views
    @NonNull
    private final LinearLayout boundLayout;

    public ActivityExpireDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 12 covers the root in slot 0 plus the eleven IDs mapped to slots 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityExpireDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (Button) bindings[11]
            , (FrameLayout) bindings[8]
            , (HorizontalScrollView) bindings[2]
            , (NavigationBar) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.boundLayout = (LinearLayout) bindings[0];
        // setRootTag stores this binding on the root so that later bind calls on the same view can
        // find it; the constructor then calls invalidateAll so that a first rebind is scheduled.
        this.boundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; this narrows it to one bit, and any nonzero
                // value makes hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for every variableId.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a rebind only clears the flags under the same lock
            // that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
