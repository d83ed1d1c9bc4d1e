package com.torritro.f.ch.network.newModel;

import unnamed.h82;

/**
 * List response whose items are LabelChartDataItem. All fields are inherited.
 */
@h82
public final class LabelChartDataResponse extends BaseApiListResponse<LabelChartDataItem> {
    public static final int $stable = 0;
}
