/*
 * Holds UI state for a batch detail screen: an edit-mode flag, plus separate status flows for
 * merging records into a batch and for deleting records. Each operation sets its flow to Loading,
 * sends a JSON request through APIAction, and the callback then replaces that state with
 * Success(true) or with an Error carrying a code, a message and an optional exception. Only
 * read-only StateFlow views are exposed, so the screen can observe these states but cannot set
 * them. A response code of 0 means success.
 */
package com.torritro.f.ch.eliWatch.viewmodel;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.kotlin.utils.GsonUtilKt;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.JsonUtils;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModel;

/**
 * Batch Detail ViewModel
 * Provides edit mode, merge record and delete record state
 */
public final class EliwatchBatchDetailViewModel extends ViewModel {

    // Edit mode state
    private final MutableStateFlow<Boolean> _isEditMode = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Read-only view of _isEditMode; setEditMode is its only writer.
     */
    private final StateFlow<Boolean> isEditMode = FlowKt.asStateFlow(_isEditMode);

    // Delete operation state
    private final MutableStateFlow _deleteState = StateFlowKt.MutableStateFlow(Status.Idle.INSTANCE);
    /**
     * Starts as Idle, becomes Loading when deleteRecords is called, and then becomes Success or
     * Error from the callback.
     */
    private final StateFlow deleteState = FlowKt.asStateFlow(_deleteState);

    // Merge to batch operation state
    private final MutableStateFlow _mergeState = StateFlowKt.MutableStateFlow(Status.Idle.INSTANCE);
    /**
     * Same lifecycle as deleteState, driven by mergeRecords.
     */
    private final StateFlow mergeState = FlowKt.asStateFlow(_mergeState);

    public final StateFlow getDeleteState() {
        return deleteState;
    }

    public final StateFlow getMergeState() {
        return mergeState;
    }

    public final StateFlow<Boolean> isEditMode() {
        return isEditMode;
    }

    /**
     * Set edit mode
     */
    public final void setEditMode(boolean mode) {
        // Collectors see the change at once; setting the value it already holds emits nothing,
        // because StateFlow skips equal values.
        this._isEditMode.setValue(Boolean.valueOf(mode));
    }

    /**
     * Merge records to batch
     */
    public final void mergeRecords(final Context context, OkHttpHelper okHttpHelper, String batchNo, List<Integer> recordIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpHelper, "okHttpHelper");
        Intrinsics.checkNotNullParameter(batchNo, "batchNo");
        Intrinsics.checkNotNullParameter(recordIds, "recordIds");
        // Loading is set before the request starts. A second call while one is still pending
        // writes to the same flow, so whichever callback finishes last decides the final state.
        this._mergeState.setValue(Status.Loading.INSTANCE);

        // Build request body: {"batchNo":"xxx","recordIds":[1,2,3]}
        HashMap body = new HashMap();
        body.put("batchNo", batchNo);
        body.put("recordIds", recordIds);
        APIAction.mergeDigitalTempReader(context, okHttpHelper, GsonUtilKt.toJsonString(body), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception exception) {
                // onFailure has no HTTP response, so -1 is used as the code together with the
                // network error text.
                _mergeState.setValue(new Status.Error(-1, context.getString(R.string.eliwatch_network_error), exception));
            }

            @Override
            public void onSuccess(Response httpResponse, String json) {
                BaseResponse baseResponse = JsonUtils.fromJson(json, BaseResponse.class);
                if (baseResponse == null) {
                    _mergeState.setValue(new Status.Error(-1, context.getString(R.string.eliwatch_parse_error), null));
                } else if (baseResponse.getCode() != 0) {
                    // A non-zero server code is passed through with the server's own message.
                    _mergeState.setValue(new Status.Error(baseResponse.getCode(), baseResponse.getMessage(), null));
                } else {
                    _mergeState.setValue(new Status.Success<>(Boolean.TRUE));
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception exception) {
                // The errorCode given by the callback is kept as the Error code, paired with a
                // generic request-error text.
                _mergeState.setValue(new Status.Error(errorCode, context.getString(R.string.eliwatch_request_error), exception));
            }
        });
    }

    /**
     * Batch delete records
     * Request body: JSON array of the record ids
     */
    public final void deleteRecords(final Context context, OkHttpHelper okHttpHelper, List<Integer> recordIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpHelper, "okHttpHelper");
        Intrinsics.checkNotNullParameter(recordIds, "recordIds");
        this._deleteState.setValue(Status.Loading.INSTANCE);
        // The body is the bare id list; for example, ids 4 and 7 serialize to [4,7].
        APIAction.deleteDigitalTempReader(context, okHttpHelper, GsonUtilKt.toJsonString(recordIds), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception exception) {
                _deleteState.setValue(new Status.Error(-1, context.getString(R.string.eliwatch_network_error), exception));
            }

            @Override
            public void onSuccess(Response httpResponse, String json) {
                // Mapped as in mergeRecords: an unparsable body gives a -1 parse error, a non-zero
                // code gives the server's code and message, and 0 gives Success(true).
                BaseResponse baseResponse = JsonUtils.fromJson(json, BaseResponse.class);
                if (baseResponse == null) {
                    _deleteState.setValue(new Status.Error(-1, context.getString(R.string.eliwatch_parse_error), null));
                } else if (baseResponse.getCode() != 0) {
                    _deleteState.setValue(new Status.Error(baseResponse.getCode(), baseResponse.getMessage(), null));
                } else {
                    _deleteState.setValue(new Status.Success<>(Boolean.TRUE));
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception exception) {
                _deleteState.setValue(new Status.Error(errorCode, context.getString(R.string.eliwatch_request_error), exception));
            }
        });
    }
}
