/*
 * Fixes BaseApiResponse's payload type to LabelChartPageData, the type
 * LabelChartPageDataDeserializer builds.
 */
package com.torritro.f.ch.network.newModel;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LabelDataListResponse extends BaseApiResponse<LabelChartPageData> {
    public static final int $stable = 0;
}
