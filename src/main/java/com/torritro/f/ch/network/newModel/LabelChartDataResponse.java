/*
 * Fixes BaseApiListResponse's element type to LabelChartDataItem in a named, final class.
 */
package com.torritro.f.ch.network.newModel;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LabelChartDataResponse extends BaseApiListResponse<LabelChartDataItem> {
    public static final int $stable = 0;
}
